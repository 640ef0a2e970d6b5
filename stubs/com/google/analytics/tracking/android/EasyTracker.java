/* Stand-in for Google Analytics v3's EasyTracker: no network. One instance per process; every hit
 * sent is kept (merged over the fields set before it) in the public list hits. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EasyTracker {

	private static EasyTracker instance;

	/** Every hit sent, in order: the set fields with the hit's own parameters over them. */
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public synchronized void set(String key, String value) {
		fields.put(key, value);
	}

	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new LinkedHashMap<String, String>(fields);
		if (params != null) {
			hit.putAll(params);
		}
		hits.add(hit);
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
