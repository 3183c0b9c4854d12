/*
 * Wraps the account server calls of the SDK and the on-device storage of account and configuration
 * data. Most request methods follow one path. They check connectivity, posting the no-network
 * runnable to the handler and returning null when offline. They then join hosStr with an endpoint
 * path read by PropertiesUtils, start from the shared fields of addCommon, add their own fields
 * and put a "sign" computed over the map last. Finally they POST through HttpUtils and read the
 * reply into a JSONObject or String. The static fields currentUser, hosStr and appInfo are shared
 * by every instance and by the static helpers, and only the constructor fills appInfo. The
 * SharedPreferences files "user", "autoname", "userid", "quick_login" and "cof" hold saved
 * accounts, the current name, id-to-name pairs, quick login data and server configuration.
 */
package com.welnoTec.gamesdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.welnoTec.gamesdk.UserDeclare;
import com.welnoTec.gamesdk.entity.NetworkError;
import com.welnoTec.gamesdk.entity.Note;
import com.welnoTec.gamesdk.entity.User;
import com.welnoTec.gamesdk.log.Print;
import com.welnoTec.gamesdk.util.CheckNetUtils;
import com.welnoTec.gamesdk.util.DeviceUtils;
import com.welnoTec.gamesdk.util.HttpUtils;
import com.welnoTec.gamesdk.util.PropertiesUtils;
import com.welnoTec.gamesdk.util.RHelper;
import com.welnoTec.gamesdk.util.Signature;
import com.welnoTec.gamesdk.util.StreamUtils;
import com.welnoTec.gamesdk.util.Toasts;
import com.welnoTec.gamesdk.util.WebUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户管理类 管理用户注册、登录、修改密码等操作
 * 
 */
public class UserManager {

	/** 当前用户信息对象 */
	public static User currentUser;

	/**
	 * Base URL prefix for every request. The constructor sets it from the "domain_host" string
	 * resource and several methods (autoLogin, getDepositsRecord, findPassword, the SMS methods,
	 * openLogin with three arguments) read that resource again. Because it is static, the static
	 * setServer, setRole and setRank use whatever value the last instance left.
	 */
	static String hosStr = "";

	public static String isPhoneBing = "0";

	Context context;
	Handler handler;
	/**
	 * Filled with GET_META_DATA by the constructor so that addCommon can read the game name and
	 * channel. It stays null until a constructor succeeds, and addCommon then leaves those two
	 * fields out.
	 */
	private static ApplicationInfo appInfo = null;
	/**
	 * Maps endpoint keys such as "login_url" to paths that are appended to hosStr.
	 */
	PropertiesUtils properties = new PropertiesUtils();

	/** 快速登录参数存放文件名 */
	private final static String QUICK_LOGIN_PATH = "quick_login";

	/** 快速登录参数标志位 */
	public final static String QUICK_LOGIN_KEY = "user_json";

	/** 快速登录是否已经绑定账号 */
	public final static String QUICK_LOGIN_BINDING_KEY = "is_binding";

