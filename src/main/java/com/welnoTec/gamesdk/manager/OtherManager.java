/*
 * Writes the last account name and the auto-login flag to the same "autoname" preferences file,
 * under separate keys. SharePreUtil.getRememberPassword reads the flag back and defaults to false.
 */
package com.welnoTec.gamesdk.manager;

import android.content.Context;

/** 记住当前账号（UserManager.getCurrentName 读取）与自动登录开关 */
public class OtherManager {

	public static void rememberCurrentUserName(Context context, String username) {
		context.getSharedPreferences("autoname", Context.MODE_PRIVATE).edit()
				.putString("autoname", username).commit();
	}

	public static void setAuto(Context context, boolean auto) {
		context.getSharedPreferences("autoname", Context.MODE_PRIVATE).edit()
				.putBoolean("auto", auto).commit();
	}
}
