package com.welnoTec.gamesdk.entity;

/** 一次失败的网络请求，存在 DBManager_NetworkError 中，随下次心跳上报 */
public class NetworkError {

	/** 发生时间（秒） */
	public String ntime;
	/** 请求名 */
	public String naction;
	/** HTTP 返回码，连不上为 -1 */
	public String ncode;
	/** 失败原因 */
	public String nstatus;
}
