/*
 * Runs MainActivity.doPay against a local OrderServer and reads the outcome from the toast
 * MainActivity shows. Each test checks the order request, the SDK call and any message sent to the
 * game.
 */
package com.briveren.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.pay.OrderServer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private OrderServer server;

	@Before
	public void startGameAndOrderServer() throws Exception {
		Game.start();
		// The server is started with Constans.APP_KEY, so orders succeed unless a test stops or
		// replaces it.
		useServer(Constans.APP_KEY);
	}

	@After
	public void stopOrderServer() {
		server.stop();
		// The paid flag is static, so it is reset here to keep one test's paid state from reaching
		// the next.
		VivoUnionSDK.setPaidForTest(false);
	}

	private void useServer(String appKey) throws Exception {
		server = new OrderServer(appKey);
		// ORDER_URL is a static field, pointed here at the port the system chose for this server.
		Constans.ORDER_URL = server.url();
	}

	private static String pay(int type) throws InterruptedException {
		MainActivity.doPay(type);
		return Game.awaitToast();
	}

	@Test
	public void unpaidOrderFailsWithoutMessage() throws Exception {
		assertEquals("支付失败", pay(1));
		assertTrue(Game.log("VivoUnionSDK").contains("pay 购买提示 1.00 order "));
		assertEquals("", Game.log("Unity"));
	}

	@Test
	public void paidOrderTellsGame() throws Exception {
		VivoUnionSDK.setPaidForTest(true);
		assertEquals("支付成功", pay(1));
		assertEquals("UIController.paySuccess()\n", Game.log("Unity"));
	}

	@Test
	public void typesTwoAndThreePayNowInModesOneAndTwo() throws Exception {
		pay(2);
		// Without the reset, awaitToast would return type 2's toast at once instead of waiting for
		// type 3's.
		ShadowToast.reset();
		pay(3);
		String log = Game.log("VivoUnionSDK");
		assertTrue(log.contains("payNow mode 1 "));
		assertTrue(log.contains("payNow mode 2 "));
	}

	@Test
	public void orderSignedWithOtherKeyIsRefused() throws Exception {
		server.stop();
		useServer("another key");
		// The server checks the request's signature with a different key and refuses it, so the
		// game shows the order-error toast.
		assertEquals("获取订单错误", pay(1));
	}

	@Test
	public void noOrderServerGivesParameterError() throws Exception {
		server.stop();
		// With the server stopped the request fails, which gives the parameter-error toast.
		assertEquals("获取参数错误", pay(1));
	}

	@Test
	public void signLeavesOutEmptyValuesAndSignatureAndSortsKeys() {
		// Inserting b before a shows that the signature sorts the keys.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("b", "2");
		params.put("a", "1");
		params.put("e", "");
		params.put("signature", "x");
		params.put("signMethod", "MD5");
		// md5sum of "a=1&b=2&" + the md5sum of "k"
		assertEquals("b78fd3acead1737015dc5df9236fe3ad", VivoSignUtils.getVivoSign(params, "k"));
	}

	@Test
	public void jsonParserGivesEmptyForNoObjectOrKey() throws Exception {
		assertEquals("", JsonParser.getString(null, "respCode"));
		assertEquals("", JsonParser.getString(new JSONObject("{}"), "respCode"));
	}
}
