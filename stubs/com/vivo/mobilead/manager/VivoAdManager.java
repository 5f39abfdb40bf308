// Stand-in for vivo's ads SDK: init is only logged.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
	private static final VivoAdManager INSTANCE = new VivoAdManager();

	public static VivoAdManager getInstance() {
		return INSTANCE;
	}

	public void init(Application application, String appId) {
		Log.i("VivoAdManager", "init " + appId);
	}
}
