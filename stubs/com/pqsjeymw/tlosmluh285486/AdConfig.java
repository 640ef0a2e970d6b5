/* Stand-in for the Airpush SDK's settings: every setting is kept in a static field, nothing is
 * sent anywhere. */
package com.pqsjeymw.tlosmluh285486;

public class AdConfig {

	public enum AdType {
		smartwall
	}

	static int appId;
	static String apiKey;
	/** The listener given to setAdListener (null until then); tests may read or reset it. */
	public static AdListener adListener;
	static boolean cachingEnabled;
	static int placementId;

	public static void setAppId(int pAppId) {
		appId = pAppId;
	}

	public static void setApiKey(String pApiKey) {
		apiKey = pApiKey;
	}

	public static void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public static void setCachingEnabled(boolean enabled) {
		cachingEnabled = enabled;
	}

	public static void setPlacementId(int pPlacementId) {
		placementId = pPlacementId;
	}
}
