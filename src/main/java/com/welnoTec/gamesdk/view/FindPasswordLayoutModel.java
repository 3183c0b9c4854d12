/*
 * Sizes the password-recovery screen to the current display: the root layout's width is a fixed
 * share of the screen width, and its height is that width times a fixed ratio. Each child widget
 * is looked up by name in the hosting activity. Its design width, height, left and top offsets are
 * then passed to ScreenUtils.reset together with the root's computed pixel size (w, h) and the
 * root's design size (W, H). Most children also get a text size rescaled through resetTextSize.
 * All work happens once in the constructor, and the public fields keep the looked-up views for the
 * caller to wire up.
 */
package com.welnoTec.gamesdk.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoTec.gamesdk.BaseActivity;
import com.welnoTec.gamesdk.util.ScreenUtils;

/**
 * 找回密码界面，已经进行屏幕适配
 */
public class FindPasswordLayoutModel extends ViewModel {

	public EditText et_findpass_input_username;
	public EditText et_findpass_input_phone;
	public Button btn_findpass_ok;
	public Button btn_findpass_back;
	public TextView text_registerbp_back2login;
	public Button btn_findpass_customer;

	public FindPasswordLayoutModel(Context mContext, RelativeLayout rl_findpass_root, DisplayMetrics dm) {
		// The context must be a BaseActivity, because views are found through its findViewByName;
		// any other context throws ClassCastException here.
		BaseActivity ba = (BaseActivity) mContext;

		ScreenUtils su = new ScreenUtils();
		// The root's parent must be a RelativeLayout for this cast to hold, and the width and
		// height are written straight into these existing params.
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_findpass_root.getLayoutParams();
		// The screen width is multiplied before dividing by ViewSize.W. On a 1080-pixel-wide
		// screen with W_find/W equal to one half, the width is 540.
		p.width = (int) (dm.widthPixels * ViewSize.W_find / ViewSize.W);
		// The height follows the width rather than the screen height. Continuing the example, 540
		// * 1.0693878 = 577.47, which truncates to 577.
		p.height = (int) (p.width * 1.0693878f);

		// Every reset call below gets this same pixel size and design size, so all children are
		// placed against one common root.
		int w = p.width;
		int h = p.height;
		float W = ViewSize.W_find;
		float H = ViewSize.H_find;

		et_findpass_input_username = (EditText) ba.findViewByName("et_findpass_input_username");
		su.reset(dm, et_findpass_input_username, ViewSize.W_find_username_edit, ViewSize.H_find_username_edit, w, h,
				ViewSize.L_find_username_edit, ViewSize.T_find_username_edit, W, H);
		su.resetTextSize(mContext, dm, et_findpass_input_username, ViewSize.S_find_username_text);

		et_findpass_input_phone = (EditText) ba.findViewByName("et_findpass_input_phone");
		su.reset(dm, et_findpass_input_phone, ViewSize.W_find_phone_edit, ViewSize.H_find_phone_edit, w, h,
				ViewSize.L_find_phone_edit, ViewSize.T_find_phone_edit, W, H);
		// The phone field reuses the username field's text size constant, so both inputs show text
		// at the same size.
		su.resetTextSize(mContext, dm, et_findpass_input_phone, ViewSize.S_find_username_text);

		btn_findpass_ok = (Button) ba.findViewByName("btn_findpass_ok");
		su.reset(dm, btn_findpass_ok, ViewSize.W_find_ok_button, ViewSize.H_find_ok_button, w, h,
				ViewSize.L_find_ok_button, ViewSize.T_find_ok_button, W, H);
		su.resetTextSize(mContext, dm, btn_findpass_ok, ViewSize.S_button_text);

		btn_findpass_back = (Button) ba.findViewByName("btn_findpass_back");
		su.reset(dm, btn_findpass_back, ViewSize.W_find_back_button, ViewSize.H_find_back_button, w, h,
				ViewSize.L_find_back_button, ViewSize.T_find_back_button, W, H);

		text_registerbp_back2login = (TextView) ba.findViewByName("text_registerbp_back2login");
		su.reset(dm, text_registerbp_back2login, ViewSize.W_find_back_text, ViewSize.H_find_back_text, w, h,
				ViewSize.L_find_back_text, ViewSize.T_find_back_text, W, H);
		su.resetTextSize(mContext, dm, text_registerbp_back2login, ViewSize.S_register_back_text);

		btn_findpass_customer = (Button) ba.findViewByName("btn_findpass_customer");
		su.reset(dm, btn_findpass_customer, ViewSize.W_find_customer_button, ViewSize.H_find_customer_button, w, h,
				ViewSize.L_find_customer_button, ViewSize.T_find_customer_button, W, H);
		su.resetTextSize(mContext, dm, btn_findpass_customer, ViewSize.S_find_customer_text);
	}
}
