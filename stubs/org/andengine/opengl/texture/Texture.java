/* Stand-in for AndEngine (GLES2): a texture of a given size; load and unload go through its
 * texture manager. */
package org.andengine.opengl.texture;

public class Texture implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}

	@Override
	public void setLoadedToHardware(final boolean pLoadedToHardware) {
		this.mLoadedToHardware = pLoadedToHardware;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		this.mTextureManager.unloadTexture(this);
	}
}
