/* Stand-in for AndEngine (GLES2): a sprite over a tiled region that shows one tile at a time and can
 * step through its tiles on the frames. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDurationMillis;
	private int mFramesLeft;
	private float mFrameSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= this.mTileCount) {
			throw new IllegalArgumentException("No tile " + pCurrentTileIndex);
		}
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/** Steps through every tile from the first, pLoopCount times, one tile per frame duration. */
	public void animate(final long pFrameDurationMillis, final int pLoopCount) {
		this.mFrameDurationMillis = pFrameDurationMillis;
		this.mFramesLeft = this.mTileCount * Math.max(1, pLoopCount) - 1;
		this.mFrameSecondsElapsed = 0;
		this.mCurrentTileIndex = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mFramesLeft > 0) {
			this.mFrameSecondsElapsed += pSecondsElapsed;
			while (this.mFramesLeft > 0 && this.mFrameSecondsElapsed >= this.mFrameDurationMillis / 1000f) {
				this.mFrameSecondsElapsed -= this.mFrameDurationMillis / 1000f;
				this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.mTileCount;
				this.mFramesLeft--;
			}
		}
	}
}
