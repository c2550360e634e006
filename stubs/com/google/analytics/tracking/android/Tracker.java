package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3's Tracker: keeps the parameters it is set and
 * logs each hit it is sent (tag "GAv3"), with those parameters. Nothing leaves the device.
 */
public class Tracker {

	private final Map<String, String> mParams = new HashMap<String, String>();

	Tracker(String trackingId) {
		mParams.put("&tid", trackingId);
	}

	public void set(String key, String value) {
		mParams.put(key, value);
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(mParams);
		hit.putAll(params);
		Log.i("GAv3", hit.toString());
	}
}
