/* Stand-in for the Chartboost SDK's error kinds: with no network, the only failure there is. */
package com.chartboost.sdk.Model;

public class CBError {

	public enum CBImpressionError {
		INTERNET_UNAVAILABLE
	}

	public enum CBClickError {
		INTERNET_UNAVAILABLE
	}
}
