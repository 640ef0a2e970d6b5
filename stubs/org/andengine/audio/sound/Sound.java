/* Stand-in for AndEngine (GLES2): a sound effect that counts how often it was played; nothing is
 * heard, so stop has nothing to stop. */
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}

	public void stop() {
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
