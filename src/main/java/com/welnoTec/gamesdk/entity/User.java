/*
 * Serializable bean for the user data the account server returns, together with the server and
 * role chosen in game. The fields are private, each with plain accessors.
 */
package com.welnoTec.gamesdk.entity;

import java.io.Serializable;

/** 账号服务器返回的用户信息 */
public class User implements Serializable {

	private String a;
	/**
	 * code is an int, unlike the string codes in Reslut and SmsCodeResult.
	 */
	private int code;
	private String message;
	private String userid;
	private String username;
	/**
	 * password is a plain field, so it is serialized along with everything else whenever the
	 * object is.
	 */
	private String password;
	private String nickname;
	private String sex;
	private String accesstoken;
	private String logintime;
	private String sign;
	private String openuid;
	private String game;
	private String channel;
	private int account_status;
	private String bind_username;
	private String bind_phone;
	/**
	 * isBind is a String, while oauth is a boolean.
	 */
	private String isBind;
	private boolean oauth;
	/**
	 * Named like the serverid, servername, roleid and rolename keys that UserDeclare writes under
	 * data in the stored login JSON.
	 */
	private String serverid;
	private String serverName;
	private String roleid;
	private String rolename;

	public void setA(String a) {
		this.a = a;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

	public String getLogintime() {
		return logintime;
	}

	public void setLogintime(String logintime) {
		this.logintime = logintime;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getOpenuid() {
		return openuid;
	}

	public void setOpenuid(String openuid) {
		this.openuid = openuid;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setAccount_status(int account_status) {
		this.account_status = account_status;
	}

	public String getBind_username() {
		return bind_username;
	}

	public void setBind_username(String bind_username) {
		this.bind_username = bind_username;
	}

	public String getBind_phone() {
		return bind_phone;
	}

	public void setBind_phone(String bind_phone) {
		this.bind_phone = bind_phone;
	}

	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}

	/**
	 * Uses the is prefix for a boolean, so bean-style readers see the property as oauth.
	 */
	public boolean isOauth() {
		return oauth;
	}

	public void setOauth(boolean oauth) {
		this.oauth = oauth;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}
}
