// Stand-in for vivo's ads SDK: the banner's view is a plain coloured view with the word "banner".
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
	private static final String TAG = "VivoBannerAd";
	private final TextView view;

	public VivoBannerAd(Activity activity, String positionId, IAdListener listener) {
		view = new TextView(activity);
		view.setText("banner");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
		Log.i(TAG, "banner " + positionId);
	}

	public void setRefresh(int seconds) {
		Log.i(TAG, "setRefresh " + seconds);
	}

	public View getAdView() {
		return view;
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
