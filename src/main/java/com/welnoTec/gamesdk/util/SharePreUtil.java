/*
 * Wraps the "cof" preferences, which hold the logging switch, the contacts and the agreement URL.
 * The remember flag comes from the separate "autoname" file that OtherManager writes. Missing keys
 * give false or empty strings, so an unconfigured install has logging off and blank contacts.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnoTec.gamesdk.entity.CustomerService;
import com.welnoTec.gamesdk.log.Print;

/** 读取 UserManager.parseCof 保存在 "cof" 中的运行配置 */
public class SharePreUtil {

	private Context context;
	private SharedPreferences sp;

	public SharePreUtil(Context context) {
		this.context = context;
		sp = context.getSharedPreferences("cof", Context.MODE_PRIVATE);
	}

	/** 是否记住了账号（OtherManager.setAuto 写入的自动登录开关） */
	public boolean getRememberPassword() {
		return context.getSharedPreferences("autoname", Context.MODE_PRIVATE).getBoolean("auto", false);
	}

	/** 按配置打开或关闭日志 */
	public void setLogger() {
		Print.setIsAcceptPrint(sp.getBoolean("logger", false));
	}

	public CustomerService getCustomerService() {
		CustomerService cs = new CustomerService();
		cs.serviceQQ = sp.getString("service_qq", "");
		cs.serviceEmail = sp.getString("service_email", "");
		cs.officialSite = sp.getString("official_site", "");
		cs.serviceTel = sp.getString("service_tel", "");
		return cs;
	}

	public String getAgreementUrl() {
		return sp.getString("agreement_site", "");
	}
}
