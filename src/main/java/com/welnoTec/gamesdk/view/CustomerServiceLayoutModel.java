/*
 * Sizes and places the customer-service panel's children for the current display. The constructor
 * first sets the root RelativeLayout's pixel width to the display width times ViewSize.W_login /
 * ViewSize.W, then derives the root's height from that width at a fixed ratio. The title, the
 * three row containers and the back button are each looked up by resource name and passed to one
 * ScreenUtils instance's reset with their own width, height, left and top values, the root's pixel
 * size and ViewSize.W_login/H_login. The four labels only get resetTextSize. The labels and back
 * button are kept in public fields for use after construction.
 */
package com.welnoTec.gamesdk.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoTec.gamesdk.BaseActivity;
import com.welnoTec.gamesdk.util.RHelper;
import com.welnoTec.gamesdk.util.ScreenUtils;

public class CustomerServiceLayoutModel extends ViewModel {

	public TextView tv_customer_talk_to;
	public TextView tv_customer_email;
	public TextView tv_customer_visit_web;
	public TextView tv_customer_number;
	public Button btn_customer_back;

	/**
	 * mContext must be a BaseActivity and rl_customer_root's layout params must be
	 * RelativeLayout.LayoutParams, otherwise the casts throw ClassCastException.
	 */
	public CustomerServiceLayoutModel(Context mContext, RelativeLayout rl_customer_root, DisplayMetrics dm) {

		BaseActivity ba = (BaseActivity) mContext;

		float ll_customer_w_scale = ViewSize.W_login / ViewSize.W;
		float ll_customer_h_scale = ViewSize.H_login / ViewSize.H;

		ScreenUtils su = new ScreenUtils();
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_customer_root.getLayoutParams();
		p.width = (int) (dm.widthPixels * ll_customer_w_scale);
		// The height follows the width, not the display height: a 700-pixel-wide root gets
		// (int)(700 * 1.0693878) = 748 pixels.
		p.height = (int) (p.width * 1.0693878f);

		// These are read after both assignments, so every reset call below sizes its child against
		// the final root box.
		int ll_customer_root_w = p.width;
		int ll_customer_root_h = p.height;

		TextView tv_customer_title = (TextView) ba.findViewByName("tv_customer_title");
		su.reset(dm, tv_customer_title, ViewSize.W_login_image, ViewSize.H_login_image,
				ll_customer_root_w, ll_customer_root_h, ViewSize.L_login_image, ViewSize.T_login_image,
				ViewSize.W_login, ViewSize.H_login);
		su.resetTextSize(mContext, dm, tv_customer_title, ViewSize.tv_login_title_size);

		LinearLayout ll_customer_talk_to = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_talk_to"));
		su.reset(dm, ll_customer_talk_to, ViewSize.W_find_customer_talk_to_layout, ViewSize.H_find_customer_talk_to_layout,
				ll_customer_root_w, ll_customer_root_h,
				ViewSize.L_find_customer_talk_to_layout, ViewSize.T_find_customer_talk_to_layout,
				ViewSize.W_login, ViewSize.H_login);

		LinearLayout ll_customer_email = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_email"));
		// The email, web and phone rows share literal width 475, height 100 and left 35, and
		// differ only in their ViewSize top value.
		su.reset(dm, ll_customer_email, 475, 100, ll_customer_root_w, ll_customer_root_h,
				35, ViewSize.T_find_customer_email_layout, ViewSize.W_login, ViewSize.H_login);

		LinearLayout ll_customer_visit_web = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_visit_web"));
		su.reset(dm, ll_customer_visit_web, 475, 100, ll_customer_root_w, ll_customer_root_h,
				35, ViewSize.T_find_customer_visit_web_layout, ViewSize.W_login, ViewSize.H_login);

		LinearLayout ll_customer_number = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_number"));
		su.reset(dm, ll_customer_number, 475, 100, ll_customer_root_w, ll_customer_root_h,
				35, ViewSize.T_find_customer_number_layout, ViewSize.W_login, ViewSize.H_login);

		// Only the text size of these four labels is changed here, to the literal 28; no reset
		// call is made for them.
		tv_customer_talk_to = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_talk_to"));
		su.resetTextSize(mContext, dm, tv_customer_talk_to, 28);

		tv_customer_email = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_email"));
		su.resetTextSize(mContext, dm, tv_customer_email, 28);

		tv_customer_visit_web = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_visit_web"));
		su.resetTextSize(mContext, dm, tv_customer_visit_web, 28);

		tv_customer_number = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_number"));
		su.resetTextSize(mContext, dm, tv_customer_number, 28);

		btn_customer_back = (Button) ba.findViewById(RHelper.getIdResIDByName(mContext, "btn_customer_back"));
		su.reset(dm, btn_customer_back, 165, 60, ll_customer_root_w, ll_customer_root_h,
				ViewSize.L_find_customer_back_button, ViewSize.T_find_customer_back_button,
				ViewSize.W_login, ViewSize.H_login);
		su.resetTextSize(mContext, dm, btn_customer_back, 22);

	}

}
