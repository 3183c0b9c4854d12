/*
 * Shows the exit screen. The static exit method stores the game's listener and starts the
 * activity. Confirm stops the heartbeat, finishes the screen and then calls that listener. Back
 * only finishes the screen.
 */
package com.welnoTec.gamesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welnoTec.gamesdk.interfa.IExitEventsListener;
import com.welnoTec.gamesdk.manager.HeartManager;

/** 退出界面：确定则结束心跳并通知游戏退出，取消或返回键留在游戏中 */
public class ExitActivity extends BaseActivity {

	/**
	 * Static, so exit must run before the screen is created. A later exit call replaces the
	 * listener passed by an earlier one.
	 */
	private static IExitEventsListener exitListener;

	public static void exit(Context context, IExitEventsListener listener) {
		exitListener = listener;
		context.startActivity(new Intent(context, ExitActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(findLayoutIdByName("pgame_sdk_activity_exit"));
		findViewByName("btn_exit_confirm").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The heartbeat is stopped before the game hears about the exit, so no further
				// heartbeat starts from here once the game begins closing.
				HeartManager.getHeartManager(ExitActivity.this).stopHeartbeat(ExitActivity.this);
				finish();
				exitListener.onExitEventDispatch();
			}
		});
		findViewByName("btn_exit_back").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
