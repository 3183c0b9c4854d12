/*
 * Keeps the logged-in user in a static field and the raw login JSON in the "user_declare"
 * preferences. getUser fills the field lazily by passing the stored JSON to UserManager.parseJSON.
 * The server and role setters leave the in-memory user alone: they rewrite the stored JSON, adding
 * each value under its data object.
 */
package com.welnoTec.gamesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnoTec.gamesdk.entity.User;
import com.welnoTec.gamesdk.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/** 当前登录用户：内存中一份，本地 SharedPreferences 中保存一份 */
public class UserDeclare {

	private static final String SP_NAME = "user_declare";
	private static final String KEY_USER = "user";

	/** 登录成功后显示账号列表 */
	public static boolean visitList = false;

	private static User user;

	public static void setUser(User u) {
		user = u;
	}

	/** 当前用户，内存中没有时从本地读取，未登录过为 null */
	public static User getUser(Context context) {
		// Storage is read only while the field is null. Once it is set, every call returns the
		// same object until setUser replaces it.
		if (user == null) {
			String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_USER, null);
			user = new UserManager(context, null).parseJSON(json);
		}
		return user;
	}

	public static boolean isLogin(Context context) {
		return getUser(context) != null;
	}

	public static boolean isLoginActivity() {
		return LoginActivity.isActivity;
	}

	/** 保存登录返回的用户数据 */
	public static void saveUserToSP(Context context, JSONObject result) {
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_USER, result.toString()).commit();
	}

	public static void setServerid(Context context, String serverid) {
		putUserData(context, "serverid", serverid);
	}

	public static void setServerName(Context context, String serverName) {
		putUserData(context, "servername", serverName);
	}

	public static void setRole(Context context, String rolename) {
		putUserData(context, "rolename", rolename);
	}

	public static void setRoleID(Context context, String roleid) {
		putUserData(context, "roleid", roleid);
	}

	/** 把区服、角色写进保存的用户数据的 data 中 */
	private static void putUserData(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		try {
			// A missing entry starts from an empty object. For example, the first setServerid call
			// on a fresh install stores {"data":{"serverid":...}}.
			JSONObject json = new JSONObject(sp.getString(KEY_USER, "{}"));
			JSONObject data = json.optJSONObject("data");
			// Login JSON without a data object gets one, so the setters work on any stored shape
			// that parses.
			if (data == null) {
				data = new JSONObject();
				json.put("data", data);
			}
			data.put(key, value);
			// commit writes synchronously and returns after the write, so a read made right after
			// this one sees the new value.
			sp.edit().putString(KEY_USER, json.toString()).commit();
		} catch (JSONException e) {
			// A stored value that isn't valid JSON lands here, and the update is dropped without
			// changing storage.
			e.printStackTrace();
		}
	}
}
