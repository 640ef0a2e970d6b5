/* Stand-in for AndEngine (GLES2): with nothing drawn there are no glyphs to manage. */
package org.andengine.opengl.font;

public class FontManager {
}
