/* Stand-in for AndEngine's TexturePacker extension: a pack's regions by id. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

/**
 * Regions are found by id only, where AndEngine's library also finds them by source name.
 */
public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackTextureRegion> mIDMapping = new HashMap<Integer, TexturePackTextureRegion>();

	void put(final TexturePackTextureRegion pTexturePackTextureRegion) {
		this.mIDMapping.put(pTexturePackTextureRegion.getID(), pTexturePackTextureRegion);
	}

	public TexturePackTextureRegion get(final int pID) {
		return this.mIDMapping.get(pID);
	}

	public HashMap<Integer, TexturePackTextureRegion> getIDMapping() {
		return this.mIDMapping;
	}
}
