/*
 * Shared configuration read by the other classes: the app id, key and store id used for SDK init
 * and order signing, the ad position ids for each ad type, and the order endpoint.
 */
package com.briveren.vivo;

public class Constans {
	//人民币支付的参数
	public static final String APP_ID = "YOUR_VIVO_APP_ID";
	public static final String APP_KEY = "YOUR_VIVO_APP_KEY";
	public static final String CP_ID = "YOUR_VIVO_CP_ID";
	
	/**
	 * The ad ids are not final, so they can be reassigned at runtime before the ads that read them
	 * are created.
	 */
	public static String VIVO_ADS_APPID = "YOUR_VIVO_ADS_APP_ID";
	public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
	public static String VIVO_BANNER_ID = "YOUR_BANNER_POSITION_ID";
	public static String VIVO_INTERSTIAL_ID = "YOUR_INTERSTITIAL_POSITION_ID";
	public static String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";
	//订单服务器地址
	public static String ORDER_URL = "https://pay.vivo.com.cn/vivoPay/getVivoOrderNum";
}
