// Stand-in for vivo's ads SDK: loadAd answers later on the main thread with the ads queued
// in QUEUE by its caller, or onNoAD when none is queued.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd {
	public static final List<NativeResponse> QUEUE = new ArrayList<NativeResponse>();
	private final NativeAdListener listener;

	public VivoNativeAd(Activity activity, String positionId, NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		final List<NativeResponse> ads = new ArrayList<NativeResponse>(QUEUE);
		QUEUE.clear();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (ads.isEmpty()) {
				listener.onNoAD(new AdError("no ad queued"));
			} else {
				listener.onADLoaded(ads);
			}
		});
	}
}
