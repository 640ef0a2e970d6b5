/* Stand-in for Google Analytics v3's Logger: only keeps the level it is given; logs nothing. */
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		VERBOSE
	}

	private LogLevel logLevel;

	Logger() {
	}

	public void setLogLevel(LogLevel level) {
		logLevel = level;
	}
}
