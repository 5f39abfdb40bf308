// Stand-in for vivo's account and pay SDK: the answer to a payment.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
	void onVivoPayResult(String payOrder, boolean isSuccess, String payMessage);
}
