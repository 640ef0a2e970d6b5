/* Stand-in for AndEngine (GLES2): the EaseCircularInOut curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseCircularInOut implements IEaseFunction {
	private static EaseCircularInOut INSTANCE;

	public static EaseCircularInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseCircularInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return p < 0.5f ? (1 - (float) Math.sqrt(1 - 4 * p * p)) / 2 : (1 + (float) Math.sqrt(1 - 4 * (1 - p) * (1 - p))) / 2;
	}
}
