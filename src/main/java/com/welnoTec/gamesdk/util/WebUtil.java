/*
 * Stream reading is handed to StreamUtils. The time lag is read from "cof" under lag and is 0 when
 * unset.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class WebUtil {

	public static String read(InputStream is) throws IOException {
		return StreamUtils.read(is);
	}

	/** 服务器与本机的时差（秒），由运行配置的 timestamp 算出 */
	public static long getAPISystemTime(Context context) {
		return context.getSharedPreferences("cof", Context.MODE_PRIVATE).getLong("lag", 0);
	}
}
