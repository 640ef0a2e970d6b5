/* Stand-in for AndEngine (GLES2): the EaseBackIn curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static EaseBackIn INSTANCE;

	public static EaseBackIn getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBackIn();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return p * p * (2.70158f * p - 1.70158f);
	}
}
