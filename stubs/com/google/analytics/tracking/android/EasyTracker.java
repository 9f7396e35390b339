// Stand-in for the Google Analytics client library, which no registry here serves: nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;

/** Hears when each screen starts and stops; with no analytics service it keeps nothing. */
public class EasyTracker {

	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
