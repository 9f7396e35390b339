// Stand-in for the Google AdMob client library, which no registry here serves: no ad network, no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** The banner's place in a layout; with no ad it stays empty. */
public class AdView extends View implements Ad {

	private AdListener listener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.deliver(this, listener);
	}
}
