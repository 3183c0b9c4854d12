/*
 * Finds the phone-binding views in the hosting activity and sizes them. The root panel's width
 * comes from the screen width, and its height comes from that width. Each field and button is then
 * placed on the panel with ScreenUtils.reset against the login design size and given a scaled text
 * size.
 */
package com.welnoTec.gamesdk.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welnoTec.gamesdk.BaseActivity;
import com.welnoTec.gamesdk.util.ScreenUtils;

/**
 * 绑定手机界面，已经进行屏幕适配
 */
public class BindingPhoneLayoutModel extends ViewModel {

	public EditText et_binding_phone_input_phone;
	public EditText et_binding_phone_input_sms;
	public Button btn_binding_phone_send_sms;
	public Button btn_binding_phone_binding;
	public Button btn_binding_phone_latter;

	public BindingPhoneLayoutModel(Context mContext, RelativeLayout rl_binding_root, DisplayMetrics dm) {
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		BaseActivity ba = (BaseActivity) mContext;

		ScreenUtils su = new ScreenUtils();
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_binding_root.getLayoutParams();
		// The panel width is the login design width's share of the design screen width, applied to
		// the real screen width.
		p.width = (int) (dm.widthPixels * ViewSize.W_login / ViewSize.W);
		// The height follows the width by a fixed ratio, keeping the panel's shape on every
		// screen. For example, 1000 pixels wide gives 1069 high after truncation.
		p.height = (int) (p.width * 1.0693878f);

		// The panel's own pixel size is the parent size for every child below.
		int w = p.width;
		int h = p.height;
		// Children scale against the login design size, while the panel height follows the width
		// ratio above, so the two axes can scale by different factors.
		float W = ViewSize.W_login;
		float H = ViewSize.H_login;

		// Views are looked up by resource name through the activity. Each cast assumes the
		// layout's view has that type.
		et_binding_phone_input_phone = (EditText) ba.findViewByName("et_binding_phone_input_phone");
		su.reset(dm, et_binding_phone_input_phone, ViewSize.W_binding_phone_edit, ViewSize.H_binding_phone_edit, w, h,
				ViewSize.L_binding_phone_edit, ViewSize.T_binding_phone_edit, W, H);
		su.resetTextSize(mContext, dm, et_binding_phone_input_phone, ViewSize.S_binding_phone_sms_edit);

		et_binding_phone_input_sms = (EditText) ba.findViewByName("et_binding_phone_input_sms");
		su.reset(dm, et_binding_phone_input_sms, ViewSize.W_binding_phone_sms_edit, ViewSize.H_binding_phone_sms_edit, w, h,
				ViewSize.L_binding_phone_sms_edit, ViewSize.T_binding_phone_sms_edit, W, H);
		su.resetTextSize(mContext, dm, et_binding_phone_input_sms, ViewSize.S_binding_phone_sms_edit);

		btn_binding_phone_send_sms = (Button) ba.findViewByName("btn_binding_phone_send_sms");
		su.reset(dm, btn_binding_phone_send_sms, ViewSize.W_binding_phone_send_sms_button, ViewSize.H_binding_phone_send_sms_button, w, h,
				ViewSize.L_binding_phone_send_sms_button, ViewSize.T_binding_phone_send_sms_button, W, H);
		su.resetTextSize(mContext, dm, btn_binding_phone_send_sms, ViewSize.S_binding_phone_send_sms_button);

		btn_binding_phone_binding = (Button) ba.findViewByName("btn_binding_phone_binding");
		su.reset(dm, btn_binding_phone_binding, ViewSize.W_binding_phone_now_button, ViewSize.H_binding_phone_now_button, w, h,
				ViewSize.L_binding_phone_now_button, ViewSize.T_binding_phone_now_button, W, H);
		// The bind and later buttons share one text size constant.
		su.resetTextSize(mContext, dm, btn_binding_phone_binding, ViewSize.S_binding_button);

		btn_binding_phone_latter = (Button) ba.findViewByName("btn_binding_phone_latter");
		su.reset(dm, btn_binding_phone_latter, ViewSize.W_binding_phone_latter_button, ViewSize.H_binding_phone_latter_button, w, h,
				ViewSize.L_binding_phone_latter_button, ViewSize.T_binding_phone_latter_button, W, H);
		su.resetTextSize(mContext, dm, btn_binding_phone_latter, ViewSize.S_binding_button);
	}
}
