/* Stand-in for AndEngine (GLES2): the engine's sound manager; nothing is heard. */
package org.andengine.audio.sound;

public class SoundManager {
}
