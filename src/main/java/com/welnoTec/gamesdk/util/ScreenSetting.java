/*
 * Passes the context on to ViewSize.screenStatus and does nothing else.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;

import com.welnoTec.gamesdk.view.ViewSize;

/** 屏幕设置：按横竖屏调整设计稿的宽高 */
public class ScreenSetting {

	public static void init(Context context) {
		ViewSize.screenStatus(context);
	}
}
