/*
 * Runs the plug-in once from start to finish, as a Unity host would, and prints every log line to
 * standard output. The run covers launch, hiding and showing the banner, a reward native ad, an
 * interstitial, a payment against a local order server and the exit dialog. It asserts nothing.
 */
package com.briveren.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.pay.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: Android starts the plug-in from its manifest, then the game calls MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		// Logs recorded before the stream is set are printed first; later ones go straight to
		// System.out.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		// The launch activity is read from the manifest rather than named in code.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.briveren.vivo");
		Activity game = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		MainActivity.setBannerVisible(false);
		Game.idle();
		MainActivity.setBannerVisible(true);
		Game.idle();
		VivoNativeAd.QUEUE.add(new NativeResponse(2, "Tetris", "Play now", null, null));
		MainActivity.showNativeAd("reward");
		Game.idle();
		// Robolectric only records the started native-ad screen, so it is built here from that
		// intent.
		Robolectric.buildActivity(NativeAdActivity.class, shadowOf(game).getNextStartedActivity()).setup();
		Game.idle();
		MainActivity.showIntersAd();
		Game.idle();
		ShadowDialog.getLatestDialog().dismiss();
		Game.idle();
		OrderServer server = new OrderServer(Constans.APP_KEY);
		Constans.ORDER_URL = server.url();
		MainActivity.doPay(1);
		System.out.println("toast: " + Game.awaitToast());
		server.stop();
		// The exit dialog is left open; no button is pressed.
		MainActivity.exitMyGame();
		Game.idle();
	}
}
