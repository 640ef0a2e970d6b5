/* Stand-in for Google Analytics v3's GoogleAnalytics: no network. One instance per process; the
 * dry-run setting and the logger's level are kept. */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private boolean dryRun;
	private final Logger logger = new Logger();

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public void setDryRun(boolean pDryRun) {
		dryRun = pDryRun;
	}

	public Logger getLogger() {
		return logger;
	}
}
