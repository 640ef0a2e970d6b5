/* Stand-in for the Airpush SDK's ad entry point: no network, nothing shown. An interstitial
 * request is answered with the AdConfig listener's noAdListener; nothing is ever cached. */
package com.pqsjeymw.tlosmluh285486;

import android.app.Activity;

public class Main {

	public Main(Activity activity) {
	}

	public void startInterstitialAd(AdConfig.AdType adType) {
		AdListener listener = AdConfig.adListener;
		if (listener != null) {
			listener.noAdListener();
		}
	}

	public void showCachedAd(AdConfig.AdType adType) {
	}
}
