/*
 * Starts ApplicationDemo and checks its starting layout and its test toast. It also checks how the
 * activity handles spend and display-ad responses at the edges: an empty balance, a mismatched
 * spend total and a second banner.
 */
package syveria.fishingmaster.lite.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxMessages;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationDemoTest {
	private ApplicationDemo activity;
	private RelativeLayout layout;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
		layout = activity.findViewById(R.id.linearLayout);
	}

	@Test
	public void startsWithGlViewInLayout() {
		assertEquals(1, layout.getChildCount());
		// The exact class is compared, so a subclass of the GL view would fail this check.
		assertEquals(Cocos2dxGLSurfaceView.class, layout.getChildAt(0).getClass());
	}

	@Test
	public void testMethodShowsToastFor100() {
		// test() is expected to produce a toast for 100 crystals once the main looper runs.
		activity.test();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("you've earned  100 crystals from tapjoy", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void spendRulesAndSecondBanner() {
		// a zero balance spends nothing, so no toast
		Cocos2dxMessages.GetMessageFromNativeHandle(3, "mainScene");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());

		// a spend response whose balance is not the old total less the spend is ignored
		activity.getSpendPointsResponse("points", 7);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());

		// while a banner is shown, a second display-ad response is dropped
		View banner = layout.getChildAt(1);
		activity.getDisplayAdResponse(new View(activity));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, layout.getChildCount());
		assertSame(banner, layout.getChildAt(1));
	}
}
