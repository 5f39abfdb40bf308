/*
 * Ad screen opened by MainActivity that requests one native ad and renders the first result.
 * Layout and view ids are resolved by name at runtime. A type 1 response fills the website
 * container with a poster and logo. A type 2 response fills the app-download container with either
 * a large image or the icon, plus title and description. Either way, exposure is reported on the
 * filled container and clicks are forwarded to the response. MainActivity.showAdSuccess is then
 * called, and the close view finishes the activity.
 */
package com.briveren.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.androidquery.AQuery;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class NativeAdActivity extends Activity implements NativeAdListener {

	/**
	 * TAG日志标签
	 */
	private static final String TAG 	= "VivoSdk";

	// Aquery
	protected AQuery mAQuery;
	/**
	 * 广告素材对象，承载了广告的样式、创意、点击区域等信息
	 */
	private NativeResponse adItem;
	/**
	 * 应用下载广告容器
	 */
	private ViewGroup mAppDownloadAdView;
	/**
	 * 网页广告容器
	 */
	private ViewGroup mWebSiteAdView;
	/**
	 * native ad sdk
	 */
	private VivoNativeAd mVivoNativeAd;
	/**
	 * Intent extra key; onCreate reads it but keeps no value.
	 */
	public static final String ARG_INFO = "com.yibihua.vivo.NativeAdActivity.info";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResourceId("activity_native_ad", "layout"));
		getIntent().getStringExtra(ARG_INFO);
		mAppDownloadAdView = findViewById(getResourceId("app_layout", "id"));
		mWebSiteAdView = findViewById(getResourceId("website_ad_layout", "id"));
		mAQuery = new AQuery(this);
		// Loading is asynchronous; the results arrive in onADLoaded, which renders them.
		loadAD();
		mAQuery.id(getResourceId("close", "id")).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The download container stays hidden until an ad arrives; showAD then decides which
		// container is visible.
		mAppDownloadAdView.setVisibility(View.INVISIBLE);
	}

	// 按名称查找资源ID
	private int getResourceId(String name, String type) {
		// getIdentifier looks the resource up by name and type in this package and returns 0 when
		// no match exists.
		return getResources().getIdentifier(name, type, getPackageName());
	}

	public void loadAD(){
		// This activity is the listener, so results arrive in onADLoaded or onNoAD.
		mVivoNativeAd = new VivoNativeAd(this,Constans.NATIVE_POSITION_ID,this);
		mVivoNativeAd.loadAd();
	}
	/**
	 * 展示广告
	 */
	private void showAD() {
		if (adItem != null) {
			Log.d(TAG, "showAD:" + adItem.getAdType() + " "
					+ adItem.getDesc());
			// 1: 网页广告
			if (adItem.getAdType() == 1) {
				mWebSiteAdView.setVisibility(View.VISIBLE);
				mAppDownloadAdView.setVisibility(View.GONE);
				mAQuery.id(getResourceId("img_poster", "id")).image(adItem.getImgUrl(), false, true);
				// Exposure is reported on the container after it has been filled and made visible.
				adItem.onExposured(mWebSiteAdView);
				mAQuery.id(getResourceId("website_ad_layout", "id")).clicked(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adItem.onClicked(v);
					}
				});
				mAQuery.id(getResourceId("website_ad_logo", "id")).image(adItem.getAdLogo());
			// 2: 应用下载广告
			} else if (adItem.getAdType() == 2) {
				mAppDownloadAdView.setVisibility(View.VISIBLE);
				mWebSiteAdView.setVisibility(View.GONE);
				// With no large image, the background is hidden and the ad is drawn from its icon,
				// title and description.
				if (TextUtils.isEmpty(adItem.getImgUrl())) {
					Log.e(TAG, "使用icon渲染");
					mAQuery.id(getResourceId("app_bg", "id")).getView().setVisibility(View.GONE);
					mAQuery.id(getResourceId("app_icon_view", "id")).image(adItem.getIconUrl(), false, true).getView().setVisibility(View.VISIBLE);
					mAQuery.id(getResourceId("app_title_view", "id")).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
					mAQuery.id(getResourceId("app_desc_view", "id")).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);

				} else {
					Log.e(TAG, "使用自定义素材渲染");
					mAQuery.id(getResourceId("app_bg", "id")).image(adItem.getImgUrl(), false, true).getView().setVisibility(View.VISIBLE);
					mAQuery.id(getResourceId("app_icon_view", "id")).image(adItem.getIconUrl(), false, true).getView().setVisibility(View.VISIBLE);
					mAQuery.id(getResourceId("app_title_view", "id")).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
					mAQuery.id(getResourceId("app_desc_view", "id")).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
				}
				// 必须设置视图的曝光。
				adItem.onExposured(mAppDownloadAdView);
				Button button = findViewById(getResourceId("install_btn", "id"));

				// 可获取UI上的广告logo
				try {
					adItem.getAdLogo();
					Log.e(TAG, "getAdLogo");
				} catch (Exception e) {
					Log.e(TAG, "getAdLogo出错了，信息为：" + e.getMessage());
				}
				// 为广告视图添加点击行为
				mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adItem.onClicked(v);
					}
				});
				// These two lookups use the compiled R ids directly instead of name lookup.
				mAQuery.id(R.id.app_bg).clicked(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adItem.onClicked(v);
					}
				});
				mAQuery.id(R.id.install_btn).clicked(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adItem.onClicked(v);
					}
				});
			}
		}
	}


	@Override
	public void onADLoaded(List<NativeResponse> nativeResponses) {
		// With a null or empty list only a log is written; the screen stays blank apart from the
		// close view, and no reward is reported.
		if (nativeResponses == null || nativeResponses.size() <= 0) {
			Log.i(TAG, "NOADReturn");
		} else {
			// Only the first response is used; any others are ignored.
			adItem = nativeResponses.get(0);
			showAD();
			// Called after rendering, so Unity gets the completion callback only when the "reward"
			// tag is pending.
			MainActivity.showAdSuccess();
		}
	}

	@Override
	public void onNoAD(AdError adError) {
		// A failed load only logs; showAdSuccess is not called.
		Log.i(TAG, "onNoAD:" + adError);
	}
}
