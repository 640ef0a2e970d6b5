/* Stand-in for AndEngine (GLES2): something that the entity tree updates every frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
