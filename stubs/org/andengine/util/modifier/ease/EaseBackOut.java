/* Stand-in for AndEngine (GLES2): the EaseBackOut curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static EaseBackOut INSTANCE;

	public static EaseBackOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBackOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return 1 - (1 - p) * (1 - p) * (2.70158f * (1 - p) - 1.70158f);
	}
}
