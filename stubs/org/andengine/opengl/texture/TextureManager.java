/* Stand-in for AndEngine (GLES2): keeps the loaded textures; a texture counts as loaded to hardware
 * as soon as it is loaded here. */
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		pTexture.setLoadedToHardware(true);
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final ITexture pTexture) {
		pTexture.setLoadedToHardware(false);
		return this.mTexturesLoaded.remove(pTexture);
	}
}
