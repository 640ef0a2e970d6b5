/* Stand-in for AndEngine (GLES2): the EaseBounceOut curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
	private static EaseBounceOut INSTANCE;

	public static EaseBounceOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		if (p < 1 / 2.75f) {
			return 7.5625f * p * p;
		} else if (p < 2 / 2.75f) {
			return 7.5625f * (p - 1.5f / 2.75f) * (p - 1.5f / 2.75f) + 0.75f;
		} else if (p < 2.5f / 2.75f) {
			return 7.5625f * (p - 2.25f / 2.75f) * (p - 2.25f / 2.75f) + 0.9375f;
		}
		return 7.5625f * (p - 2.625f / 2.75f) * (p - 2.625f / 2.75f) + 0.984375f;
	}
}
