/* Stand-in for AndEngine (GLES2): the EaseElasticInOut curve, written as a plain formula of the progress p. */
package org.andengine.util.modifier.ease;

public class EaseElasticInOut implements IEaseFunction {
	private static EaseElasticInOut INSTANCE;

	public static EaseElasticInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float p = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return p < 0.5f ? EaseElasticIn.getInstance().getPercentage(2 * p, 1) / 2 : 0.5f + EaseElasticOut.getInstance().getPercentage(2 * p - 1, 1) / 2;
	}
}
