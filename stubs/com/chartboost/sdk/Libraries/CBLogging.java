/* Stand-in for the Chartboost SDK's logging settings: only the level names the game passes. */
package com.chartboost.sdk.Libraries;

public class CBLogging {

	public enum Level {
		ALL
	}
}
