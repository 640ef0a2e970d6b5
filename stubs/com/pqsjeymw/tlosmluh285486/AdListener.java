/* Stand-in for the Airpush SDK's listener: the callbacks the game implements; the Main stand-in
 * only ever calls noAdListener, as there is no network. */
package com.pqsjeymw.tlosmluh285486;

public interface AdListener {

	void noAdListener();

	void onAdCached(AdConfig.AdType adType);

	void onAdClickedListener();

	void onAdClosed();

	void onAdError(String message);

	void onAdExpandedListner();

	void onAdLoadedListener();

	void onAdLoadingListener();

	void onAdShowing();

	void onCloseListener();

	void onIntegrationError(String message);
}
