/*
 * Mutable bean for one heartbeat report, with a getter and setter for each field.
 */
package com.welnoTec.gamesdk.entity;

/** 心跳上报的内容 */
public class Note {

	private String username;
	private String accesstoken;
	private String server;
	private String role;
	private String roleid;
	private String phonebrand;
	private String version;
	private String resolution;
	/** login / alive / logout */
	private String state;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getPhonebrand() {
		return phonebrand;
	}

	public void setPhonebrand(String phonebrand) {
		this.phonebrand = phonebrand;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Prints only the user, server, role and state fields. The access token, phone brand, version
	 * and resolution stay out of log lines that print this object, so a logged report never shows
	 * the token.
	 */
	@Override
	public String toString() {
		return "username=" + username + " server=" + server + " role=" + role + " roleid=" + roleid + " state=" + state;
	}
}
