/* Stand-in for AndEngine (GLES2): a font drawn into its texture. Its glyph metrics are plain: each
 * letter is 0.6 of the size wide and a line is the size high. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final float mSize;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize) {
		this.mTexture = pTexture;
		this.mSize = pSize;
	}

	public float getLineHeight() {
		return this.mSize;
	}

	public float getLetterWidth() {
		return this.mSize * 0.6f;
	}

	public void load() {
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}
}
