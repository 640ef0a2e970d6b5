/* Stand-in for the Chartboost SDK: no network, nothing shown. Settings and lifecycle calls are
 * accepted; a cache request asks the delegate and, there being no network, is reported to it as
 * failed, so no interstitial is ever available. */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class Chartboost {

	/** The delegate given to setDelegate (null until then); tests may read or reset it. */
	public static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate pDelegate) {
		delegate = pDelegate;
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** No interstitial is ever on screen, so Back is never taken. */
	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
		ChartboostDelegate current = delegate;
		if (current == null) {
			return;
		}
		// The delegate hears the failure before this returns; the real SDK calls back later.
		if (current.shouldRequestInterstitial(location)) {
			current.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
		}
	}

	public static boolean hasInterstitial(String location) {
		return false;
	}

	public static void showInterstitial(String location) {
	}
}
