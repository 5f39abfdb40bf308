/*
 * Computes vivo's MD5 request signature: getVivoSign builds a sorted parameter string and hashes
 * it together with md5 of the app key.
 */
package com.briveren.vivo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {
	// vivo的MD5签名：去掉空值与signature、signMethod，按key排序拼接，再加上appKey的MD5
	public static String getVivoSign(Map<String, String> params, String appKey) {
		StringBuilder sb = new StringBuilder();
		// The TreeMap sorts the keys by String.compareTo, whatever the caller's map order is.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			String key = e.getKey();
			if (e.getValue() == null || e.getValue().isEmpty() || key.equals("signature") || key.equals("signMethod")) {
				continue;
			}
			sb.append(key).append('=').append(e.getValue()).append('&');
		}
		// For {b=2, a=1, e="", signature=x} with key "k", the hashed text is "a=1&b=2&" followed
		// by md5("k"); the last '&' is kept.
		return md5(sb.append(md5(appKey)).toString());
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Each byte is read unsigned and gives two lowercase hex digits.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
