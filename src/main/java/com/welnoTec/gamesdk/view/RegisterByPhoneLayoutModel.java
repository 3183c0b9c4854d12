/*
 * Fits the phone-registration panel to the display and exposes its inputs and buttons. The
 * constructor sizes the root RelativeLayout from the display width at a fixed width-to-height
 * ratio. It then looks up each child by name and passes it to one ScreenUtils instance's reset,
 * along with the child's width, height, left and top, the root's pixel size and
 * ViewSize.W_login/H_login, plus resetTextSize for text. The SMS icon, SMS edit, send-SMS button,
 * password icon and password edit are placed inside a branch on the display resolution, which
 * swaps in literal top values on screens with a 1080 or 1920 pixel side. Text sizes for the two
 * edits and the send button are set after that branch.
 */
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

    /**
     * mContext must be a BaseActivity and rl_registerbp_root must have
     * RelativeLayout.LayoutParams, or the casts throw ClassCastException.
     */
    public RegisterByPhoneLayoutModel(Context mContext, RelativeLayout rl_registerbp_root, DisplayMetrics dm) {
        BaseActivity ba = (BaseActivity) mContext;

        float ll_rbp_w_scale = ViewSize.W_login / ViewSize.W;
        float ll_rbp_h_scale = ViewSize.H_login / ViewSize.H;

        ScreenUtils su = new ScreenUtils();
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_registerbp_root.getLayoutParams();
        p.width = (int) (dm.widthPixels * ll_rbp_w_scale);
        // This uses the same fixed ratio as the login and customer panels, so all three roots
        // share one shape for a given display width: 600 pixels wide gives (int)(600 * 1.0693878)
        // = 641 high.
        p.height = (int) (p.width * 1.0693878f);

        int ll_rbp_root_w = p.width;
        int ll_rbp_root_h = p.height;

        // The title uses the same ViewSize title size and placement values as the login and
        // customer panels.
        TextView tv_phoneNumber_regist_title = (TextView) ba.findViewByName("tv_phoneNumber_regist_title");
        su.reset(dm, tv_phoneNumber_regist_title, ViewSize.W_login_image, ViewSize.H_login_image,
                ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_login_image, ViewSize.T_login_image,
                ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, tv_phoneNumber_regist_title, ViewSize.tv_login_title_size);

        // In the phone row, the background, icon and edit each get their own ViewSize rbp values;
        // the edit also gets S_username_text.
        View v_registerbp_input_username_background = ba.findViewByName("v_registerbp_input_username_background");
        su.reset(dm, v_registerbp_input_username_background, ViewSize.W_registerbp_input_username_background,
                ViewSize.H_registerbp_input_username_background, ll_rbp_root_w, ll_rbp_root_h,
                ViewSize.L_registerbp_input_username_background, ViewSize.T_registerbp_input_username_background,
                ViewSize.W_login, ViewSize.H_login);


        btn_registerbp_phone_icon = (Button) ba.findViewByName("btn_registerbp_phone_icon");
        su.reset(dm, btn_registerbp_phone_icon, ViewSize.W_rbp_username_icon_view, ViewSize.H_rbp_username_icon_view,
                ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_username_icon_view, ViewSize.T_rbp_username_icon_view,
                ViewSize.W_login, ViewSize.H_login);

        this.et_registerbp_phone = (EditText) ba.findViewByName("et_registerbp_phone");
        su.reset(dm, et_registerbp_phone, ViewSize.W_rbp_username_edit, ViewSize.H_rbp_username_edit,
                ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_username_edit, ViewSize.T_rbp_username_edit,
                ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, et_registerbp_phone, ViewSize.S_username_text);

        View v_registerbp_input_sms_background = ba.findViewByName("v_registerbp_input_sms_background");
        su.reset(dm, v_registerbp_input_sms_background, ViewSize.W_rbp_sms_background, ViewSize.H_rbp_sms_background,
                ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_sms_background, ViewSize.T_rbp_sms_background,
                ViewSize.W_login, ViewSize.H_login);
        // The SMS icon is only looked up here; its reset happens in the resolution branch below.
        this.btn_registerbp_sms_icon = (Button) ba.findViewByName("btn_registerbp_sms_icon");

        this.et_registerbp_input_sms = (EditText) ba.findViewByName("et_registerbp_input_sms");
        // This is the first placement of the SMS edit, with its ViewSize top. The branch below
        // calls reset on it again, and on 1080 or 1920 screens that second call passes top 217.
        su.reset(dm, et_registerbp_input_sms, ViewSize.W_rbp_sms_edit, ViewSize.H_rbp_sms_edit, ll_rbp_root_w, ll_rbp_root_h,
                ViewSize.L_rbp_sms_edit, ViewSize.T_rbp_sms_edit, ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, et_registerbp_input_sms, 28);

        // Looked up without placement; the send button is reset only inside the branch.
        this.btn_registerbp_send_sms = (Button) ba.findViewByName("btn_registerbp_send_sms");


        View v_registerbp_input_pass_background = ba.findViewByName("v_registerbp_input_pass_background");
        su.reset(dm, v_registerbp_input_pass_background, ViewSize.W_rbp_password_background,
                ViewSize.H_rbp_password_background, ll_rbp_root_w, ll_rbp_root_h,
                ViewSize.L_rbp_password_background, ViewSize.T_rbp_password_background, ViewSize.W_login, ViewSize.H_login);

        this.btn_registerbp_pass_icon = (Button) ba.findViewByName("btn_registerbp_pass_icon");
        // Both password views are placed only in the branch, so they get no size before it.
        this.et_registerbp_input_pass = (EditText) ba.findViewByName("et_registerbp_input_pass");

        // 1080 或 1920 像素的屏幕使用单独的位置
        boolean isBigResolutionScreen = (dm.widthPixels == 1920) ||
                (dm.heightPixels == 1080) |
                (dm.heightPixels == 1920) |
                (dm.widthPixels == 1080);

        // The flag is true when either display dimension is exactly 1080 or 1920: 1080x1920 and
        // 1920x1080 take this branch, while 1440x2560 and 720x1280 do not. The mixed || and | give
        // the same result because every operand is a plain comparison.
        if (isBigResolutionScreen) {

            System.out.println("分辨率是1080或以上的的-------");
            // Only the top values change here: password icon 308, password edit 296, SMS icon 229,
            // and SMS edit and send button 217. Widths, heights and left offsets are the same
            // ViewSize values as in the else branch.
            su.reset(dm, btn_registerbp_pass_icon, ViewSize.W_rbp_password_icon_view, ViewSize.H_rbp_password_icon_view,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_password_icon_view, 308,
                    ViewSize.W_login, ViewSize.H_login);
            su.reset(dm, et_registerbp_input_pass, ViewSize.W_rbp_password_edit, ViewSize.H_rbp_password_edit,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_password_edit, 296, ViewSize.W_login, ViewSize.H_login);

            su.reset(dm, btn_registerbp_sms_icon, ViewSize.W_rbp_sms_icon_view, ViewSize.H_rbp_sms_icon_view,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_sms_icon_view, 229, ViewSize.W_login, ViewSize.H_login);
            su.reset(dm, et_registerbp_input_sms, ViewSize.W_rbp_sms_edit, ViewSize.H_rbp_sms_edit,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_sms_edit, 217, ViewSize.W_login, ViewSize.H_login);
            su.reset(dm, btn_registerbp_send_sms, ViewSize.W_rbp_send_sms_button, ViewSize.H_rbp_send_sms_button,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_send_sms_button, 217, ViewSize.W_login, ViewSize.H_login);
        } else {
            // In this branch, all five views take their top value from ViewSize.
            System.out.println("分辨率是1080一下的的-------");
            su.reset(dm, btn_registerbp_pass_icon, ViewSize.W_rbp_password_icon_view, ViewSize.H_rbp_password_icon_view,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_password_icon_view, ViewSize.T_rbp_password_icon_view,
                    ViewSize.W_login, ViewSize.H_login);
            su.reset(dm, et_registerbp_input_pass, ViewSize.W_rbp_password_edit, ViewSize.H_rbp_password_edit,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_password_edit, ViewSize.T_rbp_password_edit,
                    ViewSize.W_login, ViewSize.H_login);

            su.reset(dm, btn_registerbp_sms_icon, ViewSize.W_rbp_sms_icon_view, ViewSize.H_rbp_sms_icon_view,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_sms_icon_view, ViewSize.T_rbp_sms_icon_view,
                    ViewSize.W_login, ViewSize.H_login);
            su.reset(dm, et_registerbp_input_sms, ViewSize.W_rbp_sms_edit, ViewSize.H_rbp_sms_edit,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_sms_edit, ViewSize.T_rbp_sms_edit,
                    ViewSize.W_login, ViewSize.H_login);
            su.reset(dm, btn_registerbp_send_sms, ViewSize.W_rbp_send_sms_button, ViewSize.H_rbp_send_sms_button,
                    ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_send_sms_button, ViewSize.T_rbp_send_sms_button,
                    ViewSize.W_login, ViewSize.H_login);
        }

        // These sizes are set after the branch, so the two edits and the send button get their
        // text size whichever branch ran. The SMS edit's size was also set once before the branch.
        su.resetTextSize(mContext, dm, et_registerbp_input_sms, 28);
        su.resetTextSize(mContext, dm, et_registerbp_input_pass, 28);


        su.resetTextSize(mContext, dm, btn_registerbp_send_sms, 26);

        this.pgame_sdk_registerbp_agree_protocol = (TextView) ba.findViewByName("pgame_sdk_registerbp_agree_protocol");
        su.reset(dm, pgame_sdk_registerbp_agree_protocol, ViewSize.W_rbp_agree_protocol_text,
                ViewSize.H_rbp_agree_protocol_text, ll_rbp_root_w, ll_rbp_root_h,
                ViewSize.L_rbp_agree_protocol_text, ViewSize.T_rbp_agree_protocol_text, ViewSize.W_login, ViewSize.H_login);
        // The protocol text size comes from ViewSize.S_register_agreement_text, separate from the
        // button and edit sizes.
        su.resetTextSize(mContext, dm, this.pgame_sdk_registerbp_agree_protocol, ViewSize.S_register_agreement_text);

        this.btn_registerbp_back = (Button) ba.findViewByName("btn_registerbp_back");
        // The height is a float literal here instead of a ViewSize value; width, offsets and text
        // size still come from ViewSize.
        su.reset(dm, btn_registerbp_back, ViewSize.W_rbp_back_button, 24.59591798495815f, ll_rbp_root_w, ll_rbp_root_h,
                ViewSize.L_rbp_back_button, ViewSize.T_rbp_back_button, ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, btn_registerbp_back, ViewSize.S_rbp_back_button);

        // The back text gets its own ViewSize placement and text size, apart from the back button
        // above it.
        this.text_registerp_back2login = (TextView) ba.findViewByName("text_registerp_back2login");
        su.reset(dm, text_registerp_back2login, ViewSize.W_rbp_back_text, ViewSize.H_rbp_back_text,
                ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_back_text, ViewSize.T_rbp_back_text,
                ViewSize.W_login, ViewSize.H_login);
        su.resetTextSize(mContext, dm, text_registerp_back2login, ViewSize.S_register_back_text);

        this.btn_registerbp_confirm = (Button) ba.findViewByName("btn_registerbp_confirm");
        su.reset(dm, btn_registerbp_confirm, ViewSize.W_rbp_confirm_button, ViewSize.H_rbp_confirm_button,
                ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_confirm_button, ViewSize.T_rbp_confirm_button,
                ViewSize.W_login, ViewSize.H_login);
        // The confirm button uses the shared ViewSize.S_button_text, the same as the login button,
        // while the by-username button below uses the literal 26.
        su.resetTextSize(mContext, dm, btn_registerbp_confirm, ViewSize.S_button_text);

        this.btn_registerbp_by_username = (Button) ba.findViewByName("btn_registerbp_by_username");
        su.reset(dm, btn_registerbp_by_username, ViewSize.W_rbp_by_username_button, ViewSize.H_rbp_by_username_button,
                ll_rbp_root_w, ll_rbp_root_h, ViewSize.L_rbp_by_username_button, ViewSize.T_rbp_by_username_button,
                ViewSize.W_login, ViewSize.H_login);


        su.resetTextSize(mContext, dm, btn_registerbp_by_username, 26);


    }
}
