/*
 * Shows a progress dialog owned by each instance and one static message dialog. Progress calls run
 * at once on the main thread and are posted to it from other threads, so a show followed by a
 * dismiss keeps its order. Each instance creates its progress dialog once and reuses it, changing
 * only the message.
 */
package com.welnoTec.gamesdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** 进度框与提示框；进度框的显示与关闭在工作线程中也可调用 */
public class DialogUtil {

	/**
	 * Static, so a second showDialog replaces this reference, and dismiss then closes only the
	 * latest dialog.
	 */
	private static AlertDialog messageDialog;

	private Context context;
	private ProgressDialog progressDialog;

	public DialogUtil(Context context) {
		this.context = context;
	}

	public void showLoginingDialod() {
		showLoadingDialod("正在登录...");
	}

	public void showLoadingDialod() {
		showLoadingDialod("正在加载...");
	}

	public void showLoadingDialod(final String message) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(context);
					// Not cancelable, so the back key and outside taps can't close it. Only
					// dismissDialod does.
					progressDialog.setCancelable(false);
				}
				progressDialog.setMessage(message);
				progressDialog.show();
			}
		});
	}

	public void dismissDialod() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		});
	}

	private void runOnMain(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	/** 提示框：显示 message，确定按钮交给 listener 处理 */
	public static void showDialog(Activity activity, String message, View.OnClickListener listener) {
		// The button gets a null listener and is rebound after show. A listener set on the button
		// itself runs without closing the dialog, so the caller decides when to call dismiss.
		messageDialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
		messageDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(listener);
	}

	public static void dismiss() {
		messageDialog.dismiss();
	}
}
