/* Stand-in for AndEngine (GLES2): the EaseElasticIn curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseElasticIn implements IEaseFunction {
	private static EaseElasticIn INSTANCE;

	public static EaseElasticIn getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticIn();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return p == 0 || p == 1 ? p : -(float) (Math.pow(2, 10 * (p - 1)) * Math.sin((p - 1.075f) * 2 * Math.PI / 0.3f));
	}
}
