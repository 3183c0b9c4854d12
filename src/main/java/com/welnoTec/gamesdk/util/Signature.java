/*
 * Signs request parameters and produces hex MD5 digests.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** 请求签名：参数按名排序拼成 k=v&...，末尾加 key，取 MD5 */
public class Signature {

	/** 与账号服务器约定的签名密钥 */
	private static final String KEY = "pgamesdk";

	public static String parse(Context context, HashMap<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		// TreeMap sorts the keys, so the string doesn't depend on HashMap order. Any sign entry is
		// skipped and null values become empty. For example, {b:2, a:1} gives a=1&b=2& followed by
		// the key pair before hashing.
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			if (!"sign".equals(entry.getKey())) {
				Object value = entry.getValue();
				sb.append(entry.getKey()).append('=').append(value == null ? "" : value).append('&');
			}
		}
		sb.append("key=").append(KEY);
		return MD5(sb.toString());
	}

	/** 32 位小写 MD5 */
	public static String MD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking gives the unsigned byte value, so each byte becomes exactly two hex
				// digits, 32 in all.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
