/*
 * Reads the device's ANDROID_ID setting and opens a URL with an ACTION_VIEW intent. The system
 * chooses the app that handles the URL's scheme.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class DeviceUtils {

	/** 设备标识（ANDROID_ID） */
	public static String getPhoneId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 用浏览器打开网址 */
	public static void openUrlByBrowser(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
