// Stand-in for the Google AdMob client library, which no registry here serves: no ad network, no ads.
package com.google.ads;

/** Told what became of an ad request. */
public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
