// Stand-in for the Google AdMob client library, which no registry here serves: no ad network, no ads.
package com.google.ads;

/** The banner sizes the screens choose from. */
public enum AdSize {
	BANNER, IAB_BANNER, IAB_LEADERBOARD
}
