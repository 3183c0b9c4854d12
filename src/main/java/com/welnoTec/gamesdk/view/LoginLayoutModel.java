package com.welnoTec.gamesdk.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoTec.gamesdk.BaseActivity;
import com.welnoTec.gamesdk.util.ScreenUtils;

/**
 * 已经进行屏幕适配
 *
 */
public class LoginLayoutModel extends ViewModel {
    public Button btn_login_user_icon;

    public EditText et_login_input_username;
    public Button btn_login_showList;
    public View v_user_list_input_username_background;

    public Button btn_login_showList_click;
    public Button btn_login_password_icon;

    public EditText et_login_input_pass;
    public Button btn_login_losspassword;
    public Button btn_login_losspassword_click;

    public Button btn_to_register;
    public Button btn_login;
    public Button btn_login_findpass;
    public Button btn_login_customer;
    public CheckBox cb_remember_password;
    public TextView tv_to_findpass;
    public View pgame_sdk_login_line_left;

    public ListView lv_userlist;

    public boolean isLandscape(Context mContext) {

        Configuration mConfiguration = mContext.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            return true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            return false;
        }
        return false;

    }

    public LoginLayoutModel(Context mContext, RelativeLayout rl_login_root, DisplayMetrics dm) {
        BaseActivity ba = (BaseActivity) mContext;

        float ll_login_w_scale = 550.0f / ViewSize.W;
        float ll_login_h_scale = 588.0f / ViewSize.H;

        ScreenUtils su = new ScreenUtils();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_login_root.getLayoutParams();
        p.width = (int) (dm.widthPixels * ll_login_w_scale);
        p.height = (int) (p.width * 1.0693878f);

        int ll_login_root_w = p.width;
        int ll_login_root_h = p.height;

        TextView tv_login_title = (TextView) ba.findViewByName("tv_login_title");
        su.reset(dm, tv_login_title, 300, 58, ll_login_root_w, ll_login_root_h, 125, 20, 550, 588);
        su.resetTextSize(mContext, dm, tv_login_title, 47);

        View v_login_input_username_background = ba.findViewByName("v_login_input_username_background");
        su.reset(dm, v_login_input_username_background, 500, 195, ll_login_root_w, ll_login_root_h, 25, 136, 550, 588);


        btn_login_user_icon = (Button) ba.findViewByName("btn_login_user_icon");
        su.reset(dm, btn_login_user_icon, 38, 38, ll_login_root_w, ll_login_root_h, 49, 166, 550, 588);

        this.et_login_input_username = (EditText) ba.findViewByName("et_login_input_username");
        su.reset(dm, et_login_input_username, 360, 59, ll_login_root_w, ll_login_root_h, 90, 155, 550, 588);
        su.resetTextSize(mContext, dm, et_login_input_username, 28);

        this.btn_login_showList = (Button) ba.findViewByName("btn_login_showList");
        su.reset(dm, btn_login_showList, 22, 14, ll_login_root_w, ll_login_root_h, 416, 180, 550, 588);

        this.v_user_list_input_username_background = ba.findViewByName("v_user_list_input_username_background");
        su.reset(dm, v_user_list_input_username_background, 438, 160, ll_login_root_w, ll_login_root_h, 68, 212, 550, 588);

        this.btn_login_showList_click = (Button) ba.findViewByName("btn_login_showList_click");
        su.reset(dm, btn_login_showList_click, 25, 18, ll_login_root_w, ll_login_root_h, 465, 176, 550, 588);

        this.btn_login_password_icon = (Button) ba.findViewByName("btn_login_password_icon");
        su.reset(dm, btn_login_password_icon, 38, 38, ll_login_root_w, ll_login_root_h, 49, 264, 550, 588);

        this.et_login_input_pass = (EditText) ba.findViewByName("et_login_input_pass");
        su.reset(dm, et_login_input_pass, 235, 59, ll_login_root_w, ll_login_root_h, 90, 254, 550, 588);
        su.resetTextSize(mContext, dm, et_login_input_pass, 28);

        this.btn_login_losspassword = (Button) ba.findViewByName("btn_login_losspassword");
        su.reset(dm, btn_login_losspassword, 13, 18, ll_login_root_w, ll_login_root_h, 408, 237, 550, 588);

        this.btn_login_losspassword_click = (Button) ba.findViewByName("btn_login_losspassword_click");
        su.reset(dm, btn_login_losspassword_click, 189, 55, ll_login_root_w, ll_login_root_h, 312, 258, 550, 588);
        su.resetTextSize(mContext, dm, btn_login_losspassword_click, 24);

        this.btn_to_register = (Button) ba.findViewByName("btn_to_register");
        su.reset(dm, btn_to_register, 170, 60, ll_login_root_w, ll_login_root_h, 350, 500, 550, 588);
        su.resetTextSize(mContext, dm, btn_to_register, 26);

        this.btn_login = (Button) ba.findViewByName("btn_login");
        su.reset(dm, btn_login, 500, 77, ll_login_root_w, ll_login_root_h, 25, 362, 550, 588);
        su.resetTextSize(mContext, dm, btn_login, 32);

        this.pgame_sdk_login_line_left = ba.findViewByName("pgame_sdk_login_line_left");
        su.reset(dm, pgame_sdk_login_line_left, 125, 1, ll_login_root_w, ll_login_root_h, 44, 400, 550, 588);

        this.btn_login_customer = (Button) ba.findViewByName("btn_login_customer");
        su.reset(dm, btn_login_customer, 165, 60, ll_login_root_w, ll_login_root_h, 345, 488, 550, 588);
        su.resetTextSize(mContext, dm, btn_login_customer, 22);

        this.btn_login_findpass = (Button) ba.findViewByName("btn_login_findpass");
        su.reset(dm, btn_login_findpass, 165, 61, ll_login_root_w, ll_login_root_h, 3, 488, 550, 588);
        su.resetTextSize(mContext, dm, btn_login_findpass, 22);

        this.cb_remember_password = (CheckBox) ba.findViewByName("cb_remember_password");
        this.lv_userlist = (ListView) ba.findViewByName("lv_userlist");
        su.reset(dm, lv_userlist, 438, 160, ll_login_root_w, ll_login_root_h, 68, 212, 550, 588);
    }
}
