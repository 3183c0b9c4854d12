/*
 * Looks up one key in a properties file bundled in the app's assets, opening and parsing the file
 * again on each call.
 */
package com.welnoTec.gamesdk.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
	public String getProerties(Context mContext, String key) {

		Properties pps = new Properties();
		String value = "";
		try {
			InputStream in = mContext.getAssets().open("pgamesdk_conf.properties");
			pps.load(in);
			// A missing key returns null here; the empty default is returned only if opening or
			// loading throws.
			value = pps.getProperty(key);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}
