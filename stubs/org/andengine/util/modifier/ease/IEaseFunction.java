/* Stand-in for AndEngine (GLES2): shapes a modifier's progress; 0 at the start, 1 at the end. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
