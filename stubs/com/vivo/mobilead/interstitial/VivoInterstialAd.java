// Stand-in for vivo's ads SDK: load answers onAdReady, showAd answers onAdShow.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstialAd {
	private final IAdListener listener;

	public VivoInterstialAd(Activity activity, String positionId, IAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		listener.onAdReady();
	}

	public void showAd() {
		listener.onAdShow();
	}
}
