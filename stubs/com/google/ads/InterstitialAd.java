// Stand-in for the Google AdMob client library, which no registry here serves: no ad network, no ads.
package com.google.ads;

import android.app.Activity;

/** A full-screen ad; with no ad network none is ever received, so show() has nothing to show. */
public class InterstitialAd implements Ad {

	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.deliver(this, listener);
	}

	public void show() {
	}
}
