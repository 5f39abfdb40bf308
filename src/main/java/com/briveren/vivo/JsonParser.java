/*
 * Reads one string field of a JSON object, with empty text as fallback.
 */
package com.briveren.vivo;

import org.json.JSONObject;

public class JsonParser {
	// 取key对应的字符串，对象为空或没有该key时返回""
	public static String getString(JSONObject obj, String key) {
		return obj == null ? "" : obj.optString(key, "");
	}
}
