/* Stand-in for the MobileCore SDK's ad unit listener: the MobileCore stand-in reports
 * AD_UNIT_INIT_SUCCEEDED and AD_UNIT_READY through it; the other events never happen here. */
package com.ironsource.mobilcore;

public abstract class AdUnitEventListener {

	public enum EVENT_TYPE {
		AD_UNIT_INIT_SUCCEEDED, AD_UNIT_INIT_FAILED, AD_UNIT_READY, AD_UNIT_DISMISSED
	}

	public abstract void onAdUnitEvent(MobileCore.AD_UNITS adUnitType, EVENT_TYPE eventType,
			MobileCore.AD_UNIT_TRIGGER... adUnitTrigger);
}
