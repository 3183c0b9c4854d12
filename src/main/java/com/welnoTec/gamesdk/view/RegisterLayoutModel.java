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
        BaseActivity activity = (BaseActivity) context;

        float W = 550;
        float H = 588;
        float ratioW = W / ViewSize.W;
        float ratioH = H / ViewSize.H;


        ViewGroup.LayoutParams layoutParams;
        if (contentView instanceof LinearLayout) {
            layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        } else {
            layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        }
        layoutParams.width = (int) (dm.widthPixels * ratioW);
        layoutParams.height = (int) (layoutParams.width * 1.0693878F);

        int w = layoutParams.width;
        int h = layoutParams.height;

        ScreenUtils tools = new ScreenUtils();

        // 登录&注册弹窗 标题
        TextView tv_username_regist_title = (TextView) activity.findViewByName("tv_username_regist_title");
        tools.reset(dm, tv_username_regist_title, 300, 58, w, h, 125, 20, W, H);
        tools.resetTextSize(context, dm, tv_username_regist_title, 47);

        // 输入用户名框背景
        View v_register_input_username_background = activity.findViewByName("v_register_input_username_background");
        tools.reset(dm, v_register_input_username_background, 498, 195, w, h, 25, 136, W, H);

        // 用户图标
        view_register_user_icon = (Button) activity.findViewByName("view_register_user_icon");
        tools.reset(dm, view_register_user_icon, 38, 38, w, h, 49, 166, W, H);

        // 输入用户名框
        et_register_input_username = (EditText) activity.findViewByName("et_register_input_username");
        tools.reset(dm, et_register_input_username, 360, 59, w, h, 90, 155, W, H);
        tools.resetTextSize(context, dm, et_register_input_username, 28);

        // 输入密码框背景
        View v_register_input_pass_background = activity.findViewByName("v_register_input_pass_background");
        tools.reset(dm, v_register_input_pass_background, 408, 59, w, h, 41, 227, W, H);

        // 密码图标
        view_register_password_icon = (Button) activity.findViewByName("view_register_password_icon");
        tools.reset(dm, view_register_password_icon, 38, 38, w, h, 49, 264, W, H);

        // 输入密码框
        et_register_input_pass = (EditText) activity.findViewByName("et_register_input_pass");
        tools.reset(dm, et_register_input_pass, 235, 59, w, h, 90, 254, W, H);
        tools.resetTextSize(context, dm, et_register_input_pass, 28);

        // 协议文本
        pgame_sdk_agree_protocol = (TextView) activity.findViewByName("pgame_sdk_agree_protocol");
        tools.reset(dm, pgame_sdk_agree_protocol, 408, 39, w, h, 25, 465, W, H);
        tools.resetTextSize(context, dm, pgame_sdk_agree_protocol, 22);

        // 返回
        btn_register_back = (Button) activity.findViewByName("btn_register_back");
        tools.reset(dm, btn_register_back, 25, (float) 24.595919, w, h, 25, 524, W, H);
        tools.resetTextSize(context, dm, btn_register_back, 38);

        // 返回登录文本
        text_back2login = (TextView) activity.findViewByName("text_back2login");
        tools.reset(dm, text_back2login, 152, 32, w, h, 54, 517, W, H);
        tools.resetTextSize(context, dm, text_back2login, 26);

        // 注册
        btn_register_confirm = (Button) activity.findViewByName("btn_register_confirm");
        tools.reset(dm, btn_register_confirm, 498, 77, w, h, 25, 372, W, H);
        tools.resetTextSize(context, dm, btn_register_confirm, 32);

        // 协议勾选框
        cb_register_agreement = (CheckBox) activity.findViewByName("cb_register_agreement");
        tools.reset(dm, cb_register_agreement, 360, 39.6f, w, h, 29, 320, W, H);
        tools.resetTextSize(context, dm, cb_register_agreement, 22);

        // 手机快速注册
        btn_register_by_phone = (Button) activity.findViewByName("btn_register_by_phone");
        tools.reset(dm, btn_register_by_phone, 170, 50, w, h, 353, 505, W, H);
        tools.resetTextSize(context, dm, btn_register_by_phone, 26);
    }
}
