/*
 * Immutable pair of a server result code and its message, both kept as strings.
 */
package com.welnoTec.gamesdk.entity;

/** 服务器返回的结果码与提示 */
public class Reslut {

	private String code;
	private String message;

	public Reslut(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
