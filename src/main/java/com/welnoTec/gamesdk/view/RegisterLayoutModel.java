/*
 * Fits the registration dialog and its child views to the device screen. The constructor first
 * sets the dialog's width as a share of the screen width and derives its height from that width.
 * It then finds each child view by name through the activity and passes it to ScreenUtils with its
 * design size and offset from ViewSize, together with the real dialog size and the design dialog
 * size. Views that other code needs later are kept in public fields, while the title and the two
 * input backgrounds stay local.
 */
package com.welnoTec.gamesdk.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoTec.gamesdk.BaseActivity;
import com.welnoTec.gamesdk.util.ScreenUtils;

/**
 * Holds the views of the registration dialog after the constructor has sized them, so callers can
 * attach listeners or read input from these fields.
 */
public class RegisterLayoutModel extends ViewModel {
    public Button btn_register;
    public TextView pgame_sdk_agree_protocol;
    public TextView text_back2login;
    public Button view_register_user_icon;
    public Button view_register_password_icon;
    public EditText et_binding_input_username, et_binding_input_pass;
    public TextView tv_binding_title;
    public EditText et_registerbp_input_pass;
    /**
     * 账号、密码
     */
    public EditText et_register_input_username, et_register_input_pass;
    public Button btn_register_confirm, btn_register_back, btn_register_by_phone;

    public CheckBox cb_register_agreement;

