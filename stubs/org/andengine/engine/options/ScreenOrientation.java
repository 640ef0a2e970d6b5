/* Stand-in for AndEngine (GLES2): the screen orientation the engine options name. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
