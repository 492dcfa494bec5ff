/*
 * Stand-in for the Tapjoy SDK, an ad and offer-wall service: no network, only what the app calls.
 * The points balance lives here, starts at 0 and grows only by awardTapPoints; the display ad is
 * a plain coloured placeholder of the banner size.
 */
package com.tapjoy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

public class TapjoyConnect {
	private static final String TAG = "TapjoyConnect";
	private static final String CURRENCY = "points";
	private static TapjoyConnect instance;

	private final Context context;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;
	private String bannerAdSize = TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_320X50;
	private int points;

	private TapjoyConnect(Context context) {
		this.context = context;
	}

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		instance = new TapjoyConnect(context);
		TapjoyLog.i(TAG, "connected as " + appId);
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void setBannerAdSize(String size) {
		bannerAdSize = size;
	}

	public void getDisplayAd(TapjoyDisplayAdNotifier notifier) {
		String[] size = bannerAdSize.split("x");
		float density = context.getResources().getDisplayMetrics().density;
		View ad = new View(context);
		ad.setBackgroundColor(Color.rgb(255, 140, 0));
		ad.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) (Integer.parseInt(size[0]) * density), (int) (Integer.parseInt(size[1]) * density)));
		notifier.getDisplayAdResponse(ad);
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > points) {
			notifier.getSpendPointsResponseFailed("balance " + points + " is less than " + amount);
			return;
		}
		points -= amount;
		notifier.getSpendPointsResponse(CURRENCY, points);
	}

	/** Adds earned points, as the offer wall would; only tests call it. */
	public void awardTapPoints(int amount) {
		points += amount;
		if (earnedPointsNotifier != null) {
			earnedPointsNotifier.earnedTapPoints(amount);
		}
	}

	public void showOffers() {
		TapjoyLog.i(TAG, "offer wall opens");
	}
}
