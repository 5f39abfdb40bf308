/*
 * Bridges a Unity game to the union SDK and the ad SDK. The game calls static entry points that
 * only post a message to a static Handler. The Handler runs the matching banner, interstitial,
 * native ad, payment or exit step. The work uses static state set in onCreate, mainly the activity
 * and the ad objects, so onCreate must run before any entry point is called. Payment runs as a
 * chain: a signed order request is posted with Volley, the response listener builds pay info and
 * starts the mode kept in mPayType, and the pay callback reports success back to Unity.
 */
package com.briveren.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity implements IAdListener{
	
	/**
	 * Set in onCreate and used as the context by every static handler and callback.
	 */
	static Activity activity;
	static final String TAG = "VivoSdk";
	
	/**
	 * Message codes shared by the entry points and the switch in mHandler; each entry point sends
	 * exactly one of them.
	 */
	private static final int MSG_DO_PAY = 1001;
	private static final int MSG_EXIT_GAME = 1002;
	private static final int MSG_SHOW_INTERS_AD = 1003;
	private static final int MSG_SHOW_HIDE_BANNER = 1004;
	private static final int MSG_SHOW_NATIVE = 1005;
	private ViewGroup mBannerContainer;
	private static VivoBannerAd mVivoBanner;
	private static VivoInterstialAd mVivoInterstialAd;
	private static RequestQueue mQueue;
	/**
	 * Pay mode kept by the last handlerDoPay and read when the order response arrives: 1 calls
	 * pay, 2 calls payNow with 1, 3 calls payNow with 2, and any other value gets an order but
	 * starts no payment.
	 */
	private static int mPayType = 0;

	/**
	 * Tag from showNativeAd; showAdSuccess tells Unity the video completed only when it equals
	 * "reward", then clears it so a later show does not report again.
	 */
	private static String nativeAdBgType = "";
	private static VivoPayInfo mVivoPayInfo;
	/**
	 * Runs each queued request on the handler's looper, so callers only enqueue; the bundle keys
	 * "VISIBLE" and "ITYPE" must match the ones the senders put.
	 */
	static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_HIDE_BANNER:
				// Bundle.getBoolean returns false when the key is missing, which hides the banner.
				boolean visible = msg.getData().getBoolean("VISIBLE");
				handleShowBanner(visible);
				break;
			case MSG_SHOW_INTERS_AD:
				handleShowIntersAd();
				break;
			case MSG_SHOW_NATIVE:
				handlerNativeAd();
				break;
			case MSG_DO_PAY:
				// Bundle.getInt returns 0 when the key is missing, and 0 matches no pay mode in
				// the response listener.
				int type = msg.getData().getInt("ITYPE");
				handlerDoPay(type);
				break;
			case MSG_EXIT_GAME:
				handlerExitGame();
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		// Overlay frame added on top of Unity's content view: full width, wrapped height, anchored
		// bottom-center, so the banner sits at the bottom of the game.
		FrameLayout layout = new FrameLayout(this);  
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);  
		layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL; 
		super.addContentView(layout, layoutParams);  
		mBannerContainer = layout;

		// Banner events go to this activity's own IAdListener methods; its refresh interval is set
		// to 30.
		mVivoBanner = new VivoBannerAd(this, Constans.VIVO_BANNER_ID, this);
		mVivoBanner.setRefresh(30);
		View adview = mVivoBanner.getAdView();
		// When the ad view is null nothing is added, and handleShowBanner also skips it later.
		if(adview != null){
			mBannerContainer.addView(adview);
		}

		mVivoInterstialAd = new VivoInterstialAd(this, Constans.VIVO_INTERSTIAL_ID, intersListener);
		// Preloads so the first showIntersAd has an ad; intersListener reloads after each close.
		mVivoInterstialAd.load();
	}
	
	
	// 显示/隐藏banner
	public static void setBannerVisible(boolean visible){
		Message msg = Message.obtain();
		msg.what = MSG_SHOW_HIDE_BANNER;
		Bundle b = new Bundle();
		b.putBoolean("VISIBLE", visible);
		msg.setData(b);
		mHandler.sendMessage(msg);
	}
	public static void handleShowBanner(boolean visible){
		View myView = mVivoBanner.getAdView();
		if(myView != null){
			if(visible){
				myView.setVisibility(View.VISIBLE);
			}else{
				// INVISIBLE keeps the banner's layout space, so showing it again does not shift
				// the overlay.
				myView.setVisibility(View.INVISIBLE);
			}
		}
	}
	// 显示插屏广告
	public static void showIntersAd(){
		Message msg = Message.obtain();
		msg.what = MSG_SHOW_INTERS_AD;
		mHandler.sendMessage(msg);
	}
	public static void handleShowIntersAd(){
		// Shows whatever the last load fetched; its onAdShow then runs showAdSuccess.
		mVivoInterstialAd.showAd();
	}

	//显示原生广告
	public static void showNativeAd(String adBgType){
		// Stored before posting because showAdSuccess reads it later, after the native ad loads or
		// an interstitial shows; each call overwrites the previous tag.
		nativeAdBgType = adBgType;
		Message msg = Message.obtain();
		msg.what = MSG_SHOW_NATIVE;
		mHandler.sendMessage(msg);

	}
	public static void handlerNativeAd(){
		Log.i(TAG,"HandlerNativeAd~~~~");
		// The native screen loads its own ad and calls showAdSuccess once the ad is rendered.
		Intent nativeIntent = new Intent(activity, NativeAdActivity.class);
		activity.startActivity(nativeIntent);
	}
	
	// 支付
	public static void doPay(int type){
		Message msg = Message.obtain();
		msg.what = MSG_DO_PAY;
		Bundle b = new Bundle();
		b.putInt("ITYPE", type);
		msg.setData(b);
		mHandler.sendMessage(msg);
	}
	public static void handlerDoPay(int type){
		Log.d(TAG,"Start Pay !!!");
		mPayType = type;
		HashMap<String, String> params = new HashMap<String, String>();
        // The order is fixed at amount 1.00 for every type; type only selects which pay call is
        // made after the response.
        params.put("orderAmount", "1.00");
        params.put("orderDesc", "购买提示8个");
        params.put("orderTitle", "购买提示");
        // The order time is local time as 14 digits, year through seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        params.put("orderTime", sdf.format(new Date()));
        params.put("storeId", Constans.CP_ID);
        params.put("appId", Constans.APP_ID);
        // Random UUID with its four dashes removed, giving a 32-character id that is new for each
        // attempt.
        params.put("storeOrder", UUID.randomUUID().toString().replaceAll("-", ""));
        params.put("version", "1.0.0");

        // The signature is computed before "signature" and "signMethod" are added, so those two
        // entries are not part of the signed content.
        String sign = VivoSignUtils.getVivoSign(params, Constans.APP_KEY);
        params.put("signature", sign);
        params.put("signMethod", "MD5");
		// The queue is created once on first payment and reused afterwards.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(activity);
		}
		StringRequest orderRequest = new StringRequest(
				Request.Method.POST, Constans.ORDER_URL, mResponseListener,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(activity,"获取参数错误",Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		};
		mQueue.add(orderRequest);
		mQueue.start();
	}
	/**
	 * Parses the order reply. Only respCode "200" proceeds: the pay info takes orderAmount,
	 * vivoSignature and vivoOrder from the response rather than from the request. mPayType then
	 * chooses the pay call, and any other code shows an error toast.
	 */
	private static Response.Listener<String>  mResponseListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
			} catch (JSONException e) {
			}
				if (JsonParser.getString(jsonObject, "respCode").equals("200")) {
					mVivoPayInfo = new VivoPayInfo("购买提示",
							"购买提示8个",
							JsonParser.getString(jsonObject, "orderAmount"),
							JsonParser.getString(jsonObject, "vivoSignature"),
							Constans.APP_ID, JsonParser.getString(jsonObject, "vivoOrder"), null);
					if(mPayType == 1){
						VivoUnionSDK.pay(activity, mVivoPayInfo, mVivoPayCallback);
					}else if(mPayType == 2){
						VivoUnionSDK.payNow(activity, mVivoPayInfo, mVivoPayCallback, 1);
					}else if(mPayType == 3){
						VivoUnionSDK.payNow(activity, mVivoPayInfo, mVivoPayCallback, 2);
					}
				} else {
					Toast.makeText(activity,"获取订单错误",Toast.LENGTH_LONG).show();
				}
		}
	};
	/**
	 * On success the game is told through UIController.paySuccess with an empty argument; on
	 * failure only a toast is shown and Unity is not notified.
	 */
	private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
		@Override
		public void onVivoPayResult(String payOrder, boolean isSuccess, String payMessage) {
			if(isSuccess){
				Toast.makeText(activity,"支付成功",Toast.LENGTH_SHORT).show();
				UnityPlayer.UnitySendMessage("UIController", "paySuccess", "");
			}else {
				Toast.makeText(activity,"支付失败",Toast.LENGTH_SHORT).show();
			}
		}
	};

	// 退出游戏
	public static void exitMyGame(){
		Message msg = Message.obtain();
		msg.what = MSG_EXIT_GAME;
		mHandler.sendMessage(msg);
	}
	public static void handlerExitGame(){
		Log.d(TAG,"Exit Game!!!");
		// The SDK shows its exit prompt; confirming calls CallAndroid.quitGame in Unity, and
		// cancelling does nothing.
		VivoUnionSDK.exit(activity,new VivoExitCallback() {
			@Override
			public void onExitCancel() {
			}

			@Override
			public void onExitConfirm() {
				UnityPlayer.UnitySendMessage("CallAndroid", "quitGame", " ");
			}
		});
	}

	/**
	 * Called both by the interstitial's onAdShow and by the native screen after it renders, so a
	 * pending "reward" tag is consumed by whichever happens first.
	 */
	public static void showAdSuccess(){
		if(nativeAdBgType.equals("reward")){
			//播放广告完毕调用成功
			nativeAdBgType = "";
			UnityPlayer.UnitySendMessage("CallAndroid", "onVideoPlayComplete", "");
		}
	}

	/**
	 * The interstitial uses this separate listener, because the activity's own IAdListener methods
	 * serve the banner.
	 */
	private IAdListener intersListener = new IAdListener() {

		@Override
		public void onAdReady() {
			Log.e(TAG, "inter onAdReady.");
		}

		@Override
		public void onAdShow() {
			Log.e(TAG, "inter onAdShow.");
			showAdSuccess();
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			Log.e(TAG, "inter onAdFailed: reason--> " + vivoAdError);
		}

		@Override
		public void onAdClick() {
			Log.e(TAG, "inter onAdClick");
		}

		@Override
		public void onAdClosed() {
			Log.e(TAG, "inter onAdClose.");
			// Reloads after every close so the next showIntersAd has an ad ready.
			mVivoInterstialAd.load();
		}
	};

	/**
	 * The banner callbacks only log; banner visibility is driven solely by setBannerVisible.
	 */
	@Override
	public void onAdReady() {
		Log.i(TAG,"banner onAdReady");
	}

	@Override
	public void onAdShow() {
		Log.i(TAG,"banner onAdShow");
	}

	@Override
	public void onAdFailed(VivoAdError vivoAdError) {
		Log.i(TAG,"banner anAdFailed reason: " + vivoAdError);
	}

	@Override
	public void onAdClick() {
		Log.i(TAG,"banner onAdClick");
	}

	@Override
	public void onAdClosed() {
		Log.i(TAG,"banner onAdClosed");
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the overlay and releases the banner when the activity is destroyed.
		mBannerContainer.removeAllViews();
		if(mVivoBanner!=null){
			mVivoBanner.destroy();
		}
	}

}
