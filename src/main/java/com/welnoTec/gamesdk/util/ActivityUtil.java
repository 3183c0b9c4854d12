/*
 * Lazily created singleton that maps names to activities through weak references, so finished
 * activities can be collected. Adding under a name already in the map replaces its entry.
 */
package com.welnoTec.gamesdk.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** 按名称登记 SDK 打开的界面（弱引用，关闭的界面可被回收） */
public class ActivityUtil {

	private static ActivityUtil instance;

	private HashMap<String, WeakReference<Activity>> activities = new HashMap<String, WeakReference<Activity>>();

	public static ActivityUtil getInstance() {
		if (instance == null) {
			instance = new ActivityUtil();
		}
		return instance;
	}

	public void addActivity(String name, Activity activity) {
		activities.put(name, new WeakReference<Activity>(activity));
	}
}
