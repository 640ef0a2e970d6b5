/* Stand-in for AndEngine (GLES2): the EaseStrongOut curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static EaseStrongOut INSTANCE;

	public static EaseStrongOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseStrongOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return 1 - (1 - p) * (1 - p) * (1 - p) * (1 - p) * (1 - p);
	}
}
