/* Stand-in for AndEngine (GLES2): debug logging, handed to android.util.Log. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void v(final String pTag, final String pMessage) {
		Log.v(pTag, pMessage);
	}

	public static void w(final String pTag, final String pMessage) {
		Log.w(pTag, pMessage);
	}

	public static void e(final String pTag, final String pMessage) {
		Log.e(pTag, pMessage);
	}
}
