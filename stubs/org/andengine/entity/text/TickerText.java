/* Stand-in for AndEngine (GLES2): a text that would reveal its characters over time; with nothing
 * drawn, it is a Text that keeps its ticker options. */
package org.andengine.entity.text;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class TickerText extends Text {
	public TickerText(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final TickerTextOptions pTickerTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pTickerTextOptions, pVertexBufferObjectManager);
	}

	public static class TickerTextOptions extends TextOptions {
		final float mCharactersPerSecond;

		public TickerTextOptions(final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
			super(pHorizontalAlign);
			this.mCharactersPerSecond = pCharactersPerSecond;
		}
	}
}
