/*
 * Looks up resource IDs by name and type in the app's own package with getIdentifier.
 * getIdentifier returns 0 for a name that doesn't exist, so a wrong name yields 0 rather than an
 * exception.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;

/** 按名称取应用包内的资源 ID */
public class RHelper {

	private static int getResIDByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getStringResIDByName(Context context, String name) {
		return getResIDByName(context, name, "string");
	}

	public static int getIdResIDByName(Context context, String name) {
		return getResIDByName(context, name, "id");
	}

	public static int getDrawableResIDByName(Context context, String name) {
		return getResIDByName(context, name, "drawable");
	}

	public static int getLayoutResIDByName(Context context, String name) {
		return getResIDByName(context, name, "layout");
	}
}
