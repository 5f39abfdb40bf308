// Stand-in for vivo's account and pay SDK: the order that is paid.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
	final String productName, amount, transNo;

	public VivoPayInfo(String productName, String productDesc, String amount, String vivoSignature,
			String appId, String transNo, String uid) {
		this.productName = productName;
		this.amount = amount;
		this.transNo = transNo;
	}
}
