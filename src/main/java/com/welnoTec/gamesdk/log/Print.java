/*
 * Logs to logcat under one tag while a static switch allows it. The switch starts on until
 * SharePreUtil.setLogger sets it from the config.
 */
package com.welnoTec.gamesdk.log;

import android.util.Log;

/** SDK 日志输出，由配置 logger 开关 */
public class Print {

	private static final String TAG = "gamesdk";

	private static boolean isAcceptPrint = true;

	public static void setIsAcceptPrint(boolean accept) {
		isAcceptPrint = accept;
	}

	public static void out(String msg) {
		if (isAcceptPrint) {
			Log.i(TAG, msg);
		}
	}
}
