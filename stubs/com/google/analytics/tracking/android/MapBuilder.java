/* Stand-in for Google Analytics v3's MapBuilder: builds the parameter maps of event and app view
 * hits with GA v3's keys ("&t", "&ec", "&ea", "&el", "&ev"); parameters given as null are left out. */
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> map = new LinkedHashMap<String, String>();

	private MapBuilder() {
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.put("&t", "event");
		builder.put("&ec", category);
		builder.put("&ea", action);
		builder.put("&el", label);
		builder.put("&ev", value != null ? value.toString() : null);
		return builder;
	}

	public static MapBuilder createAppView() {
		MapBuilder builder = new MapBuilder();
		builder.put("&t", "appview");
		return builder;
	}

	private void put(String key, String value) {
		if (value != null) {
			map.put(key, value);
		}
	}

	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(map);
	}
}
