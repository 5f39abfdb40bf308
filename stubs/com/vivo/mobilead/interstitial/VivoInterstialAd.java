// Stand-in for vivo's ads SDK: load answers onAdReady; showAd shows the loaded ad once, as a plain
// dialog, and answers onAdShow (an ad not loaded shows nothing); closing the dialog answers onAdClosed.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstialAd {
	private final Activity activity;
	private final IAdListener listener;
	private boolean loaded;

	public VivoInterstialAd(Activity activity, String positionId, IAdListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void load() {
		loaded = true;
		listener.onAdReady();
	}

	public void showAd() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new AlertDialog.Builder(activity).setMessage("interstitial ad")
				.setOnDismissListener(dialog -> listener.onAdClosed())
				.show();
		listener.onAdShow();
	}
}
