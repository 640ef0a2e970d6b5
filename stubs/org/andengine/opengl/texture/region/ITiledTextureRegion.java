/* Stand-in for AndEngine (GLES2): a texture region split into equal tiles; its size is one tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
