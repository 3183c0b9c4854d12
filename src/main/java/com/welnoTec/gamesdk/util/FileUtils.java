package com.welnoTec.gamesdk.util;

import android.os.Environment;

public class FileUtils {

	/** SD 卡是否可用 */
	public static boolean checkSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
