/* Stand-in for the Tapjoy SDK, an ad and offer-wall service: no network, only what the app calls. */
package com.tapjoy;

public interface TapjoyAwardPointsNotifier {
	void getAwardPointsResponse(String currencyName, int pointTotal);
	void getAwardPointsResponseFailed(String error);
}
