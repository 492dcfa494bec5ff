/* Stand-in for the Tapjoy SDK, an ad and offer-wall service: no network, only what the app calls. */
package com.tapjoy;

public class TapjoyDisplayAdSize {
	public static final String TJC_AD_BANNERSIZE_320X50 = "320x50";
}
