// Stand-in for vivo's account and pay SDK (no vivo service is reached). Payments answer unpaid
// with the order number; only a test's own call to setPaidForTest makes them answer paid.
// exit shows a plain dialog whose buttons call the callback.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
	private static final String TAG = "VivoUnionSDK";
	private static boolean paid;

	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	public static void initSdk(Context context, String appId, boolean debug) {
		Log.i(TAG, "initSdk " + appId);
	}

	public static void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
		payNow(activity, info, callback, 0);
	}

	public static void payNow(Activity activity, VivoPayInfo info, VivoPayCallback callback, int mode) {
		Log.i(TAG, (mode == 0 ? "pay " : "payNow mode " + mode + " ") + info.productName + " " + info.amount + " order " + info.transNo);
		callback.onVivoPayResult(info.transNo, paid, paid ? "paid" : "not paid");
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		Log.i(TAG, "exit dialog");
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
				.show();
	}
}
