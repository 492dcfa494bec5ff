/* Stand-in for the Tapjoy SDK, an ad and offer-wall service: no network, only what the app calls. */
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);
	void getUpdatePointsFailed(String error);
}
