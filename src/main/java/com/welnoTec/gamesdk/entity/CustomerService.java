/*
 * Holds customer-service contact strings. SharePreUtil fills them, and a field is empty when its
 * setting is absent.
 */
package com.welnoTec.gamesdk.entity;

/** 客服信息，来自 SDK 运行配置 */
public class CustomerService {

	public String serviceQQ;
	public String serviceEmail;
	public String officialSite;
	public String serviceTel;
}
