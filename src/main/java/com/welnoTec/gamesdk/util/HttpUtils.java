/*
 * POSTs form-encoded parameters and returns the response stream. Each failure is recorded in the
 * local error database and then rethrown, so callers still receive the IOException.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;

import com.welnoTec.gamesdk.db.DBManager_NetworkError;
import com.welnoTec.gamesdk.entity.NetworkError;
import com.welnoTec.gamesdk.log.Print;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

	private static final int TIMEOUT = 10000;

	/**
	 * 以表单方式 POST 参数，返回应答的输入流；失败的请求记入 DBManager_NetworkError
	 *
	 * @param action
	 *            请求名，失败时记录
	 */
	public static InputStream postByHttpClient(Context context, String action,
			String url, HashMap<String, Object> params) throws IOException {
		StringBuilder body = new StringBuilder();
		// Keys and values are URL-encoded in UTF-8, and a null value becomes empty. For example,
		// name "a b" and age null give name=a+b&age=, in whatever order the HashMap yields.
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			Object value = entry.getValue();
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
		}
		// Stays -1 when the failure comes before any reply, such as a connect timeout, so the
		// record separates unreachable servers from HTTP errors.
		int code = -1;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			code = conn.getResponseCode();
			// Any status other than 200, other 2xx codes included, becomes an IOException and
			// takes the same recording path.
			if (code != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			// The caller owns the returned stream and must close it. StreamUtils.read does so.
			return conn.getInputStream();
		} catch (IOException e) {
			Print.out(action + " 请求失败: " + e);
			NetworkError error = new NetworkError();
			// Seconds since the epoch, stored as a string.
			error.ntime = System.currentTimeMillis() / 1000 + "";
			error.naction = action;
			error.ncode = code + "";
			error.nstatus = e.toString();
			// A connection is opened for each failure and closed right after the insert.
			DBManager_NetworkError db = new DBManager_NetworkError(context);
			db.add(error);
			db.closeDB();
			throw e;
		}
	}
}
