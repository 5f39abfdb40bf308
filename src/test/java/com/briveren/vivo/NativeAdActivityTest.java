/*
 * Checks the native-ad screen. A test queues ads in the stub's VivoNativeAd.QUEUE and asks
 * MainActivity for a native ad. It then builds NativeAdActivity from the intent MainActivity
 * started, since Robolectric only records started activities. Finally it checks which layout shows
 * for the ad type, which view is reported as exposed, the click count and what reaches the game.
 */
package com.briveren.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdActivityTest {
	/** The game asks for a native ad; Android starts the screen that the call asked for. */
	private static NativeAdActivity open(String name) {
		MainActivity main = Game.start().get();
		MainActivity.showNativeAd(name);
		Game.idle();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(NativeAdActivity.class.getName(), next.getComponent().getClassName());
		NativeAdActivity screen = Robolectric.buildActivity(NativeAdActivity.class, next).setup().get();
		// The stub answers loadAd through a posted Handler, so this idle delivers that answer to
		// the screen.
		Game.idle();
		return screen;
	}

	@Test
	public void appAdRendersReportsExposureAndClicksAndRewards() {
		// Type 2 gives the app layout; type 1, in the next test, gives the website layout.
		NativeResponse ad = new NativeResponse(2, "Tetris", "Play now", null, null);
		// The ad is queued before opening because loadAd copies and clears the queue at the moment
		// it is called.
		VivoNativeAd.QUEUE.add(ad);
		NativeAdActivity screen = open("reward");
		View app = screen.findViewById(R.id.app_layout);
		assertEquals(View.VISIBLE, app.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.website_ad_layout).getVisibility());
		assertEquals("Tetris", ((TextView) screen.findViewById(R.id.app_title_view)).getText().toString());
		assertEquals("Play now", ((TextView) screen.findViewById(R.id.app_desc_view)).getText().toString());
		assertSame(app, ad.exposedView);
		screen.findViewById(R.id.install_btn).performClick();
		screen.findViewById(R.id.app_bg).performClick();
		app.performClick();
		// The install button, the background and the app layout each report one click.
		assertEquals(3, ad.clicks);
		assertEquals("CallAndroid.onVideoPlayComplete()\n", Game.log("Unity"));
	}

	@Test
	public void webAdShowsWebsiteLayoutAndCloseFinishes() {
		NativeResponse ad = new NativeResponse(1, "Shop", "Buy", null, null);
		VivoNativeAd.QUEUE.add(ad);
		NativeAdActivity screen = open("banner");
		View web = screen.findViewById(R.id.website_ad_layout);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.app_layout).getVisibility());
		assertSame(web, ad.exposedView);
		web.performClick();
		assertEquals(1, ad.clicks);
		// Opened as "banner", the screen sends no message to the game, even after a click.
		assertEquals("", Game.log("Unity"));
		screen.findViewById(R.id.close).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noAdLogsOnNoAdAndSendsNothing() {
		NativeAdActivity screen = open("reward");
		assertTrue(Game.log("VivoSdk").contains("onNoAD:"));
		// With nothing queued, the app layout stays INVISIBLE, not GONE as in the web-ad case.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.app_layout).getVisibility());
		assertEquals("", Game.log("Unity"));
	}
}
