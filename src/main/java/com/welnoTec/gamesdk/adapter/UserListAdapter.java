/*
 * Adapts a list of saved account names to plain TextViews for a list view. Each row shows the name
 * at its position. New rows get a fixed text size and a height scaled from the screen height.
 */
package com.welnoTec.gamesdk.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnoTec.gamesdk.view.ViewSize;

import java.util.ArrayList;

/** 登录界面中保存过的账号列表 */
public class UserListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> names;
	private DisplayMetrics dm;
	private int textSize;

	public UserListAdapter(Context context, ArrayList<String> names, DisplayMetrics dm, int textSize) {
		this.context = context;
		this.names = names;
		this.dm = dm;
		this.textSize = textSize;
	}

	/**
	 * Only swaps the reference. The list redraws when the caller calls notifyDataSetChanged.
	 */
	public void setUserNameList(ArrayList<String> names) {
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		// Recycled rows already carry their size and height, so only new rows are set up. The text
		// is set on every call.
		if (tv == null) {
			tv = new TextView(context);
			tv.setTextSize(textSize);
			// The height is screen height times the design row height over the design height. For
			// example, a row of one tenth of H on a 1920-pixel screen is 192 pixels.
			tv.setHeight((int) (dm.heightPixels * ViewSize.H_userlist_item / ViewSize.H));
		}
		tv.setText(names.get(position));
		return tv;
	}
}