    /**
     * @Description: 构造方法
     * @Param: [context 应用上下文, contentView contentView视图, dm 设备信息]
     */
    public RegisterLayoutModel(Context context, ViewGroup contentView, DisplayMetrics dm) {
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException,
        // because views are found through its findViewByName.
        BaseActivity activity = (BaseActivity) context;

        // W and H are the dialog's size in design units, and ratioW and ratioH give that size as a
        // share of the full design screen.
        float W = ViewSize.W_register;
        float H = ViewSize.H_register;
        float ratioW = W / ViewSize.W;
        float ratioH = H / ViewSize.H;


        ViewGroup.LayoutParams layoutParams;
        // The content view's layout params must already be LinearLayout or RelativeLayout params,
        // depending on the view's type, or the cast fails. They must also be set, because the
        // width is written into them right below.
        if (contentView instanceof LinearLayout) {
            layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        } else {
            layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        }
        // For example, with a screen 1080 pixels wide and ratioW 0.5, the width becomes 540 and
        // the height becomes (int)(540 * 1.0693878) = 577. The dialog therefore keeps a fixed
        // aspect ratio whatever the screen's height is.
        layoutParams.width = (int) (dm.widthPixels * ratioW);
        layoutParams.height = (int) (layoutParams.width * 1.0693878F);

        // Every reset call below takes this real pixel size together with the design size W and H,
        // so w and h must be set before the first child view is laid out.
        int w = layoutParams.width;
        int h = layoutParams.height;

        ScreenUtils tools = new ScreenUtils();

        // 登录&注册弹窗 标题
        TextView tv_username_regist_title = (TextView) activity.findViewByName("tv_username_regist_title");
        // Each reset call takes a view's design width, height, left and top, and the same dm, w,
        // h, W and H values as all the other calls. Every child view is therefore placed against
        // the same dialog frame.
        tools.reset(dm, tv_username_regist_title, ViewSize.W_login_image, ViewSize.H_login_image, w, h,
                ViewSize.L_login_image, ViewSize.T_login_image, W, H);
        tools.resetTextSize(context, dm, tv_username_regist_title, ViewSize.tv_login_title_size);

        // 输入用户名框背景
        View v_register_input_username_background = activity.findViewByName("v_register_input_username_background");
        tools.reset(dm, v_register_input_username_background, ViewSize.W_rgs_username_background,
                ViewSize.H_rgs_username_background, w, h,
                ViewSize.L_rgs_username_background, ViewSize.T_rgs_username_background, W, H);

        // 用户图标
        view_register_user_icon = (Button) activity.findViewByName("view_register_user_icon");
        tools.reset(dm, view_register_user_icon, ViewSize.W_username_icon_view, ViewSize.H_username_icon_view, w, h,
                ViewSize.L_username_icon_view, ViewSize.T_username_icon_view, W, H);

        // 输入用户名框
        et_register_input_username = (EditText) activity.findViewByName("et_register_input_username");
        tools.reset(dm, et_register_input_username, ViewSize.W_username_edit, ViewSize.H_username_edit, w, h,
                ViewSize.L_username_edit, ViewSize.T_username_edit, W, H);
        tools.resetTextSize(context, dm, et_register_input_username, ViewSize.S_username_text);

        // 输入密码框背景
        View v_register_input_pass_background = activity.findViewByName("v_register_input_pass_background");
        tools.reset(dm, v_register_input_pass_background, ViewSize.W_password_background, ViewSize.H_password_background,
                w, h, ViewSize.L_password_background, ViewSize.T_password_background, W, H);

        // 密码图标
        view_register_password_icon = (Button) activity.findViewByName("view_register_password_icon");
        tools.reset(dm, view_register_password_icon, ViewSize.W_password_icon_view, ViewSize.H_password_icon_view, w, h,
                ViewSize.L_password_icon_view, ViewSize.T_password_icon_view, W, H);

        // 输入密码框
        et_register_input_pass = (EditText) activity.findViewByName("et_register_input_pass");
        tools.reset(dm, et_register_input_pass, ViewSize.W_password_edit, ViewSize.H_password_edit, w, h,
                ViewSize.L_password_edit, ViewSize.T_password_edit, W, H);
        // This text size is passed as a literal, while the username field takes its size from
        // ViewSize, so changing one does not change the other.
        tools.resetTextSize(context, dm, et_register_input_pass, 28);

        // 协议文本
        pgame_sdk_agree_protocol = (TextView) activity.findViewByName("pgame_sdk_agree_protocol");
        tools.reset(dm, pgame_sdk_agree_protocol, ViewSize.W_agree_protocol_text, ViewSize.H_agree_protocol_text, w, h,
                ViewSize.L_agree_protocol_text, ViewSize.T_agree_protocol_text, W, H);
        tools.resetTextSize(context, dm, pgame_sdk_agree_protocol, ViewSize.S_register_agreement_text);

        // 返回
        btn_register_back = (Button) activity.findViewByName("btn_register_back");
        // The height here is a literal, unlike the other views, whose sizes all come from
        // ViewSize.
        tools.reset(dm, btn_register_back, ViewSize.W_register_back_button, 24.595919f, w, h,
                ViewSize.L_register_back_button, ViewSize.T_register_back_button, W, H);
        tools.resetTextSize(context, dm, btn_register_back, 38);

        // 返回登录文本
        text_back2login = (TextView) activity.findViewByName("text_back2login");
        tools.reset(dm, text_back2login, ViewSize.W_register_back_text, ViewSize.H_register_back_text, w, h,
                ViewSize.L_register_back_text, ViewSize.T_register_back_text, W, H);
        tools.resetTextSize(context, dm, text_back2login, ViewSize.S_register_back_text);

        // 注册
        btn_register_confirm = (Button) activity.findViewByName("btn_register_confirm");
        tools.reset(dm, btn_register_confirm, ViewSize.W_register_confirm_button, ViewSize.H_register_confirm_button, w, h,
                ViewSize.L_register_confirm_button, ViewSize.T_register_confirm_button, W, H);
        tools.resetTextSize(context, dm, btn_register_confirm, ViewSize.S_button_text);

        // 协议勾选框
        cb_register_agreement = (CheckBox) activity.findViewByName("cb_register_agreement");
        // The checkbox and the protocol text share S_register_agreement_text, so the two stay the
        // same size when that value changes.
        tools.reset(dm, cb_register_agreement, ViewSize.W_register_agreement_check, ViewSize.H_register_agreement_check,
                w, h, ViewSize.L_register_agreement_check, ViewSize.T_register_agreement_check, W, H);
        tools.resetTextSize(context, dm, cb_register_agreement, ViewSize.S_register_agreement_text);

        // 手机快速注册
        btn_register_by_phone = (Button) activity.findViewByName("btn_register_by_phone");
        tools.reset(dm, btn_register_by_phone, ViewSize.W_register_by_phone_button, ViewSize.H_register_by_phone_button,
                w, h, ViewSize.L_register_by_phone_button, ViewSize.T_register_by_phone_button, W, H);
        // This is the last view sized, and the constructor returns nothing else, so the public
        // fields are the only way other code reaches these views.
        tools.resetTextSize(context, dm, btn_register_by_phone, 26);
    }
}
