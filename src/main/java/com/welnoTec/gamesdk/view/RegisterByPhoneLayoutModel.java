package com.welnoTec.gamesdk.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoTec.gamesdk.BaseActivity;
import com.welnoTec.gamesdk.util.ScreenUtils;

/**
 * 已经进行屏幕适配
 *
 */
public class RegisterByPhoneLayoutModel extends ViewModel {
    public Button btn_registerbp_phone_icon;

    public EditText et_registerbp_phone;
    public Button btn_registerbp_sms_icon;

    public EditText et_registerbp_input_sms;
    public Button btn_registerbp_send_sms;

    public Button btn_registerbp_pass_icon;
    public EditText et_registerbp_input_pass;

    public TextView pgame_sdk_registerbp_agree_protocol;
    public Button btn_registerbp_back;
    public TextView text_registerp_back2login;
    public Button btn_registerbp_confirm;
    public Button btn_registerbp_by_username;
    public ImageView iv_login_title;

    public RegisterByPhoneLayoutModel(Context mContext, RelativeLayout rl_registerbp_root, DisplayMetrics dm) {
        BaseActivity ba = (BaseActivity) mContext;

        float ll_rbp_w_scale = 550.0f / ViewSize.W;
        float ll_rbp_h_scale = 588.0f / ViewSize.H;

        ScreenUtils su = new ScreenUtils();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_registerbp_root.getLayoutParams();
        p.width = (int) (dm.widthPixels * ll_rbp_w_scale);
        p.height = (int) (p.width * 1.0693878f);

        int ll_rbp_root_w = p.width;
        int ll_rbp_root_h = p.height;

        TextView tv_phoneNumber_regist_title = (TextView) ba.findViewByName("tv_phoneNumber_regist_title");
        su.reset(dm, tv_phoneNumber_regist_title, 300, 58, ll_rbp_root_w, ll_rbp_root_h, 125, 20, 550, 588);
        su.resetTextSize(mContext, dm, tv_phoneNumber_regist_title, 47);

        View v_registerbp_input_username_background = ba.findViewByName("v_registerbp_input_username_background");
        su.reset(dm, v_registerbp_input_username_background, 500, 226, ll_rbp_root_w, ll_rbp_root_h, 25, 126, 550, 588);


        btn_registerbp_phone_icon = (Button) ba.findViewByName("btn_registerbp_phone_icon");
        su.reset(dm, btn_registerbp_phone_icon, 38, 38, ll_rbp_root_w, ll_rbp_root_h, 49, 144, 550, 588);

        this.et_registerbp_phone = (EditText) ba.findViewByName("et_registerbp_phone");
        su.reset(dm, et_registerbp_phone, 360, 59, ll_rbp_root_w, ll_rbp_root_h, 90, 135, 550, 588);
        su.resetTextSize(mContext, dm, et_registerbp_phone, 28);

        View v_registerbp_input_sms_background = ba.findViewByName("v_registerbp_input_sms_background");
        su.reset(dm, v_registerbp_input_sms_background, 408, 59, ll_rbp_root_w, ll_rbp_root_h, 41, 199, 550, 588);
        this.btn_registerbp_sms_icon = (Button) ba.findViewByName("btn_registerbp_sms_icon");

        this.et_registerbp_input_sms = (EditText) ba.findViewByName("et_registerbp_input_sms");
        su.reset(dm, et_registerbp_input_sms, 220, 59, ll_rbp_root_w, ll_rbp_root_h, 90, 209, 550, 588);
        su.resetTextSize(mContext, dm, et_registerbp_input_sms, 28);

        this.btn_registerbp_send_sms = (Button) ba.findViewByName("btn_registerbp_send_sms");


        View v_registerbp_input_pass_background = ba.findViewByName("v_registerbp_input_pass_background");
        su.reset(dm, v_registerbp_input_pass_background, 408, 59, ll_rbp_root_w, ll_rbp_root_h, 41, 289, 550, 588);

        this.btn_registerbp_pass_icon = (Button) ba.findViewByName("btn_registerbp_pass_icon");
        this.et_registerbp_input_pass = (EditText) ba.findViewByName("et_registerbp_input_pass");

        // 1080 或 1920 像素的屏幕使用单独的位置
        boolean isBigResolutionScreen = (dm.widthPixels == 1920) ||
                (dm.heightPixels == 1080) |
                (dm.heightPixels == 1920) |
                (dm.widthPixels == 1080);

        if (isBigResolutionScreen) {

            System.out.println("分辨率是1080或以上的的-------");
            su.reset(dm, btn_registerbp_pass_icon, 35, 35, ll_rbp_root_w, ll_rbp_root_h, 49, 308, 550, 588);
            su.reset(dm, et_registerbp_input_pass, 320, 59, ll_rbp_root_w, ll_rbp_root_h, 90, 296, 550, 588);

            su.reset(dm, btn_registerbp_sms_icon, 35, 35, ll_rbp_root_w, ll_rbp_root_h, 49, 229, 550, 588);
            su.reset(dm, et_registerbp_input_sms, 220, 59, ll_rbp_root_w, ll_rbp_root_h, 90, 217, 550, 588);
            su.reset(dm, btn_registerbp_send_sms, 168, 55, ll_rbp_root_w, ll_rbp_root_h, 325, 217, 550, 588);
        } else {
            System.out.println("分辨率是1080一下的的-------");
            su.reset(dm, btn_registerbp_pass_icon, 35, 35, ll_rbp_root_w, ll_rbp_root_h, 49, 296, 550, 588);
            su.reset(dm, et_registerbp_input_pass, 320, 59, ll_rbp_root_w, ll_rbp_root_h, 90, 284, 550, 588);

            su.reset(dm, btn_registerbp_sms_icon, 35, 35, ll_rbp_root_w, ll_rbp_root_h, 49, 221, 550, 588);
            su.reset(dm, et_registerbp_input_sms, 220, 59, ll_rbp_root_w, ll_rbp_root_h, 90, 209, 550, 588);
            su.reset(dm, btn_registerbp_send_sms, 168, 55, ll_rbp_root_w, ll_rbp_root_h, 325, 211, 550, 588);
        }

        su.resetTextSize(mContext, dm, et_registerbp_input_sms, 28);
        su.resetTextSize(mContext, dm, et_registerbp_input_pass, 28);


        su.resetTextSize(mContext, dm, btn_registerbp_send_sms, 26);

        this.pgame_sdk_registerbp_agree_protocol = (TextView) ba.findViewByName("pgame_sdk_registerbp_agree_protocol");
        su.reset(dm, pgame_sdk_registerbp_agree_protocol, 268, 39, ll_rbp_root_w, ll_rbp_root_h, 25, 479, 550, 588);
        su.resetTextSize(mContext, dm, this.pgame_sdk_registerbp_agree_protocol, 22);

        this.btn_registerbp_back = (Button) ba.findViewByName("btn_registerbp_back");
        su.reset(dm, btn_registerbp_back, 25, 24.59591798495815f, ll_rbp_root_w, ll_rbp_root_h, 35, 529, 550, 588);
        su.resetTextSize(mContext, dm, btn_registerbp_back, 28);

        this.text_registerp_back2login = (TextView) ba.findViewByName("text_registerp_back2login");
        su.reset(dm, text_registerp_back2login, 152, 32, ll_rbp_root_w, ll_rbp_root_h, 67, 523, 550, 588);
        su.resetTextSize(mContext, dm, text_registerp_back2login, 26);

        this.btn_registerbp_confirm = (Button) ba.findViewByName("btn_registerbp_confirm");
        su.reset(dm, btn_registerbp_confirm, 500, 66, ll_rbp_root_w, ll_rbp_root_h, 25, 407, 550, 588);
        su.resetTextSize(mContext, dm, btn_registerbp_confirm, 32);

        this.btn_registerbp_by_username = (Button) ba.findViewByName("btn_registerbp_by_username");
        su.reset(dm, btn_registerbp_by_username, 170, 50, ll_rbp_root_w, ll_rbp_root_h, 352, 514, 550, 588);


        su.resetTextSize(mContext, dm, btn_registerbp_by_username, 26);


    }
}
