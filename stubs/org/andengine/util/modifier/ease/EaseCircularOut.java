/* Stand-in for AndEngine (GLES2): the EaseCircularOut curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseCircularOut implements IEaseFunction {
	private static EaseCircularOut INSTANCE;

	public static EaseCircularOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseCircularOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return (float) Math.sqrt(1 - (1 - p) * (1 - p));
	}
}
