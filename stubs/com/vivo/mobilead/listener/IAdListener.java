// Stand-in for vivo's ads SDK: the listener of banner and interstitial ads.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
	void onAdReady();

	void onAdShow();

	void onAdFailed(VivoAdError error);

	void onAdClick();

	void onAdClosed();
}
