// Stand-in for the Google AdMob client library, which no registry here serves: no ad network, no ads.
package com.google.ads;

/** One request for an ad; nothing is sent anywhere. */
public class AdRequest {

	/** Why no ad came back. */
	public enum ErrorCode {
		NO_FILL
	}

	/** Test devices matter only to a real ad network. */
	public void addTestDevice(String device) {
	}

	/** With no ad network a request brings no ad: the listener, if any, hears NO_FILL. */
	static void deliver(Ad ad, AdListener listener) {
		if (listener != null) {
			listener.onFailedToReceiveAd(ad, ErrorCode.NO_FILL);
		}
	}
}
