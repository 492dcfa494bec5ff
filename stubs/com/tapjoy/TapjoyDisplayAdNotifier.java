/* Stand-in for the Tapjoy SDK, an ad and offer-wall service: no network, only what the app calls. */
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(View adView);
	void getDisplayAdResponseFailed(String error);
}
