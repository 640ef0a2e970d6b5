/* Stand-in for AndEngine (GLES2): the camera only keeps its values; the scene is never drawn. */
package org.andengine.engine.camera;

public class SmoothCamera {
	private final float mX, mY, mWidth, mHeight;
	private final float mMaxVelocityX, mMaxVelocityY, mMaxZoomFactorChange;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX,
			final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMaxVelocityY = pMaxVelocityY;
		this.mMaxZoomFactorChange = pMaxZoomFactorChange;
	}

}
