/*
 * Reads code and message from an SMS-code response. optString turns a missing key into an empty
 * string, never null.
 */
package com.welnoTec.gamesdk.entity;

import org.json.JSONObject;

/** 短信验证码请求的返回 */
public class SmsCodeResult {

	private String code;
	private String message;

	public SmsCodeResult(JSONObject json) {
		code = json.optString("code");
		message = json.optString("message");
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
