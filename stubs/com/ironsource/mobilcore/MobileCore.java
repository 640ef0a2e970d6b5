/* Stand-in for the MobileCore SDK: no network, nothing shown. init reports each unit it was
 * given as initialised and loadAdUnit reports the unit ready, both to the current listener;
 * showStickee only marks the stickee as showing; showInterstitial only counts that it was asked.
 * All state is in plain public static fields so tests can read and reset it. */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum AD_UNITS {
		STICKEEZ, INTERSTITIAL
	}

	public enum AD_UNIT_TRIGGER {
		DEFAULT
	}

	public enum EStickeezPosition {
		MIDDLE_LEFT
	}

	public enum LOG_TYPE {
		DEBUG
	}

	/** The type of showInterstitial's callback; the game passes null, and as nothing is ever
	 * shown there is nothing to call back. */
	public interface InterstitialCallback {
	}

	/** The listener given to setAdUnitEventListener (null until then). */
	public static AdUnitEventListener listener;
	/** True once showStickee was called. */
	public static boolean stickeeShowing;
	/** The position given to setStickeezPosition (null until then). */
	public static EStickeezPosition stickeezPosition;
	/** How many times showInterstitial was called. */
	public static int interstitialRequests;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
		for (AD_UNITS unit : adUnits) {
			AdUnitEventListener current = listener;
			if (current != null) {
				current.onAdUnitEvent(unit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED);
			}
		}
	}

	public static void setAdUnitEventListener(AdUnitEventListener pListener) {
		listener = pListener;
	}

	public static void loadAdUnit(AD_UNITS adUnit, AD_UNIT_TRIGGER trigger) {
		AdUnitEventListener current = listener;
		if (current != null) {
			current.onAdUnitEvent(adUnit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY, trigger);
		}
	}

	public static void showStickee(Activity activity, AD_UNIT_TRIGGER trigger) {
		stickeeShowing = true;
	}

	public static boolean isStickeeShowing() {
		return stickeeShowing;
	}

	public static void setStickeezPosition(EStickeezPosition position) {
		stickeezPosition = position;
	}

	public static void showInterstitial(Activity activity, AD_UNIT_TRIGGER trigger,
			InterstitialCallback callback) {
		interstitialRequests++;
	}
}
