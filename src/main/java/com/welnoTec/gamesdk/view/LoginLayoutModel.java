/*
 * Fits the login panel to the display and exposes its controls. The constructor sets the root
 * RelativeLayout's width from the display width times ViewSize.W_login / ViewSize.W, and its
 * height from that width at a fixed ratio. It then looks up most children by name and passes each
 * to a single ScreenUtils instance: reset gets the child's width, height, left and top, the root's
 * pixel size and ViewSize.W_login/H_login, and resetTextSize gets its text size. Controls a caller
 * needs later are stored in public fields, while the title and the username background stay local.
 * isLandscape stands apart and reads only the current configuration.
 */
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
    /**
     * Public view fields are assigned once, in the constructor, so they are set only after a
     * LoginLayoutModel has been built.
     */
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

    /**
     * Only sized and placed here; the constructor sets no adapter or items on it.
     */
    public ListView lv_userlist;

    /**
     * Returns true only for ORIENTATION_LANDSCAPE. Portrait, square or undefined orientations all
     * fall through to false, so the portrait branch gives the same result as the fallback.
     */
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

    /**
     * mContext must be a BaseActivity and rl_login_root must sit in a RelativeLayout, since both
     * are cast. The root's size is set before any child, so every reset sees the final root box.
     */
    public LoginLayoutModel(Context mContext, RelativeLayout rl_login_root, DisplayMetrics dm) {
        BaseActivity ba = (BaseActivity) mContext;

        float ll_login_w_scale = ViewSize.W_login / ViewSize.W;
        float ll_login_h_scale = ViewSize.H_login / ViewSize.H;

        ScreenUtils su = new ScreenUtils();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_login_root.getLayoutParams();
        p.width = (int) (dm.widthPixels * ll_login_w_scale);
        // For example, with a 1080-pixel-wide display and a width scale of 0.5, the root is 540
        // wide and (int)(540 * 1.0693878) = 577 high.
        p.height = (int) (p.width * 1.0693878f);

        int ll_login_root_w = p.width;
        int ll_login_root_h = p.height;

        TextView tv_login_title = (TextView) ba.findViewByName("tv_login_title");
        su.reset(dm, tv_login_title, ViewSize.W_login_image, ViewSize.H_login_image, ll_login_root_w, ll_login_root_h,
                ViewSize.L_login_image, ViewSize.T_login_image, ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, tv_login_title, ViewSize.tv_login_title_size);

        // This view is kept as a local, so nothing outside the constructor can reach it.
        View v_login_input_username_background = ba.findViewByName("v_login_input_username_background");
        su.reset(dm, v_login_input_username_background, ViewSize.W_username_background, ViewSize.H_username_background,
                ll_login_root_w, ll_login_root_h, ViewSize.L_username_background, ViewSize.T_username_background,
                ViewSize.W_login, ViewSize.H_login);


        btn_login_user_icon = (Button) ba.findViewByName("btn_login_user_icon");
        su.reset(dm, btn_login_user_icon, ViewSize.W_username_icon_view, ViewSize.H_username_icon_view,
                ll_login_root_w, ll_login_root_h, ViewSize.L_username_icon_view, ViewSize.T_username_icon_view,
                ViewSize.W_login, ViewSize.H_login);

        // The username edit gets both a reset and the shared ViewSize.S_username_text size, the
        // same size the phone field on the phone-registration panel uses.
        this.et_login_input_username = (EditText) ba.findViewByName("et_login_input_username");
        su.reset(dm, et_login_input_username, ViewSize.W_username_edit, ViewSize.H_username_edit,
                ll_login_root_w, ll_login_root_h, ViewSize.L_username_edit, ViewSize.T_username_edit,
                ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, et_login_input_username, ViewSize.S_username_text);

        this.btn_login_showList = (Button) ba.findViewByName("btn_login_showList");
        su.reset(dm, btn_login_showList, ViewSize.W_user_list_button, ViewSize.H_user_list_button,
                ll_login_root_w, ll_login_root_h, ViewSize.L_user_list_button, ViewSize.T_user_list_button,
                ViewSize.W_login, ViewSize.H_login);

        // The user-list background, the list toggle and its click button each take their own
        // ViewSize size and offsets against the same root box.
        this.v_user_list_input_username_background = ba.findViewByName("v_user_list_input_username_background");
        su.reset(dm, v_user_list_input_username_background, ViewSize.W_userlist_background, ViewSize.H_userlist_background,
                ll_login_root_w, ll_login_root_h, ViewSize.L_userlist_background, ViewSize.T_userlist_background,
                ViewSize.W_login, ViewSize.H_login);

        this.btn_login_showList_click = (Button) ba.findViewByName("btn_login_showList_click");
        su.reset(dm, btn_login_showList_click, ViewSize.W_user_list_click_button, ViewSize.H_user_list_click_button,
                ll_login_root_w, ll_login_root_h, ViewSize.L_user_list_click_button, ViewSize.T_user_list_click_button,
                ViewSize.W_login, ViewSize.H_login);

        this.btn_login_password_icon = (Button) ba.findViewByName("btn_login_password_icon");
        su.reset(dm, btn_login_password_icon, ViewSize.W_password_icon_view, ViewSize.H_password_icon_view,
                ll_login_root_w, ll_login_root_h, ViewSize.L_password_icon_view, ViewSize.T_password_icon_view,
                ViewSize.W_login, ViewSize.H_login);

        this.et_login_input_pass = (EditText) ba.findViewByName("et_login_input_pass");
        su.reset(dm, et_login_input_pass, ViewSize.W_password_edit, ViewSize.H_password_edit,
                ll_login_root_w, ll_login_root_h, ViewSize.L_password_edit, ViewSize.T_password_edit,
                ViewSize.W_login, ViewSize.H_login);
        // The password text size is the literal 28 rather than ViewSize.S_username_text, so
        // changing that constant leaves this field unchanged.
        su.resetTextSize(mContext, dm, et_login_input_pass, 28);

        this.btn_login_losspassword = (Button) ba.findViewByName("btn_login_losspassword");
        su.reset(dm, btn_login_losspassword, ViewSize.W_loss_password_button, ViewSize.H_loss_password_button,
                ll_login_root_w, ll_login_root_h, ViewSize.L_losss_password_button, ViewSize.T_loss_password_button,
                ViewSize.W_login, ViewSize.H_login);

        this.btn_login_losspassword_click = (Button) ba.findViewByName("btn_login_losspassword_click");
        su.reset(dm, btn_login_losspassword_click, ViewSize.W_loss_password_click_button,
                ViewSize.H_loss_password_click_button, ll_login_root_w, ll_login_root_h,
                ViewSize.L_loss_password_click_button, ViewSize.T_loss_password_click_button,
                ViewSize.W_login, ViewSize.H_login);
        // Only the clickable lost-password button gets a text size; btn_login_losspassword above
        // is placed but its text size is not changed.
        su.resetTextSize(mContext, dm, btn_login_losspassword_click, 24);

        this.btn_to_register = (Button) ba.findViewByName("btn_to_register");
        su.reset(dm, btn_to_register, ViewSize.W_register_button, ViewSize.H_register_button,
                ll_login_root_w, ll_login_root_h, ViewSize.L_register_button, ViewSize.T_register_button,
                ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, btn_to_register, 26);

        this.btn_login = (Button) ba.findViewByName("btn_login");
        su.reset(dm, btn_login, ViewSize.W_login_button, ViewSize.H_login_button, ll_login_root_w, ll_login_root_h,
                ViewSize.L_login_button, ViewSize.T_login_button, ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, btn_login, ViewSize.S_button_text);

        this.pgame_sdk_login_line_left = ba.findViewByName("pgame_sdk_login_line_left");
        su.reset(dm, pgame_sdk_login_line_left, ViewSize.W_left_line, ViewSize.H_left_line, ll_login_root_w, ll_login_root_h,
                ViewSize.L_left_line, ViewSize.T_left_line, ViewSize.W_login, ViewSize.H_login);

        this.btn_login_customer = (Button) ba.findViewByName("btn_login_customer");
        // The customer and find-password buttons use literal sizes and offsets on the same top,
        // 488. The customer button sits at left 345 and the find-password button at left 3; both
        // are 165 wide, with heights of 60 and 61.
        su.reset(dm, btn_login_customer, 165, 60, ll_login_root_w, ll_login_root_h,
                345, 488, ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, btn_login_customer, 22);

        this.btn_login_findpass = (Button) ba.findViewByName("btn_login_findpass");
        su.reset(dm, btn_login_findpass, 165, 61, ll_login_root_w, ll_login_root_h,
                3, 488, ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, btn_login_findpass, 22);

        // The checkbox is only looked up; no reset or text-size call is made for it.
        this.cb_remember_password = (CheckBox) ba.findViewByName("cb_remember_password");
        this.lv_userlist = (ListView) ba.findViewByName("lv_userlist");
        // The user list is 438 by 160 at left 68 and top 212, in the same units as the other
        // literal offsets passed to reset.
        su.reset(dm, lv_userlist, 438, 160, ll_login_root_w, ll_login_root_h, 68, 212, ViewSize.W_login, ViewSize.H_login);
    }
}
