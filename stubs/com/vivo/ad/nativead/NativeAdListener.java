// Stand-in for vivo's ads SDK: the listener of native ads.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
	void onADLoaded(List<NativeResponse> responses);

	void onNoAD(AdError error);
}