	/**
	 * The context is kept for every later preference, resource and network check. The handler may
	 * be null; offline checks then skip the toast and only return null.
	 */
	public UserManager(final Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
        hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
        // A resource value shorter than 5 characters counts as unset. For example, an empty
        // "domain_host" falls back to the built-in host.
        if(hosStr.length()<5){
            hosStr = "http://api.sdk.example";
        }
		// Request methods post this runnable to the handler when the network is down, so the toast
		// runs on the handler's thread instead of the thread making the request.
		runnable = new Runnable() {
			@Override
			public void run() {
				Toasts.makeText(
						context,
						context.getString(RHelper.getStringResIDByName(context,
								"pgame_sdk_text_no_net")));
			}
		};
		// addCommon needs the application meta-data. On NameNotFoundException the trace is printed
		// and appInfo keeps its earlier value, which is null if no lookup has succeeded yet.
		try {
			appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 以 JSONObject 的方式打开用户对象
	 * 
	 * @return
	 */
	public User openUserWithData(JSONObject data) {
		// Builds a User from a login-style JSON object, using defaults for missing keys, and
		// publishes it as currentUser. The result is null only when the branch below is skipped.
		User user = null;

		if (!TextUtils.isEmpty(data.toString())) {
			user = new User();

			String sex = data.optString("sex", "");
			user.setSex(sex);

			String username = data.optString("username", "");
			user.setUsername(username);

			String accesstoken = data.optString("accesstoken", "");
			user.setAccesstoken(accesstoken);

			// A missing logintime defaults to the current time in milliseconds, written as a
			// decimal string.
			String logintime = data.optString("logintime", System
					.currentTimeMillis()
					+ "");
			user.setLogintime(logintime);

			String nickname = data.optString("nickname", "");
			user.setNickname(nickname);

			String userid = data.optString("userid", "");
			user.setUserid(userid);

			String game = data.optString("game", "");
			user.setGame(game);

			// account_status defaults to 1 when the key is absent or not numeric.
			int account_status = data.optInt("account_status", 1);
			user.setAccount_status(account_status);

			String channel = data.optString("channel", "");
			user.setChannel(channel);

			// Server and role fields are reset to empty. setServer and setRole fill them later
			// through UserDeclare.
			user.setServerid("");
			user.setServerName("");
			user.setRoleid("");
			user.setRolename("");
			// The user is marked as oauth. getSavaUserNames leaves out stored entries whose data
			// carries isOauth true.
			user.setOauth(true);

			// currentUser is static, so this replaces the user seen by every instance.
			currentUser = user;
		}
		return user;
	}

	/**
	 * 注册用户
	 * 
	 * @param username
	 *            注册用户名
	 * @param password
	 * @return
	 */
	public JSONObject register(String username, String password) {
		// The connectivity check comes before argument validation, so offline callers get the
		// toast even when the arguments are null.
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}
		// Null arguments return null without a request. The caller cannot tell this apart from
		// being offline or from a failed request, because all three return null.
		if (username == null || password == null) {
			return null;
		}

		try {
			String url = hosStr
					+ properties.getProerties(context, "register_url");
			HashMap<String, Object> params = addCommon(context);
			params.put("username", username);
			params.put("password", password);
			// "sign" must be the last field added. It is computed from the map as it stands, so a
			// field put after this line would not be part of the input to Signature.parse.
			params.put("sign", Signature.parse(context, params));
			InputStream is = HttpUtils.postByHttpClient(context, "regist", url,
					params);
			String json = StreamUtils.read(is);
			JSONObject object = new JSONObject(json);

			return object;

		} catch (Exception e) {
			// Any failure (network, empty stream or invalid JSON) is printed and the method falls
			// through to return null.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 自动登录(默认保存过账号)
	 * 
	 * @param user
	 * @return
	 */
	public JSONObject autoLogin(User user) {
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}
		// A null user returns null without contacting the server.
		if (user == null) {
			return null;
		}
		try {
			// The host is read again from resources without the length check used in the
			// constructor.
			hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
			String url = hosStr
					+ properties.getProerties(context, "login_auto_url");
			HashMap<String, Object> params = addCommon(context);
			params.put("username", user.getUsername());
			// This replaces the "timestamp" put by addCommon with the user's saved login time, so
			// the signature covers the saved value rather than the current clock.
			params.put("timestamp", user.getLogintime());
			String token = user.getAccesstoken();
			params.put("accesstoken", token);
			params.put("sign", Signature.parse(context, params));
			InputStream is = HttpUtils.postByHttpClient(context, "autoLogin",
					url, params);
			JSONObject object = new JSONObject(StreamUtils.read(is));
			return object;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 第三方登录 openid :打开时传递参数
	 * 
	 * @param openuid
	 *            第三方用户ID ，登录时传递参数用的是第三方用户ID
	 * @param openidinfo
	 *            第三方用户无加密处理信息
	 * @param bindinguserid
	 *            平台的用户ID ，用来绑定第三方用户ID
	 * @param bindingpas
	 *            平台的用户密码 ，用来绑定第三方用户ID
	 * @param bindingemail
	 *            平台的用户绑定邮箱 ，用来绑定第三方用户ID
	 * 
	 * @return
	 */
	public JSONObject openLogin(String openuid, String openidinfo,
			String bindinguserid, String bindingpas, String bindingemail) {
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}
		if (openuid == null || openidinfo == null) {
			return null;
		}
		try {
			String url = hosStr
							+ properties.getProerties(context, "openid_url");
			HashMap<String, Object> params = addCommon(context);
			// Each binding field is sent only when it is non-empty, so a plain third-party login
			// sends none of the three.
			if (bindinguserid != null && !bindinguserid.equals("")) {
				params.put("bindinguserid", bindinguserid);
			}
			if (bindingpas != null && !bindingpas.equals("")) {
				params.put("bindingpas", bindingpas);
			}
			if (bindingemail != null && !bindingemail.equals("")) {
				params.put("bindingemail", bindingemail);
			}
			params.put("openuid",openuid);
			// The third-party channel is fixed to "facebook" for every call of this overload.
			params.put("openidchannel","facebook");
			params.put("openidinfo",openidinfo);
			params.put("sign", Signature.parse(context, params));
			// Only the URL is printed here; the full reply is printed after parsing.
			Print.out("登录接口（密码）:"+url);
			InputStream is = HttpUtils.postByHttpClient(context, "openLogin",
					url, params);
			JSONObject object = new JSONObject(StreamUtils.read(is));
			Print.out("openLogin=="+object.toString());
			return object;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户登陆
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            密码
	 * @return
	 */

	public JSONObject login(String username, String password) {
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}
		if (username == null || password == null) {
			return null;
		}
		try {
			String url = hosStr
							+ properties.getProerties(context, "login_url");
			HashMap<String, Object> params = addCommon(context);
			params.put("username", username);
			// The password is sent as Signature.MD5 of the input rather than as the plain
			// argument.
			params.put("password", Signature.MD5(password));
			params.put("sign", Signature.parse(context, params));
			InputStream is = HttpUtils.postByHttpClient(context, "login", url,
					params);
			JSONObject object = new JSONObject(StreamUtils.read(is));
			Print.out("login=="+object.toString());
			return object;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户修改密码
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            原密码
	 * @param password_new
	 *            新密码
	 * @return
	 * @throws Exception
	 */
	public JSONObject changePassword(String username, String password,
			String password_new) throws Exception {

		// Unlike most request methods, this one has no try/catch. Network, stream and JSON errors
		// propagate through throws Exception, and null is returned only when offline.
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}

		String url = hosStr
						+ properties.getProerties(context, "change_password_url");
		HashMap<String, Object> params = addCommon(context);

		params.put("username", username);
		params.put("password", password);
		params.put("newpassword", password_new);
		params.put("sign", Signature.parse(context, params));

		InputStream is = HttpUtils.postByHttpClient(context, "changePassword",
				url, params);
		JSONObject json = new JSONObject(StreamUtils.read(is));

		return json;
	}

	/**
	 * 找回密码
	 * 
	 * @param username
	 * @param email
	 * @return
	 */
	public JSONObject forgetPassword(String username, String email) {
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}
		// json stays null if anything before the parse fails, so the final return then gives null.
		JSONObject json = null;
		try {
			String url = hosStr
							+ properties
									.getProerties(context, "forget_password_url");
			HashMap<String, Object> params = addCommon(context);
			params.put("username", username);
			// The email argument is sent under "callnumber", the same key findPassword uses for
			// its phone number.
			params.put("callnumber", email);
			params.put("sign", Signature.parse(context, params));

			InputStream is = HttpUtils.postByHttpClient(context,
					"forgetPassword", url, params);
			json = new JSONObject(StreamUtils.read(is));
			Print.out("forgetPassword=="+json.toString());
			return json;
		} catch (Exception e) {
		     e.printStackTrace();
		}
		return json;

	}

	/**
	 * 修改密码提醒的状态值（接收）
	 * 
	 * @param username
	 * @return
	 */
	public JSONObject updatePasswordStatus(String username) {

		if (!CheckNetUtils.isNetworkConnected(context)) {

			if (handler != null)
				handler.post(runnable);
			return null;
		}

		JSONObject json = null;
		try {
			// The endpoint key is "ignore_change_url". The reply tells whether the password-change
			// reminder status was updated.
			String url = hosStr
							+ properties.getProerties(context, "ignore_change_url");
			HashMap<String, Object> params = addCommon(context);
			params.put("username", username);
			params.put("sign", Signature.parse(context, params));

			InputStream is = HttpUtils.postByHttpClient(context,
					"updatePasswordStatus", url, params);
			json = new JSONObject(StreamUtils.read(is));
			return json;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;

	}

	/**
	 * 获取本地保存的非第三方登录用户名
	 * 
	 * @return
	 */
	public ArrayList<String> getSavaUserNames() {
		// Reads the "user" file written by saveDataToXML, where each key is a user name and each
		// value is that user's JSON text.
		SharedPreferences sp = context.getSharedPreferences(
				"user", Context.MODE_PRIVATE);
		ArrayList<String> names = new ArrayList<String>();
		// The cast assumes every value in "user" is a String, which holds for entries written by
		// saveDataToXML.
		Map<String, String> params = (Map<String, String>) sp.getAll();
		Set<Map.Entry<String, String>> set = params.entrySet();
		Iterator<Map.Entry<String, String>> it = set.iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			String key = entry.getKey(); // 用户名

			String value = entry.getValue(); // 用户数据 JSON

			// An entry whose value is not valid JSON is printed and skipped, and the loop goes on.
			try {

				JSONObject jsonObject = new JSONObject(value);
				if (jsonObject != null) {
					JSONObject jsonData = jsonObject.optJSONObject("data");
					if(jsonData != null){
						// Entries without a "data" object, or with isOauth true inside it, are
						// left out. For example, key "tom" with {"data":{"isOauth":false}} or
						// {"data":{}} is listed, because a missing flag reads as false.
						boolean isOauth = jsonData.optBoolean("isOauth", false);
						if (!isOauth) {
	                            names.add(key);
						}						
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return names;
	}

	/**
	 * 获取当前自动登录的用户名
	 * 
	 * @param context
	 * @return
	 */
	public static String getCurrentName(Context context) {
		// Returns the "autoname" value of the "autoname" file, or "" when nothing is stored.
		SharedPreferences sp = context.getSharedPreferences(
				"autoname", Context.MODE_PRIVATE);
		if (sp != null) {
			String name = sp.getString("autoname", "");
			return name;
		} else {
			return "";
		}
	}

	/** 保存用户名到本地对应文件中 */
	public void saveUsernameByid(User user) {
		// Records a pair under "userid". The key is the given user's id, and the value is the name
		// of the user held by UserDeclare, not the name inside the argument.
		SharedPreferences HashUserSp = context.getSharedPreferences(
				"userid", Context.MODE_PRIVATE);
		// Nothing is written while the UserDeclare user has no name.
		if (UserDeclare.getUser(context).getUsername() != null) {
			String id = user.getUserid();
			String name = UserDeclare.getUser(context).getUsername();
			SharedPreferences.Editor editor = HashUserSp.edit();
			editor.putString(id, name);
			editor.commit();
		}
	}

	/**
	 * 保存简单的用户数据
	 * 
	 * @param data
	 */
	public void saveDataToXML(JSONObject data, String usernameKey) {
		SharedPreferences sp = context.getSharedPreferences(
				"user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Nothing is written when data is null or the key is null or empty.
		if (data != null && usernameKey != null && !usernameKey.equals("")) {
			Map<String, String> params = (Map<String, String>) sp.getAll();
			if (params != null) {
				Set<Map.Entry<String, String>> set = params.entrySet();
				Iterator<Map.Entry<String, String>> it = set.iterator();
				// The existing entries are put back into the editor unchanged, so the net effect
				// of the commit is adding or replacing one key.
				while (it.hasNext()) {
					Map.Entry<String, String> entry = it.next();
					editor.putString(entry.getKey(), entry.getValue());
				}
				// A second save for the same user name overwrites the first; entries stay unique
				// per name.
				editor.putString(usernameKey, data.toString());
				Print.out("saveDataToXML==保存了用户 " + usernameKey + "："
						+ data.toString());
				// commit writes synchronously on the calling thread.
				editor.commit();
			}
		}
	}

	/**
	 * 快速登录(自动注册游戏账号)
	 * 
	 * @return
	 */
	public JSONObject quickLogin() {
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}
		JSONObject json = null;
		try {
			String url = hosStr
							+ properties
									.getProerties(context, "register_quick_url");
			HashMap<String, Object> params = addCommon(context);
			// Only the common fields and the sign are sent; no user name or password goes with
			// this request.
			params.put("sign", Signature.parse(context, params));
			InputStream is = HttpUtils.postByHttpClient(context,
					"autoRegist", url, params);
			json = new JSONObject(StreamUtils.read(is));
			return json;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 保存 , 快速登录获得的用户JSON数据
	 * 
	 * @param quickLoginJson
	 *            返回数据
	 * @param isBinding
	 *            是否绑定账号，true绑定过,false未绑定
	 */
	public void saveQuickLoginData(String quickLoginJson, boolean isBinding) {
		SharedPreferences sp = context.getSharedPreferences(QUICK_LOGIN_PATH,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// A null JSON keeps the previously stored JSON, while the binding flag is always
		// overwritten.
		if (quickLoginJson != null) {
			editor.putString(QUICK_LOGIN_KEY, quickLoginJson);
		}
		editor.putBoolean(QUICK_LOGIN_BINDING_KEY, isBinding);
		editor.commit();
	}

	/**
	 * 获取本地存储的 , 快速登录获得的用户JSON数据
	 * 
	 * @return HashMap<String, Object>[Key:user_json 返回，Key:is_binding
	 *         是否绑定，true为绑定过，false为未绑定]
	 */
	public HashMap<String, Object> getQuickLoginData() {
		SharedPreferences sp = context.getSharedPreferences(QUICK_LOGIN_PATH,
				Context.MODE_PRIVATE);
		// Missing values come back as "" and false. The returned map always holds both keys.
		String quickLoginJson = sp.getString(QUICK_LOGIN_KEY, "");
		boolean isBinding = sp.getBoolean(QUICK_LOGIN_BINDING_KEY, false);

		HashMap<String, Object> quickLoginDatas = new HashMap<String, Object>();
		quickLoginDatas.put(QUICK_LOGIN_KEY, quickLoginJson);
		quickLoginDatas.put(QUICK_LOGIN_BINDING_KEY, isBinding);

		return quickLoginDatas;
	}

	/**
	 * 创建公共请求参数
	 * 
	 * @param context
	 * @return
	 */
	public static HashMap<String, Object> addCommon(Context context) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The timestamp is device time in seconds plus the lag from WebUtil.getAPISystemTime. For
		// example, a device time of 1000 with a lag of 30 gives "1030".
		long lag = WebUtil.getAPISystemTime(context);
		long timetemp = System.currentTimeMillis() / 1000;
		if (lag != 0) {
			timetemp += lag;
		}
		params.put("mobile", "android");
		params.put("phoneid", DeviceUtils.getPhoneId(context));

		params.put("timestamp", timetemp + "");
		params.put("pvc", context.getString(RHelper.getStringResIDByName(context,
				"com_game_pvc")));
		// Game and channel are added only after a constructor has loaded appInfo.
		if (appInfo != null) {
			params.put("game", (appInfo.metaData.getString("com_game_name")));
			String channel = appInfo.metaData.getString("com_game_channel");
			// 渠道值去掉前两个字符
			String channelCode = channel.substring(2, channel.length());
			params.put("channel", channelCode);
			Print.out("游戏名：" + (appInfo.metaData.getString("com_game_name")));
		}

		return params;
	}

	/**
	 * Created in the constructor and posted to the handler whenever a request finds no network.
	 */
	Runnable runnable;

	/**
	 * 上传区服
	 * 
	 * @param context
	 */
	static void setServer(Context context) {
		// Upload step run on the worker thread started by the public overload. It reads the server
		// id from the UserDeclare user, so that value must be set before this runs.
		PropertiesUtils properties = new PropertiesUtils();
		String url = hosStr + properties.getProerties(context, "setServer_url");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(UserManager.addCommon(context));
		// The user name comes from the "autoname" preferences, not from the UserDeclare user.
		params.put("username", getCurrentName(context));
		params.put("logintime", UserDeclare.getUser(context).getLogintime());
		params.put("serverid", UserDeclare.getUser(context).getServerid());
		params.put("sign", Signature.parse(context, params));
		try {
			InputStream is = HttpUtils.postByHttpClient(context, "setServer",
					url, params);
			String json = WebUtil.read(is);
			Print.out("setServer==" + json);

		} catch (Exception e) {
			// Failures are only printed; there is no retry and the caller is not told.
			e.printStackTrace();
		}
	}

	/**
	 * 设置区服
	 * 
	 * @param context
	 * @param serverid
	 * @param servername
	 */
	public static void setServer(final Context context, final String serverid,
			final String servername) {

		// Offline callers get the toast directly through Toasts instead of through a handler,
		// since this static method has none.
		if (!CheckNetUtils.isNetworkConnected(context)) {
			Toasts.makeText(
					context,
					context.getString(RHelper.getStringResIDByName(context,
							"pgame_sdk_text_no_net")));
			return;
		}

		// A null server id or a logged-out state returns without changing any stored value.
		if (serverid == null) {
			return;
		}
		
		if(!UserDeclare.isLogin(context)){
			return;
		}

		// Local state is updated before the upload starts, so the worker reads the new ids. A
		// failed upload does not roll them back.
		UserDeclare.setServerid(context, serverid);
		UserDeclare.setServerName(context, servername);
		UserDeclare.getUser(context).setServerid(serverid);
		UserDeclare.getUser(context).setServerName(servername);

		// The network call runs on a new thread and nothing waits for it, so the method returns
		// before the server is told.
		new Thread(new Runnable() {
			@Override
			public void run() {
				setServer(context);
			}
		}).start();
	}

	/**
	 * 上传角色
	 * 
	 * @param context
	 */
	static void setRole(Context context) {
		// Upload step for setRole, run on its worker thread. It reads role id and name from the
		// UserDeclare user set just before.
		PropertiesUtils properties = new PropertiesUtils();
		String url = hosStr + properties.getProerties(context, "setRole_url");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(UserManager.addCommon(context));
		params.put("username", getCurrentName(context));
		params.put("logintime", UserDeclare.getUser(context).getLogintime());
		params.put("roleid", UserDeclare.getUser(context).getRoleid());
		params.put("rolename", UserDeclare.getUser(context).getRolename());
		params.put("sign", Signature.parse(context, params));
		try {
			InputStream is = HttpUtils.postByHttpClient(context, "setRole", url,
					params);
			String json = WebUtil.read(is);
			Print.out("setRole==" + json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置角色
	 * 
	 * @param context
	 * @param roleid
	 * @param rolename
	 */
	public static void setRole(final Context context, String roleid,
			String rolename) {
		// Same offline handling as setServer, but there is no null check on roleid, so a null id
		// is stored and uploaded.
		if (!CheckNetUtils.isNetworkConnected(context)) {
			Toasts.makeText(
					context,
					context.getString(RHelper.getStringResIDByName(context,
							"pgame_sdk_text_no_net")));
			return;
		}
		if(!UserDeclare.isLogin(context)){
			return;
		}

		// UserDeclare storage and the in-memory user are both updated before the thread starts.
		UserDeclare.setRole(context, rolename);
		UserDeclare.setRoleID(context, roleid);
		UserDeclare.getUser(context).setRoleid(roleid);
		UserDeclare.getUser(context).setRolename(rolename);

		new Thread(new Runnable() {
			@Override
			public void run() {
				setRole(context);
			}
		}).start();
	}

	/**
	 * 本地获取用户类
	 * 
	 * @param context
	 * @param userName
	 * @return
	 */
	public User getUser(Context context, String userName) {
		// Returns null when there is no entry under userName or when its text is not valid JSON;
		// otherwise it returns the result of parseJSON.
		SharedPreferences sp = context.getSharedPreferences(
				"user", Context.MODE_PRIVATE);
		String userDataJson;
		User user = null;
		try {
			userDataJson = sp.getString(userName, "");
			if (!userDataJson.equals("")) {
				JSONObject object = new JSONObject(userDataJson);
				user = parseJSON(object);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;

	}

	/**
	 * JSON解析 ，返回USER
	 * 
	 * @param data
	 * @return
	 */

	public User parseJSON(JSONObject data) {
		// Returns null only for null input. Any other input gives a User, even when parseUser
		// throws midway; fields set before the failure are kept.
		User user = null;
		if (data == null) {
			return user;
		}
		user = new User();
		try {
			parseUser(data, user);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	/***
	 * 解析返回USER
	 * 
	 * @param object
	 * @return
	 */
	public User parseJSON(String object) {
		// Invalid JSON text still yields an empty User rather than null, because the User is
		// created before parsing.
		JSONObject data;
		User user = null;
		if (object == null) {
			return user;
		}
		user = new User();
		try {
			data = new JSONObject(object);
			parseUser(data, user);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return user;
	}

	/**
	 * 解析出USER信息
	 * 
	 * @param data
	 * @param user
	 * @throws JSONException
	 */
	private void parseUser(JSONObject data, User user) throws JSONException {
		// Top-level fields are always set, with "" and 0 when absent, before the nested data is
		// looked at.
		String aValue = data.optString("a");
		String message = data.optString("message"); // 登陆提示消息
		int code = data.optInt("code"); // 返回码
		user.setA(aValue);
		user.setMessage(message);
		user.setCode(code);

		String dataJSON = data.optString("data");
		if (dataJSON == null) {
			return;
		}
		// "data" is read as text and parsed again. When it holds a nested object, optString
		// returns that object's JSON text. A non-object value such as an array makes new
		// JSONObject throw, and the callers catch that.
		if (!dataJSON.equals("")) {
			JSONObject userData = new JSONObject(dataJSON);
			String accesstoken = userData.optString("accesstoken");
			int account_status = userData.optInt("account_status");
			String channel = userData.optString("channel");
			String logintime = userData.optString("logintime");
			String nickname = userData.optString("nickname"); // 昵称
			String openuid = userData.optString("openuid"); // 第三方用户 ID
			String password = userData.optString("password");
			String roleid = userData.optString("roleid"); // 角色 id
			String rolename = userData.optString("rolename"); // 角色名称
			String serverid = userData.optString("serverid"); // 服务器ID
			String sex = userData.optString("sex"); // 性别
			String sign = userData.optString("sign");
			String userid = userData.optString("userid"); // 用户ID
			String username = userData.optString("username"); // 用户名
			String bind_username = userData.optString("bind_username"); // 绑定用户名
			String game = userData.optString("game"); // 游戏名称
			// bind_phone defaults to "0" when absent, while the other string fields default to "".
			String bind_phone = userData.optString("bind_phone", "0");
			String is_bind = userData.optString("is_bind");
			user.setAccesstoken(accesstoken);
			user.setAccount_status(account_status);
			user.setChannel(channel);
			user.setLogintime(logintime);
			user.setNickname(nickname);
			user.setOpenuid(openuid);
			user.setPassword(password);
			user.setRoleid(roleid);
			user.setRolename(rolename);
			user.setServerid(serverid);
			user.setSex(sex);
			user.setSign(sign);
			user.setUserid(userid);
			user.setUsername(username);
			user.setBind_username(bind_username);
			user.setGame(game);
			user.setBind_phone(bind_phone);
			user.setIsBind(is_bind);
			// isOauth defaults to false when absent.
			user.setOauth(userData.optBoolean("isOauth"));
		}
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public HashMap<String, Object> getUserParams() {
		// The user name prefers the saved account's name and falls back to the "autoname" value.
		// For example, autoname "tom" with no saved entry gives "tom". Token, nickname and
		// timestamp come from the UserDeclare user.
		User user = UserDeclare.getUser(context);
		HashMap<String, Object> map = new HashMap<String, Object>();
		String name = UserManager.getCurrentName(context);
		User localUser = getUser(context, name);
		if (localUser != null) {
			Print.out("getUserParams==user.getUsername(): " + localUser.getUsername());
			map.put("username", localUser.getUsername());
		} else {
			map.put("username", name);
		}
		map.put("accesstoken", user.getAccesstoken());
		map.put("nickname", user.getNickname());
		map.put("timestamp", user.getLogintime());
		return map;
	}

	/**
	 * 用户是否绑定
	 * 
	 * @param username
	 * @param password
	 * @param email
	 * @return
	 */
	public JSONObject bindingCheck(String username, String password, String email) {

		// No connectivity check is made here. Failures are printed and null is returned.
		PropertiesUtils properties = new PropertiesUtils();
		String url = hosStr
						+ properties.getProerties(context, "bindingCheck_url");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(UserManager.addCommon(context));
		params.put("username", username);
		params.put("password", password);
		params.put("email", email);
		params.put("sign", Signature.parse(context, params));
		JSONObject object = null;
		try {
			InputStream is = HttpUtils.postByHttpClient(context, "bindingCheck",
					url, params);
			String json = WebUtil.read(is);
			object = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;

	}

	/**
	 * 将QucikLogin 账号信息绑定到程序
	 * 
	 * @param pname
	 *            新用户名
	 * @param password
	 *            密码
	 * @param bindingname
	 *            QuckLogin 用户名
	 * @return
	 */
	public JSONObject bindingQuickLoginData(String pname, String password,
			String bindingname) {

		// Uses the same "binding_account_url" endpoint as bindingAccount, but sends no email.
		// oldusername carries the quick login name being bound.
		PropertiesUtils properties = new PropertiesUtils();
		String url = hosStr
						+ properties.getProerties(context, "binding_account_url");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(UserManager.addCommon(context));
		params.put("username", pname);
		params.put("password", password);
		params.put("oldusername", bindingname);
		params.put("sign", Signature.parse(context, params));
		JSONObject object = null;
		try {
			InputStream is = HttpUtils.postByHttpClient(context,
					"bindingAutoRegs", url, params);
			String json = WebUtil.read(is);
			Print.out("bindingQuickLoginData==" + json);
			object = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * @param pname
	 *            新用户名
	 * @param password
	 *            密码
	 * @return
	 */
	public JSONObject bindingAccount(String pname, String password,
			String email, String bindingname) {
		// Same request as bindingQuickLoginData, with an email field added. Any failure returns
		// null.
		PropertiesUtils properties = new PropertiesUtils();
		String url = hosStr
						+ properties.getProerties(context, "binding_account_url");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(UserManager.addCommon(context));
		params.put("username", pname);
		params.put("password", password);
		params.put("email", email);
		params.put("oldusername", bindingname);
		params.put("sign", Signature.parse(context, params));
		JSONObject object = null;
		try {
			InputStream is = HttpUtils.postByHttpClient(context, "bindingAccount",
					url, params);
			String json = WebUtil.read(is);
			Print.out("bindingAccount==" + json);
			object = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object;
	}

	/**
	 * 发送心跳
	 * 
	 * @param note
	 */
	public void heartbeatReporting(Note note) {
		// No connectivity check is made. The reply is only printed, so a failed heartbeat leaves
		// no trace beyond the log.
		PropertiesUtils properties = new PropertiesUtils();
		String url = hosStr
						+ properties.getProerties(context, "heartbeatReporting_url");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(UserManager.addCommon(context));
		params.put("username", note.getUsername());
		params.put("server", note.getServer());
		params.put("role", note.getRole());
		params.put("roleid", note.getRoleid());
		params.put("phonebrand", note.getPhonebrand());
		params.put("version", note.getVersion());
		params.put("resolution", note.getResolution());
		// The server field "status" takes the note's state value.
		params.put("status", note.getState());
		params.put("accesstoken", note.getAccesstoken());

		params.put("sign", Signature.parse(context, params));

		try {

			InputStream is = HttpUtils.postByHttpClient(context,
					"heartbeatReporting", url, params);

			String json = WebUtil.read(is);

			Print.out("heartbeatReporting==" + (json != null ? json : "null"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取SDK运行配置（心跳、支付开关等）
	 * 
	 * @return
	 */
	public String getSdkRuntimeConf() {
		// Returns the raw reply text for parseCof. It returns null when offline or when the
		// request fails.
		if (!CheckNetUtils.isNetworkConnected(context)) {

			if (handler != null)
				handler.post(runnable);
		} else {
			PropertiesUtils properties = new PropertiesUtils();
			String url = hosStr
							+ properties.getProerties(context, "getSdkRuntimeConf_url");
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.putAll(UserManager.addCommon(context));
			params.put("sign", Signature.parse(context, params));
			try {

				InputStream is = HttpUtils.postByHttpClient(context,
						"getSdkRuntimeConf", url, params);

				String json = WebUtil.read(is);

				return json;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 解析获取的配置参数并保存到本地
	 * 
	 * @param data
	 *            String类型数据
	 */
	public void parseCof(String data) {

		// Null or empty input leaves the stored configuration untouched.
		if (data == null || data.equals("")) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences(
				"cof", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The editor is committed in finally. Values put before an exception are still saved; for
		// example, a malformed push_adv keeps everything written above it.
		try {
			JSONObject json = new JSONObject(data);
			// getString throws when "data" is missing, so the commit in finally then saves nothing
			// new.
			JSONObject jsonObject = new JSONObject(json.getString("data"));

			String session_id = jsonObject.optString("session_id");

			// An empty session id keeps the previously stored one.
			if (!session_id.equals(""))
				editor.putString("session_id", session_id);

			String logger = jsonObject.optString("logger");

			// Only the value "1" turns on Print output; any other value, including a missing key,
			// turns it off. Printing changes at once, not only after the commit.
			if ("1".equals(logger)) {

				editor.putBoolean("logger", true);
				Print.setIsAcceptPrint(true);
			} else {

				editor.putBoolean("logger", false);
				Print.setIsAcceptPrint(false);

			}

			String timestamp = jsonObject.optString("timestamp");
			// The lag is stored in seconds as server time minus device time. For example, server
			// 1000 and device 970 give 30. A non-numeric value makes Long.valueOf throw, and the
			// keys after it are not written.
			if (!timestamp.equals("") && !"null".equals(timestamp)) {
				Print.out("timestamp: " + timestamp);
				long timeServer = Long.valueOf(timestamp);
				long timeLoad = System.currentTimeMillis() / 1000;
				long lag = timeServer - timeLoad;
				Print.out("服务端时间：" + timeServer);
				Print.out("本手机时间：" + timeLoad);
				Print.out("保存时差：" + lag);
				editor.putLong("lag", lag);
			}

			// These keys are written even when empty, which overwrites earlier values with "".
			String payment = jsonObject.optString("payment");
			editor.putString("payment", payment);

			String heartbeat_frequency = jsonObject
					.optString("heartbeat_frequency");
			if (!heartbeat_frequency.equals("")) {
				editor.putString("heartbeat_frequency",
						heartbeat_frequency);
			}
			String facebookFunsUrl = jsonObject.optString("fb_site");
			editor.putString("fb_site", facebookFunsUrl);

			String agreementSite = jsonObject.optString("agreement_site");
			editor.putString("agreement_site", agreementSite);

			String serviceQQ = jsonObject.optString("service_qq");
			editor.putString("service_qq", serviceQQ);

			String serviceEmail = jsonObject.optString("service_email");
			editor.putString("service_email", serviceEmail);

			String officialSite = jsonObject.optString("official_site");
			editor.putString("official_site", officialSite);

			String serviceTel = jsonObject.optString("service_tel");
			editor.putString("service_tel", serviceTel);

			String notification = jsonObject.optString("setNotification");
			editor.putString("setNotification", notification);

			String title = jsonObject.optString("setTitle");
			editor.putString("setTitle", title);

			String titleUrl = jsonObject.optString("setTitleUrl");
			editor.putString("setTitleUrl", titleUrl);

			String text = jsonObject.optString("setText");
			editor.putString("setText", text);

			String url = jsonObject.optString("setUrl");
			editor.putString("setUrl", url);

			String isRation = jsonObject.optString("isration", "0");
			Print.out("isRation==" + isRation);
			// Only the value "1" stores true; any other value, including the default "0", stores
			// false.
			if ("1".equals(isRation)) {
				editor.putBoolean("isRation", true);
			} else {
				editor.putBoolean("isRation", false);
			}

			String visible_float = jsonObject.optString("visible_float");
			editor.putString("visible_float", visible_float);

			String str_push_adv = jsonObject.optString("push_adv");
			Print.out("str_push_adv==" + str_push_adv);
			// Returning here still runs the finally block, so every value put above is committed.
			if (str_push_adv == null || "".equals(str_push_adv)) {
				return;
			}

			JSONArray jsonArray = new JSONArray(str_push_adv);

			JSONObject json_push_adv;

			String image, android_link;

			// Every element writes the same "image" and "android_link" keys, so only the last
			// element's values remain. With two ads, the second one's values are stored.
			for (int i = 0; i < jsonArray.length(); i++) {

				json_push_adv = jsonArray.getJSONObject(i);
				image = json_push_adv.optString("image");
				android_link = json_push_adv
						.optString("android_link");

				editor.putString("image", image);
				editor.putString("android_link", android_link);

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			editor.commit();
		}
	}

	/**
	 * 根据Key获取存储的配置值
	 * 
	 * @param key
	 *            存放数据对应的的键
	 * @return
	 */
	public String getConfByKey(String key) {
		// Reads string values only. Keys stored as booleans or longs ("logger", "isRation", "lag")
		// make SharedPreferences.getString throw a ClassCastException.
		SharedPreferences sp = context.getSharedPreferences(
				"cof", Context.MODE_PRIVATE);
		String value = sp.getString(key, "");
		return value;
	}

	/**
	 * 获取充值记录
	 * 
	 * @return
	 * @throws Exception
	 */
	public ArrayList<HashMap<String, Object>> getDepositsRecord()
			throws Exception {

		// Network and JSON errors propagate through throws Exception. Null is returned when
		// offline, on an empty reply or when there are no records.
		if (!CheckNetUtils.isNetworkConnected(context)) {
			if (handler != null)
				handler.post(runnable);
			return null;
		}

		ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
		hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
		String url = hosStr
						+ properties.getProerties(context, "deposits_url");

		HashMap<String, Object> params = addCommon(context);
		params.put("username", getCurrentName(context));
		params.put("sign", Signature.parse(context, params));

		InputStream is = HttpUtils.postByHttpClient(context,
				"payRecord", url, params);

		String result = StreamUtils.read(is);

		if (result == null || result.equals("")) {
			return null;
		}
		JSONObject jsonObjects = new JSONObject(result);
		String data = jsonObjects.optString("data", "");
		// "[]", "", and "null" all mean no records and give null rather than an empty list.
		if (data.equals("[]") || data.equals("") || "null".equals(data)
				|| data == null) {
			return null;
		}

		// getJSONArray throws when "data" holds an object instead of an array.
		JSONArray jsonArray = jsonObjects.getJSONArray("data");
		JSONObject jsonObject = null;
		HashMap<String, Object> hashMap;
		final int len = jsonArray.length();
		for (int i = 0; i < len; i++) {
			jsonObject = jsonArray.getJSONObject(i);

			hashMap = new HashMap<String, Object>();

			// Server keys are renamed with the "deposit_record_" prefix; "paycode" becomes
			// "deposit_record_way". Missing values become "".
			hashMap.put("deposit_record_game", jsonObject.optString("game", ""));
			hashMap.put("deposit_record_way",
					jsonObject.optString("paycode", ""));
			hashMap.put("deposit_record_gold",
					jsonObject.optString("gold", ""));
			hashMap.put("deposit_record_money", jsonObject.optString("money",
					""));
			hashMap.put("deposit_record_time", jsonObject.optString("time", ""));

			arrayList.add(hashMap);

		}

		return arrayList;
	}

	/**
	 * 异常上报
	 * 
	 * @param networkError
	 * @return
	 */
	public String networkerror(NetworkError networkError) {

		if (!CheckNetUtils.isNetworkConnected(context)) {

			if (handler != null)
				handler.post(runnable);
			return null;
		}

		PropertiesUtils properties = new PropertiesUtils();
		String url = hosStr
						+ properties.getProerties(context, "networkerror_url");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(UserManager.addCommon(context));
		// The four fields are copied straight from the NetworkError's public fields before
		// signing.
		params.put("time", networkError.ntime);
		params.put("action", networkError.naction);
		params.put("code", networkError.ncode);
		params.put("status", networkError.nstatus);
		params.put("sign", Signature.parse(context, params));

		try {

			InputStream is = HttpUtils.postByHttpClient(context,
					"catchNetworkError", url, params);

			String json = WebUtil.read(is);

			Print.out("networkerror==" + (json != null ? json : "null"));

			// The raw reply text is returned, or null when the request throws.
			return json;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 找回密码
	 * 
	 * @return
	 */
	public JSONObject findPassword(String userName, String callNumber) {

		if (!CheckNetUtils.isNetworkConnected(context)) {

			if (handler != null)
				handler.post(runnable);
			return null;
		}
		// 判断号码是否为空

		if (isEmpty(callNumber)) {
			// An empty or null number returns null without a request; the user name is not
			// checked.
			return null;
		}
		// Same endpoint key as forgetPassword, but the host is read again from resources first.
		hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
		String url = hosStr
				+ properties.getProerties(context, "forget_password_url");
		HashMap<String, Object> params = addCommon(context);
		params.put("callnumber", callNumber);
		params.put("username", userName);
		params.put("sign", Signature.parse(context, params));
		try {
			InputStream is = HttpUtils.postByHttpClient(context, "findPasswordError", url, params);
			JSONObject json = new JSONObject(StreamUtils.read(is));
			return json;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/** 判断字符串是否为空串 */
	public boolean isEmpty(String str) {

		// Only null and "" count as empty; a string of spaces does not.
		return (str == null || "".equals(str));
	}

	/** 获取手机验证码 */
	public JSONObject getSmsCode(String phoneNum) throws Exception {

		// The user name sent is the current "autoname" value. Request and parse errors propagate
		// to the caller.
		if (!CheckNetUtils.isNetworkConnected(context)) {

			if (handler != null)
				handler.post(runnable);
			return null;
		} else {
			// 号码为空
			if (isEmpty(phoneNum)) {

				return null;
			} else {
				hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
				String url = hosStr
						+ properties.getProerties(context, "get_sms_code_url");
				HashMap<String, Object> params = addCommon(context);
				params.put("phoneNum", phoneNum);
				params.put("username", getCurrentName(context));
				params.put("sign", Signature.parse(context, params));

				InputStream is = HttpUtils.postByHttpClient(context, "getSmsCodeError", url, params);

				JSONObject json = new JSONObject(StreamUtils.read(is));// 返回json对象
				return json;

			}

		}

	}

	/** 获取手机验证码（注册用） */
	public JSONObject getSmsCodeForRegister(String phoneNum) throws Exception {

		if (!CheckNetUtils.isNetworkConnected(context)) {

			if (handler != null)
				handler.post(runnable);
			return null;
		} else {
			// 号码为空
			if (isEmpty(phoneNum)) {

				return null;
			} else {
				hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
				String url = hosStr
						+ properties.getProerties(context, "get_sms_code_url");
				HashMap<String, Object> params = addCommon(context);
				params.put("phoneNum", phoneNum);
				// For registration, the phone number is also sent as the user name, since no
				// account exists yet.
				params.put("username", phoneNum);
				params.put("sign", Signature.parse(context, params));

				InputStream is = HttpUtils.postByHttpClient(context, "getSmsCodeError", url, params);

				JSONObject json = new JSONObject(StreamUtils.read(is));// 返回json对象
				return json;

			}

		}

	}

	/** 验证手机验证码 */
	public JSONObject valSmsCode(String phoneNum, String veriCode)
			throws Exception {
		// There is no connectivity check, so offline failures surface as exceptions from the
		// request or the parse.
		hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
		String url = hosStr
						+ properties.getProerties(context, "val_sms_code_url");
		HashMap<String, Object> params = addCommon(context);
		params.put("phoneNum", phoneNum);
		params.put("veriCode", veriCode);
		params.put("username", getCurrentName(context));
		params.put("sign", Signature.parse(context, params));

		InputStream is = HttpUtils.postByHttpClient(context, "valSmsCode",
				url, params);

		JSONObject json = new JSONObject(StreamUtils.read(is));// 返回json对象

		return json;
	}

	/** 验证手机验证码（注册用，以手机号作为用户名） */
	public JSONObject valSmsCodeForRegister(String phoneNum, String veriCode)
			throws Exception {
		hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
		String url = hosStr
						+ properties.getProerties(context, "val_sms_code_url");
		HashMap<String, Object> params = addCommon(context);
		params.put("phoneNum", phoneNum);
		params.put("veriCode", veriCode);
		// The phone number doubles as the user name, matching getSmsCodeForRegister.
		params.put("username", phoneNum);
		params.put("sign", Signature.parse(context, params));

		InputStream is = HttpUtils.postByHttpClient(context, "valSmsCode",
				url, params);

		JSONObject json = new JSONObject(StreamUtils.read(is));// 返回json对象

		return json;
	}

	/** 提交分享成功 */
	public void submitShareSuccess(String shareType) {
		// The reply stream is not read; only exceptions are caught and printed.
		hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
		String url = hosStr
						+ properties.getProerties(context, "share_record_url");
		HashMap<String, Object> params = addCommon(context);
		params.put("alias", shareType);// 分享平台
		params.put("username", getCurrentName(context));
		params.put("sign", Signature.parse(context, params));
		try {

			HttpUtils.postByHttpClient(context, "SubmitShareSuccess",
					url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传成就
	 * 
	 * @param rank
	 * @throws Exception
	 */
	public static void setRank(final Context context, final String rank)
			throws Exception {

		// The method returns at once and its errors are caught inside the thread, so the declared
		// exception is not thrown by the shown body.
		new Thread() {
			@Override
			public void run() {

				try {
					PropertiesUtils properties = new PropertiesUtils();
					String url = hosStr
							+ properties.getProerties(context, "rank_url");
					HashMap<String, Object> params = addCommon(context);
					params.put("rank", rank);
					params.put("username",
							UserManager.getCurrentName(context));
					params.put("sign", Signature.parse(context, params));

					HttpUtils.postByHttpClient(context, "submitRank", url,
							params);

				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("submitRank异常");
				}
			}
		}.start();

	}

	/**
	 * 第三方登陆 openid 打开时传递参数
	 * 
	 * @param openid
	 *            第三方平台用户id,登录时候传递
	 * @param openinfo
	 *            第三方平台用户认证信息，
	 * @param type
	 * 
	 * @return
	 */

	public JSONObject openLogin(String openid, String openinfo, String type) {
		// Sends openid, openinfo and type to the same "openid_url" endpoint as the five-argument
		// overload, with no connectivity check. Any failure returns null.
		hosStr = context.getResources().getString(RHelper.getStringResIDByName(context, "domain_host"));
		String url = hosStr
						+ properties.getProerties(context, "openid_url");
		// The URL is printed through System.out rather than Print, so it appears whatever the
		// logger setting is.
		System.out.println("openLogin---url---:" + url);
		HashMap<String, Object> params = addCommon(context);
		params.put("openid", openid);
		params.put("openinfo", openinfo);
		params.put("type", type);
		params.put("sign", Signature.parse(context, params));
		JSONObject object = null;
		try {
			InputStream is = HttpUtils.postByHttpClient(context, "openLogin",
					url, params);
			object = new JSONObject(StreamUtils.read(is));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object;
	}

}
