/*
 * Drives Cocos2dxMessages.GetMessageFromNativeHandle on a fully set-up ApplicationDemo and checks
 * what each message code leads to. Codes 1 and 6 start a view intent, 2 finishes the activity, 3
 * adds or removes a bottom banner and spends points, 4 opens the offer wall, and 5 starts a share
 * intent. Any other code changes nothing.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.tapjoy.TapjoyConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import syveria.fishingmaster.lite.en.ApplicationDemo;
import syveria.fishingmaster.lite.en.R;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxMessagesTest {
	private static final String STORE = "https://market.android.com/details?id=syveria.fishingmaster.lite.en";
	private ApplicationDemo activity;
	private RelativeLayout layout;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
		layout = activity.findViewById(R.id.linearLayout);
	}

	private void send(int code, String cont) {
		Cocos2dxMessages.GetMessageFromNativeHandle(code, cont);
		// Assertions see the message's effects only after work queued on the main looper has run,
		// because Robolectric leaves posted work waiting until the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensUrl() {
		send(1, "https://example.org/help");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.org/help"), intent.getData());
	}

	@Test
	public void endsApp() {
		send(2, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mainSceneShowsBannerAndSpendsPoints() {
		// Points are awarded first because the balance starts at 0. The toast below reports all
		// 250 spent, and the expected text keeps its double space.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(250);
		send(3, "mainScene");

		assertEquals(2, layout.getChildCount());
		View banner = layout.getChildAt(1);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// The banner is 60 percent of the screen width recorded in onCreate, rounded down, so a
		// 480 px screen gives 288.
		assertEquals((int) (Cocos2dxActivity.screenWidth * 0.6), lp.width);
		assertEquals("you've earned  250 crystals from tapjoy", ShadowToast.getTextOfLatestToast());

		send(3, "shopScene");
		assertEquals(1, layout.getChildCount());
	}

	@Test
	public void showsOffers() {
		send(4, null);
		// TapjoyLog writes only after enableLogging(true), so this test also depends on logging
		// having been turned on during setup.
		assertTrue(ShadowLog.getLogsForTag("TapjoyConnect").stream()
				.anyMatch(log -> log.msg.contains("offer wall")));
	}

	@Test
	public void shares() {
		send(5, null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		String text = intent.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Application Demo") && text.contains(Build.MODEL) && text.contains(STORE));
	}

	@Test
	public void opensStorePage() {
		send(6, null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(STORE), intent.getData());
	}

	@Test
	public void otherCodeDoesNothing() {
		// An unknown code is ignored even when its content is a scene name that code 3 would act
		// on.
		send(7, "mainScene");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(1, layout.getChildCount());
	}
}
