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

	public CustomerServiceLayoutModel(Context mContext, RelativeLayout rl_customer_root, DisplayMetrics dm) {

		BaseActivity ba = (BaseActivity) mContext;

		float ll_rbp_w_scale = 550.0f / ViewSize.W;
		float ll_customer_h_scale = 588.0f / ViewSize.H;

		ScreenUtils su = new ScreenUtils();
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_customer_root.getLayoutParams();
		p.width = (int) (dm.widthPixels * ll_rbp_w_scale);
		p.height = (int) (p.width * 1.0693878f);

		int ll_customer_root_w = p.width;
		int ll_customer_root_h = p.height;

		TextView tv_customer_title = (TextView) ba.findViewByName("tv_customer_title");
		su.reset(dm, tv_customer_title, 300, 58, ll_customer_root_w, ll_customer_root_h, 125, 20, 550, 588);
		su.resetTextSize(mContext, dm, tv_customer_title, 47);

		LinearLayout ll_customer_talk_to = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_talk_to"));
		su.reset(dm, ll_customer_talk_to, 475, 100, ll_customer_root_w, ll_customer_root_h, 35, 130, 550, 588);

		LinearLayout ll_customer_email = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_email"));
		su.reset(dm, ll_customer_email, 475, 100, ll_customer_root_w, ll_customer_root_h, 35, 180, 550, 588);

		LinearLayout ll_customer_visit_web = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_visit_web"));
		su.reset(dm, ll_customer_visit_web, 475, 100, ll_customer_root_w, ll_customer_root_h, 35, 230, 550, 588);

		LinearLayout ll_customer_number = (LinearLayout) ba
				.findViewById(RHelper.getIdResIDByName(mContext, "ll_customer_number"));
		su.reset(dm, ll_customer_number, 475, 100, ll_customer_root_w, ll_customer_root_h, 35, 280, 550, 588);

		tv_customer_talk_to = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_talk_to"));
		su.resetTextSize(mContext, dm, tv_customer_talk_to, 28);

		tv_customer_email = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_email"));
		su.resetTextSize(mContext, dm, tv_customer_email, 28);

		tv_customer_visit_web = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_visit_web"));
		su.resetTextSize(mContext, dm, tv_customer_visit_web, 28);

		tv_customer_number = (TextView) ba.findViewById(RHelper.getIdResIDByName(mContext, "tv_customer_number"));
		su.resetTextSize(mContext, dm, tv_customer_number, 28);

		btn_customer_back = (Button) ba.findViewById(RHelper.getIdResIDByName(mContext, "btn_customer_back"));
		su.reset(dm, btn_customer_back, 165, 60, ll_customer_root_w, ll_customer_root_h, 324, 474, 550, 588);
		su.resetTextSize(mContext, dm, btn_customer_back, 22);

	}

}
