/*
 * Base activity for SDK screens that looks up layouts, views and strings by resource name through
 * RHelper, so screens refer to resources by name rather than by R ids.
 */
package com.welnoTec.gamesdk;

import android.app.Activity;
import android.view.View;

import com.welnoTec.gamesdk.util.RHelper;
import com.welnoTec.gamesdk.util.Toasts;

/** SDK 界面的基类：按名称查找布局、控件与字符串 */
public class BaseActivity extends Activity {

	public int findLayoutIdByName(String name) {
		return RHelper.getLayoutResIDByName(this, name);
	}

	public int findViewIdByName(String name) {
		return RHelper.getIdResIDByName(this, name);
	}

	public View findViewByName(String name) {
		return findViewById(findViewIdByName(name));
	}

	/** 取名为 name 的字符串，后面接上 value */
	public String findtAndMergeString(String name, String value) {
		// value is appended to the resolved text, so a label "Email: " with value x gives "Email:
		// x". A null value appears as the text "null".
		return getString(RHelper.getStringResIDByName(this, name)) + value;
	}

	public void showToast(String text) {
		// Shows the text as a toast through the Toasts helper.
		Toasts.makeText(this, text);
	}
}
