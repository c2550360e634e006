package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for Google Analytics v3 (an analytics service is not rebuilt here).
 * Hands out trackers that log each hit and send nothing anywhere.
 */
public class GoogleAnalytics {

	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
