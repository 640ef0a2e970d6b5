/* Stand-in for AndEngine (GLES2): horizontal text alignment. */
package org.andengine.util;

public enum HorizontalAlign {
	/**
	 * RIGHT is not defined in this stub, unlike AndEngine.
	 */
	LEFT, CENTER
}
