/* Stand-in for AndEngine's TexturePacker extension: reads a pack's XML from the assets (TexturePacker's
 * format for AndEngine: a texture element naming the PNG and its size, a textureregion element per
 * region) into a TexturePack. The PNG must exist too. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Opens and closes the PNG named by the file attribute only to show it exists, then makes an empty
 * Texture of the declared size. AndEngine reads the image into the texture with its filter and
 * format attributes.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		try {
			final Element texture;
			final InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath);
			try {
				texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			pAssetManager.open(this.mAssetBasePath + texture.getAttribute("file")).close();
			final Texture packTexture = new Texture(this.mTextureManager, intAttribute(texture, "width"),
					intAttribute(texture, "height"));
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				library.put(new TexturePackTextureRegion(packTexture, intAttribute(region, "x"), intAttribute(region, "y"),
						intAttribute(region, "width"), intAttribute(region, "height"), intAttribute(region, "id"),
						intAttribute(region, "srcwidth"), intAttribute(region, "srcheight")));
			}
			return new TexturePack(packTexture, library);
		} catch (final Exception e) {
			throw new TexturePackParseException("Could not load texture pack " + this.mAssetBasePath + pAssetPath, e);
		}
	}

	private static int intAttribute(final Element pElement, final String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}
}
