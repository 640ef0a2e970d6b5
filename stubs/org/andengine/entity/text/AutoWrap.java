/* Stand-in for AndEngine (GLES2): how a text breaks its lines. */
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS
}
