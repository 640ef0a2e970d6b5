/* Stand-in for AndEngine (GLES2): a text (not drawn). It holds at most the characters it was made
 * for; its size comes from the font's plain metrics and its lines, wrapped by words when asked. */
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * Each line's width here is its character count times the font's fixed letter width, and lines
 * stack at the line height, where AndEngine measures every glyph's own advance. For example, size
 * 20 gives 12 per letter, so "ab\ncde" is 36 wide and 40 high.
 */
public class Text extends RectangularShape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > this.mCharactersMaximum) {
			throw new IllegalArgumentException("Text '" + pText + "' is longer than the " + this.mCharactersMaximum
					+ " characters this Text was made for.");
		}
		this.mText = pText;
		final ArrayList<String> lines = this.getLines();
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, line.length() * this.mFont.getLetterWidth());
		}
		this.setSize(width, lines.size() * this.mFont.getLineHeight());
	}

	private ArrayList<String> getLines() {
		final ArrayList<String> lines = new ArrayList<String>();
		for (final String paragraph : this.mText.toString().split("\n", -1)) {
			if (this.mTextOptions.mAutoWrap != AutoWrap.WORDS) {
				lines.add(paragraph);
				continue;
			}
			final int lettersPerLine = Math.max(1, (int) (this.mTextOptions.mAutoWrapWidth / this.mFont.getLetterWidth()));
			String line = "";
			for (final String word : paragraph.split(" ")) {
				if (line.length() > 0 && line.length() + 1 + word.length() > lettersPerLine) {
					lines.add(line);
					line = word;
				} else {
					line = line.length() == 0 ? word : line + " " + word;
				}
			}
			lines.add(line);
		}
		return lines;
	}
}
