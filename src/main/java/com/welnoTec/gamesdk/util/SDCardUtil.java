/*
 * Stores one file per account under pgamesdk/users in the internal files directory. Each file is
 * named by the username and holds that account's JSON. Names come from the directory listing, JSON
 * is read back by name, and the latest account is the file modified most recently.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;

import com.welnoTec.gamesdk.log.Print;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/** 保存的账号（一个账号一个文件，文件名为用户名，内容为登录返回的 JSON，含令牌），放在应用私有目录，其他应用读不到 */
public class SDCardUtil {

	private File dir;

	public SDCardUtil(Context context) {
		dir = new File(context.getFilesDir(), "pgamesdk/users");
	}

	public void saveDataBySDCard(JSONObject data, String username) {
		// The folder may not exist yet. Saving under an existing name overwrites that file and
		// makes it the newest.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, username))) {
			out.write(data.toString().getBytes("UTF-8"));
		} catch (IOException e) {
			Print.out("保存账号文件失败: " + e);
		}
	}

	public ArrayList<String> getAllName(Context context) {
		String[] names = dir.list();
		// list returns null when the folder is missing, and that becomes an empty list.
		return names == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(names));
	}

	/** 账号的 JSON，没有则为 null */
	public String getJsonByName(String username) {
		File file = new File(dir, username);
		if (!file.exists()) {
			return null;
		}
		try {
			return StreamUtils.read(new FileInputStream(file));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 最近保存的账号 */
	public String getFristNameBySDCard(ArrayList<String> names, Context context) {
		String first = null;
		// Starts below any real time. lastModified gives 0 for a missing file, so with only
		// missing files the first name wins. An empty list returns null.
		long time = -1;
		for (String name : names) {
			long modified = new File(dir, name).lastModified();
			if (modified > time) {
				time = modified;
				first = name;
			}
		}
		return first;
	}
}
