// Stand-in for the Flurry analytics SDK's FlurryAgent: analytics are not rebuilt; every call
// does nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void setReportLocation(boolean reportLocation) {
	}

	public static void setLogEnabled(boolean logEnabled) {
	}

	public static void logEvent(String eventId) {
	}
}
