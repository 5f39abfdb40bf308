// Stand-in for vivo's ads SDK: one native ad; it records its exposure and clicks.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

public class NativeResponse {
	private final int adType;
	private final String title, desc, iconUrl, imgUrl;
	public View exposedView;
	public int clicks;

	public NativeResponse(int adType, String title, String desc, String iconUrl, String imgUrl) {
		this.adType = adType;
		this.title = title;
		this.desc = desc;
		this.iconUrl = iconUrl;
		this.imgUrl = imgUrl;
	}

	public int getAdType() {
		return adType;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public Bitmap getAdLogo() {
		return null;
	}

	/**
	 * Here exposure and clicks are only recorded and logged; vivo's SDK reports them to its ad
	 * service.
	 */
	public void onExposured(View view) {
		exposedView = view;
		Log.i("NativeResponse", "exposure " + title);
	}

	public void onClicked(View view) {
		clicks++;
		Log.i("NativeResponse", "click " + title);
	}
}
