/* Stand-in for AndEngine (GLES2): a texture that the texture manager loads ("to hardware"). */
package org.andengine.opengl.texture;

public interface ITexture {
	boolean isLoadedToHardware();

	void setLoadedToHardware(boolean pLoadedToHardware);

	void load();

	void unload();
}
