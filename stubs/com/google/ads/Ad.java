// Stand-in for the Google AdMob client library, which no registry here serves: no ad network, no ads.
package com.google.ads;

/** An ad that a listener hears about: the banner or the interstitial. */
public interface Ad {
}
