/* Stand-in for AndEngine (GLES2): the point particles would come from. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private final float mCenterX, mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
