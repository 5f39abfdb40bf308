/*
 * Drives MainActivity through Robolectric and checks its effects as the stubbed SDKs log them and
 * as views and dialogs show them. Each test starts the activity with Game.start, calls the static
 * entry points the game would call, and runs the main looper with Game.idle before asserting.
 */
package com.briveren.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The banner's container is taken to be the last child added to the content view.
	 */
	private static ViewGroup bannerContainer(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void startInitsSdksAndAddsBannerAndInterstitial() {
		ViewGroup container = bannerContainer(Game.start().get());
		assertTrue(Game.log("VivoUnionSDK").contains("initSdk " + Constans.APP_ID));
		assertTrue(Game.log("VivoAdManager").contains("init " + Constans.VIVO_ADS_APPID));
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		assertEquals(1, container.getChildCount());
		assertTrue(Game.log("VivoBannerAd").contains("setRefresh 30"));
		// Because onAdReady is already logged at start, the first showIntersAd has an ad to show.
		assertTrue(Game.log("VivoSdk").contains("inter onAdReady."));
	}

	@Test
	public void setBannerVisibleHidesAndShowsBanner() {
		View banner = bannerContainer(Game.start().get()).getChildAt(0);
		MainActivity.setBannerVisible(false);
		Game.idle();
		// Hiding uses INVISIBLE, not GONE, so the banner keeps its space in the layout.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		MainActivity.setBannerVisible(true);
		Game.idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void interstitialReloadsAfterCloseAndRewardsOnceAfterRewardNativeAd() {
		Game.start();
		MainActivity.showNativeAd("other");
		MainActivity.showIntersAd();
		Game.idle();
		assertTrue(Game.log("VivoSdk").contains("inter onAdShow."));
		// After a non-reward native-ad request, showing the interstitial sends nothing to the
		// game.
		assertEquals("", Game.log("Unity"));
		MainActivity.showNativeAd("reward");
		for (int i = 0; i < 2; i++) {
			// Each close lets one more interstitial show, because the stub shows a loaded ad only
			// once and so needs a new load.
			ShadowDialog.getLatestDialog().dismiss();
			MainActivity.showIntersAd();
			Game.idle();
		}
		// The split with limit -1 keeps trailing empty pieces, so the piece count minus one counts
		// the messages: one show before the loop and two inside it.
		assertEquals(3, Game.log("VivoSdk").split("inter onAdShow.", -1).length - 1);
		// Two closes after the reward request still give the reward message only once.
		assertEquals("CallAndroid.onVideoPlayComplete()\n", Game.log("Unity"));
	}

	@Test
	public void exitDialogCancelSendsNothingConfirmQuits() {
		Game.start();
		MainActivity.exitMyGame();
		Game.idle();
		// Cancel sends nothing to the game; only the confirm button leads to the quit message.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertEquals("", Game.log("Unity"));
		MainActivity.exitMyGame();
		Game.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertEquals("CallAndroid.quitGame( )\n", Game.log("Unity"));
	}

	@Test
	public void destroyEmptiesBannerContainer() {
		ActivityController<MainActivity> controller = Game.start();
		ViewGroup container = bannerContainer(controller.get());
		controller.destroy();
		assertEquals(0, container.getChildCount());
		assertTrue(Game.log("VivoBannerAd").contains("destroy"));
	}
}
