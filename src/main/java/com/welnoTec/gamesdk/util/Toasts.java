/*
 * Every toast is posted to the main looper, even from the main thread, so it appears after the
 * current main-thread work finishes.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** 提示，工作线程中也可调用：都交给主线程显示 */
public class Toasts {

	public static void makeText(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	public static void makeText(Context context, int resId) {
		// resId is resolved on the calling thread before the toast is posted.
		show(context, context.getString(resId), Toast.LENGTH_SHORT);
	}

	public static void makeTextLong(Context context, String text) {
		show(context, text, Toast.LENGTH_LONG);
	}

	private static void show(final Context context, final String text, final int duration) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, duration).show();
			}
		});
	}
}
