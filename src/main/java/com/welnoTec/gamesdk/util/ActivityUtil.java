package com.welnoTec.gamesdk.util;

import android.app.Activity;

import java.util.HashMap;

/** 按名称登记 SDK 打开的界面 */
public class ActivityUtil {

	private static ActivityUtil instance;

	private HashMap<String, Activity> activities = new HashMap<String, Activity>();

	public static ActivityUtil getInstance() {
		if (instance == null) {
			instance = new ActivityUtil();
		}
		return instance;
	}

	public void addActivity(String name, Activity activity) {
		activities.put(name, activity);
	}
}
