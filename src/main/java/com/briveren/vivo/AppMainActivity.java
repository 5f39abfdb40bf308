/*
 * Application subclass that, at process start, initializes the union SDK with the app id and then
 * the ad manager with the ads app id.
 */
package com.briveren.vivo;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class AppMainActivity extends Application {
	@Override
	public void onCreate(){
		super.onCreate();
		VivoUnionSDK.initSdk(this, Constans.APP_ID, false);
		VivoAdManager.getInstance().init(this, Constans.VIVO_ADS_APPID);
	}
}
