/*
 * Keeps a mutable reference resolution in step with the device orientation, and holds a large set
 * of fixed layout numbers as static fields. W and H start as the 1280 by 720 landscape pair.
 * screenStatus reads the current Configuration and swaps them, so portrait yields 720 by 1280 and
 * landscape yields 1280 by 720. The other numbers are constants: float W_ and H_ pairs, int L_ and
 * T_ pairs that mostly match them by suffix, and S_ values, while px2sp is a standalone helper
 * that divides a pixel value by the display's scaledDensity. W and H are the only fields written
 * here, and because they are static every caller shares the same pair.
 */
package com.welnoTec.gamesdk.view;

import android.content.Context;
import android.content.res.Configuration;

/**
 * All members are static, so values are read as ViewSize.W_login and so on without an instance.
 * Under Java's rules for constant variables, each static final primitive with a literal
 * initializer is inlined where it is used, so classes that read one must be rebuilt after its
 * value changes; W and H are not final and are read at run time.
 */
public class ViewSize{

	public static boolean isChange;

	/** 当前分辨率宽 */
	public static float W = 1280;

	/** 当前分辨率高*/
	public static float H = 720;

	public static final float ZERO = 0;

	
	/** 登录窗口的宽左右边距  */
	public static final float W_account_right = 21;
	
	/** 登录窗口的宽左右边距  */
	public static final float W_account_left = 36;

	/**
	 * Several values here repeat each other: L_account_left equals W_account_left (36) and
	 * R_account_left equals H_account_left (46). Each is its own constant, though, so changing one
	 * leaves its twin unchanged.
	 */
	public static final float H_account_item = 100;
	public static final float H_account_left = 46;
	public static final float H_account_right = 33;
	public static final float L_account_left = 36;
	public static final float R_account_left = 46;

	
	// 登录窗口
	public static final float W_login = 550;
	/**
	 * W_login/H_login, W_register/H_register and W_find/H_find all hold 550 by 588, but they are
	 * separate fields, so one window size can change without moving the others.
	 */
	public static final float H_login = 588;

	/**
	 * With L_login_image at 125, 125 + 300 + 125 equals W_login (550), so this width and its L_
	 * value leave equal room on both sides; changing one without the other breaks that match.
	 */
	public static final float W_login_image = 300;
	public static final float H_login_image = 58;
	
	/**
	 * Likewise L_username_background 25 + 500 + 25 = 550, and W_login_button (500 at L 25) fits
	 * the same way, while the 498-wide elements at L 25 leave 27 on the far side.
	 */
	public static final float W_username_background = 500;
	public static final float H_username_background = 195;

	/**
	 * Heights and T_ values line up by midpoint: the edit's T 155 + 59 / 2 = 184.5 and the icon's
	 * T 166 + 38 / 2 = 185, so changing a height without adjusting its T_ value breaks that match.
	 */
	public static final float W_username_edit = 360;
	public static final float H_username_edit = 59;
	public static final float W_username_icon_view = 38;
	public static final float H_username_icon_view = 38;
	public static final float W_username_text = 314;
	public static final float H_username_text = 48;
	

	public static final float W_remember_password_check = 250;
	public static final float H_remember_password_check = 38;
	/**
	 * The loss-password entries come as a small 13 by 18 element and a larger 189 by 55 one, with
	 * separate L_ and T_ pairs further down: 408 with T 237, and 312 with T 258.
	 */
	public static final float W_loss_password_button = 13;
	public static final float H_loss_password_button = 18;
	public static final float W_loss_password_click_button = 189;
	public static final float H_loss_password_click_button = 55;
	public static final float W_record_button = 200;
	public static final float H_record_button = 75;

	public static final float L_submit_button = 85;

	public static final float W_ouath_text = 180;
	public static final float H_ouath_text = 30;

	/**
	 * The three buttons are all 65 by 65. wechat and qq share T 496: wechat runs from L 25 to 90
	 * and qq starts at 109, 19 further on, while weibo uses T 436 and L 160.
	 */
	public static final float W_qq_button = 65;
	public static final float H_qq_button = 65;
	public static final float W_wechat_button = 65;
	public static final float H_wechat_button = 65;
	public static final float W_weibo_button = 65;
	public static final float H_weibo_button = 65;
	//用户列表界面
	public static final float W_user_list_button = 22;
	public static final float H_user_list_button = 14;
	public static final float W_user_list_click_button = 25;
	public static final float H_user_list_click_button = 18;
	/**
	 * L_userlist_background 68 + 438 ends at 506, and T 212 + 160 ends at 372; H_userlist_listview
	 * (276.8) and the 412.8 by 52.8 item size further down are separate literals, not computed
	 * from this background.
	 */
	public static final float W_userlist_background = 438;
	public static final float H_userlist_background = 160;
	public static final float H_userlist_listview = 276.8f;
        
	/**
	 * The background at L 41 spans to 449. The icon and edit line up by midpoint: T 264 + 19 = 283
	 * and T 254 + 29.5 = 283.5.
	 */
	public static final float W_password_background = 408;
	public static final float H_password_background = 59;

	public static final float W_password_edit = 235;
	public static final float H_password_edit = 59;

	public static final float W_password_icon_view = 38;
	public static final float H_password_icon_view = 38;

	public static final float W_password_text = 314;
	public static final float H_password_text = 48;

	/**
	 * Both lines are 125 by 1 at T 400. The left one spans L 44 to 169 and the right one L 321 to
	 * 446, leaving 152 between them.
	 */
	public static final float W_left_line = 125;
	public static final float H_left_line = 1;
	public static final float W_right_line = 125;
	public static final float H_right_line = 1;

	// 注册窗口
	public static final float W_register = 550;
	public static final float H_register = 588;

	/**
	 * The 170-wide buttons sit close together: register at L 350, T 500 (60 high);
	 * register-by-phone at L 353, T 505; and rbp_by_username at L 352, T 514 (both 50 high).
	 */
	public static final float W_register_button = 170;
	public static final float H_register_button = 60;
	public static final float W_register_by_phone_button = 170;
	public static final float H_register_by_phone_button = 50;

	public static final float W_rgs_username_background = 498;
	public static final float H_rgs_username_background = 195;

	public static final float W_rbp_username_edit = 360;
	public static final float H_rbp_username_edit = 59;

	public static final float W_rbp_username_icon_view = 38;
	public static final float H_rbp_username_icon_view = 38;

	public static final float W_registerbp_input_username_background = 500;
	public static final float H_registerbp_input_username_background = 226;

	/**
	 * W_register_confirm_button 498 at L 25 ends at 523, and with T 372 and height 77 its bottom
	 * is at 449.
	 */
	public static final float W_register_confirm_button = 498;
	public static final float H_register_confirm_button = 77;

	/**
	 * Each back text starts just past its back button: 25 + 25 + 4 gives L_register_back_text 54,
	 * and 35 + 25 + 7 gives L_rbp_back_text 67.
	 */
	public static final float W_register_back_button = 25;
	public static final float H_register_back_button = 23;
	public static final float W_register_back_text = 152;
	public static final float H_register_back_text = 32;

	public static final float W_rbp_back_button = 25;
	public static final float H_rbp_back_button = 23;
	public static final float W_rbp_back_text = 152;
	public static final float H_rbp_back_text = 32;

	public static final float W_agree_protocol_text = 408;
	public static final float H_agree_protocol_text = 39;
	public static final float W_rbp_agree_protocol_text = 268;
	public static final float H_rbp_agree_protocol_text = 39;
	public static final float W_register_agreement_check = 360;
	public static final float H_register_agreement_check = 39.6f;

	/**
	 * The icon and edit share a midpoint, T 296 + 35 / 2 = 313.5 and T 284 + 59 / 2 = 313.5, while
	 * the background's T 289 sits 5 lower.
	 */
	public static final float W_rbp_password_background = 408;
	public static final float H_rbp_password_background = 59;
	public static final float W_rbp_password_edit = 320;
	public static final float H_rbp_password_edit = 59;
	public static final float W_rbp_password_icon_view = 35;
	public static final float H_rbp_password_icon_view = 35;

	public static final float W_rbp_by_username_button = 170;
	public static final float H_rbp_by_username_button = 50;

	/**
	 * Three sms elements share one midpoint: icon T 221 + 17.5, edit T 209 + 29.5 and send button
	 * T 211 + 27.5 all give 238.5. The background's T 199 gives 228.5.
	 */
	public static final float W_rbp_sms_background = 408;
	public static final float H_rbp_sms_background = 59;
	public static final float W_rbp_sms_icon_view = 35;
	public static final float H_rbp_sms_icon_view = 35;
	public static final float W_rbp_sms_edit = 220;
	public static final float H_rbp_sms_edit = 59;
	public static final float W_rbp_send_sms_button = 168;
	public static final float H_rbp_send_sms_button = 55;

	public static final float W_rbp_confirm_button = 500;
	public static final float H_rbp_confirm_button = 66;

	/**
	 * The exit buttons are both 150 by 53 at T 113. Confirm at L 45 ends at 195 and back at L 261
	 * ends at 411, so 456 − 411 leaves the same 45 as on the left, and 113 + 53 = 166 stays inside
	 * H_exit 237.
	 */
	public static final float W_exit = 456;
	public static final float H_exit = 237;
	public static final float H_exit_image = 328.8f;
	public static final float W_exit_title_text = 150;
	public static final float H_exit_title_text = 45;
	public static final float W_exit_content_text = 220;
	public static final float H_exit_content_text = 40;
	public static final float W_exit_back_button = 150;
	public static final float H_exit_back_button = 53;
	public static final float W_exit_confirm_button = 150;
	public static final float H_exit_confirm_button = 53;
	
	public static final float W_find = 550;
	public static final float H_find = 588;

	/**
	 * W_find_username_background 500 at L 25 again gives 25 + 500 + 25 = W_find 550. The edit
	 * inside starts at L 109 and is 400 wide, ending at 509, and its midpoint 146 + 29.5 = 175.5
	 * sits next to the icon's 156 + 19 = 175.
	 */
	public static final float W_find_username_background = 500;
	public static final float H_find_username_background = 195;

	public static final float W_find_username_edit = 400;
	public static final float H_find_username_edit = 59;
	public static final float W_find_username_icon_button = 38;
	public static final float H_find_username_icon_button = 38;

	public static final float W_find_back_button = 28;
	public static final float H_find_back_button = 28;
	public static final float W_find_back_text = 182;
	public static final float H_find_back_text = 32;

	/**
	 * The phone edit and icon match the same way: 243 + 29.5 = 272.5 and 253 + 19 = 272.
	 */
	public static final float W_find_phone_background = 408;
	public static final float H_find_phone_background = 59;

	public static final float W_find_phone_edit = 350;
	public static final float H_find_phone_edit = 59;

	public static final float W_find_phone_icon_button = 38;
	public static final float H_find_phone_icon_button = 38;

	public static final float W_find_text_icon_button = 24.7f;
	public static final float H_find_text_icon_button = 28.6f;

	/**
	 * The verification-code background and button share T 275 and height 72, so keeping their tops
	 * and bottoms level needs both heights changed together. The edit's T 286 + 24 = 310 is one
	 * below their 311 midpoint.
	 */
	public static final float W_find_verification_code_background = 454.8f;
	public static final float H_find_verification_code_background = 72;
	public static final float W_find_verification_code_button = 158.4f;
	public static final float H_find_verification_code_button = 72;

	public static final float W_find_verification_code_edit = 205;
	public static final float H_find_verification_code_edit = 48;

	/**
	 * W_find_ok_button 496 at L 25 ends at 521, and T 375 + 77 ends at 452.
	 */
	public static final float W_find_ok_button = 496;

	public static final float H_find_ok_button = 77;

	public static final float W_find_password_text = 130;
	public static final float H_find_password_text = 35;
	public static final float H_find_customer_back_button = 90;
	public static final float W_find_customer_back_button = 225;

	public static final float W_find_customer_button = 165;
	public static final float H_find_customer_button = 60;
	public static final float W_find_customer_talk_to_layout = 475;
	public static final float H_find_customer_talk_to_layout = 100;

	public static final float W_bind_verification_code_edittext = 250;
	public static final float H_bind_verification_code_edittext = 35;

	public static final float W_alert_dialog = 600.2f;

	public static final float W_dialog = 548;
	public static final float H_dialog = 216;

	public static final float H_content_edit = 250;

	public static final float W_share_button = 180;
	public static final float H_share_button = 70;

	public static final float H_submit_button = 95;

	public static final float H_userinfo_layout = 110;
	public static final float W_showlist_button = 80;
	public static final float H_showlist_button = 100;
	
	public static final float W_changePassw_button = 310;
	public static final float H_changePassw_button = 95;
	public static final float H_changePassw_edit = 90;

	public static final float W_gamelist_icon = 150;
	public static final float H_gamelist_icon = 150;
	public static final float H_gamelist_page = 280;
	public static final float W_gamelist_button = 160;
	public static final float H_gamelist_button = 70;

	/**
	 * This button fits the same 25 + 500 + 25 = 550 as the username background, and T_login_button
	 * 362 + 77 ends at 439.
	 */
	public static final float W_login_button = 500;
	public static final float H_login_button = 77;


	/**
	 * The background is 498 wide at L 25, T 200. The view and edit inside line up by midpoint: 225
	 * + 19 = 244 and 214 + 29.5 = 243.5.
	 */
	public static final float W_binding_phone_background = 498;
	public static final float H_binding_phone_background = 166;

	public static final float W_binding_phone_text = 406;
	public static final float H_binding_phone_text = 57;

	public static final float W_binding_phone_view = 38;
	public static final float H_binding_phone_view = 38;

	public static final float W_binding_phone_edit = 300;
	public static final float H_binding_phone_edit = 59;

	/**
	 * In this row the icon, edit and send-button midpoints are 311 + 15 = 326, 296 + 29.5 = 325.5
	 * and 297 + 27.5 = 324.5.
	 */
	public static final float W_binding_phone_sms_background = 408;
	public static final float H_binding_phone_sms_background = 59;

	public static final float W_binding_phone_sms_edit = 250;
	public static final float H_binding_phone_sms_edit = 59;

	public static final float W_binding_phone_sms_icon_view = 30;
	public static final float H_binding_phone_sms_icon_view = 30;

	public static final float W_binding_phone_send_sms_button = 163;
	public static final float H_binding_phone_send_sms_button = 55;

	public static final float W_binding_button = 200;
	public static final float H_binding_button = 90;

	public static final float H_binding_edit = 95;

	/**
	 * Both buttons are 498 by 70 at L 25. The now button at T 395 ends at 465, and the latter
	 * button starts at T 480, 15 lower.
	 */
	public static final float W_binding_phone_now_button = 498;
	public static final float H_binding_phone_now_button = 70;

	public static final float W_binding_phone_latter_button = 498;
	public static final float H_binding_phone_latter_button = 70;

	public static final float W_binding_submit_button = 360;

	/**
	 * Each point is 26 square and its text is 30 high, so T 158 + 13 and T 156 + 15 both give 171.
	 * Each text starts 6 past its point: 44 + 26 + 6 = 76 and 260 + 26 + 6 = 292.
	 */
	public static final float W_binding_phone_point_one = 26;
	public static final float H_binding_phone_point_one = 26;

	public static final float W_binding_phone_point_text = 176;
	public static final float H_binding_phone_point_text = 30;

	public static final float W_binding_phone_point_two = 26;
	public static final float H_binding_phone_point_two = 26;

	public static final float W_binding_phone_point_text_two = 176;
	public static final float H_binding_phone_point_text_two = 30;

    public static final float W_userlist_item = 412.8f;

    public static final float H_userlist_item = 52.8f;

    // 字体大小
    public static final float S_account_text = 32;
    public static final float S_binding_button = 34;
    public static final float S_binding_phone_send_sms_button = 26;
    public static final float S_binding_phone_sms_edit = 26;
    public static final float S_button_text = 32;
    public static final float S_changePassw_button = 36;
    public static final float S_changePassw_text = 32;
    public static final float S_customer_button_text = 34;
    public static final float S_find_customer_text = 22;
    public static final float S_find_username_text = 24;
    public static final float S_gamelist_button = 34;
    public static final float S_gamelist_name_text = 42;
    public static final float S_gamelist_normal_text = 30;
    public static final float S_normal_text = 30;
    /**
     * This one is declared int, unlike its float neighbours, so integer arithmetic on it
     * truncates: 28 / 3 gives 9, while the same division on a float value of 28 gives about 9.33.
     */
    public static final int S_rbp_back_button = 28;
    public static final float S_rbp_send_sms_button = 20;
    public static final float S_rbp_sms_edit = 20;
    public static final float S_register_agreement_text = 22;
    public static final float S_register_back_text = 26;
    public static final float S_register_by_phone_button = 20;
    public static final float S_share_button = 28;
    public static final float S_small_button = 28;
    public static final float S_tabs_text = 24;
    public static final float S_title_text = 32;
    public static final float S_username_text = 28;

    /**
     * Also an int: px2sp accepts it by widening to float, but dividing it by another int truncates
     * the same way.
     */
    public static final int tv_login_title_size = 47;
    
    /**
     * From here to the end of the constants every field is an int, and most L_ and T_ pairs share
     * their suffix with a float W_ and H_ pair above. Here the 22 by 14 user list button sits at L
     * 416, T 180, and its 25 by 18 click area at L 465, T 176.
     */
    public static final int T_user_list_button=180;
    public static final int L_user_list_button=416;
    
    public static final int T_user_list_click_button=176;
    public static final int L_user_list_click_button=465;
    
    public static final int L_userlist_background=68;
    public static final int T_userlist_background=212;

    public static final int L_userlist_icon=60;
    public static final int T_userlist_icon=220;
    
    public static final int L_login_image=125;
    public static final int T_login_image=20;

    public static final int L_login_button = 25;
    public static final int T_login_button = 362;

    public static final int L_left_line = 44;
    public static final int T_left_line = 400;

    public static final int L_right_line = 321;
    public static final int T_right_line = 400;
    
    public static final int T_username_background=136;
    public static final int L_username_background=25;

    public static final int T_username_edit = 155;
    public static final int L_username_edit = 90;

    public static final int T_username_icon_view = 166;
    public static final int L_username_icon_view = 49;
    
    public static final int T_username_text = 131;
    public static final int L_username_text = 55;
    
    public static final int L_remember_password_check = 33;
    public static final int T_remember_password_check = 255;
    
    public static final int T_loss_password_button = 237;
    /**
     * The extra s in L_losss_password_button is part of the name, so code must spell it that way
     * to read the 408 value.
     */
    public static final int L_losss_password_button = 408;
    
    public static final int T_loss_password_click_button = 258;
    public static final int L_loss_password_click_button = 312;
    
    public static final int L_wechat_button = 25;
    public static final int T_wechat_button = 496;
  
    public static final int L_weibo_button = 160;
    public static final int T_weibo_button = 436;
    
    public static final int L_qq_button = 109;
    public static final int T_qq_button = 496;
    
    public static final int L_ouath_text = 25;
    public static final int T_ouath_text = 458;
    
    public static final int L_password_background = 41;
    public static final int T_password_background = 227;
    
    public static final int L_password_edit = 90;
    public static final int T_password_edit = 254;
    
    public static final int L_password_icon_view = 49;
    public static final int T_password_icon_view = 264;
    
    public static final int L_password_text = 78;
    public static final int T_password_text = 232;
    
    public static final int L_register_button = 350;
    public static final int T_register_button = 500;
    
    public static final int L_register_by_phone_button = 353;
    public static final int T_register_by_phone_button = 505;
    
    public static final int L_rgs_username_background = 25;
    public static final int T_rgs_username_background = 136;
    
    public static final int T_rbp_username_icon_view = 144;
    public static final int L_rbp_username_icon_view = 49;
    
    public static final int T_rbp_username_edit = 135;
    public static final int L_rbp_username_edit = 90;
    
    public static final int L_registerbp_input_username_background = 25;
    public static final int T_registerbp_input_username_background = 126;
    
    public static final int T_register_confirm_button = 372;
    public static final int L_register_confirm_button = 25;
    
    /**
     * The agreement check at L 29, T 320 is 39.6 high, so it ends at 359.6, which is 12.4 above
     * the confirm button's T 372.
     */
    public static final int T_register_agreement_check = 320;
    public static final int L_register_agreement_check = 29;
    
    public static final int L_register_back_button = 25;
    public static final int T_register_back_button = 524;
    
    public static final int L_register_back_text = 54;
    public static final int T_register_back_text = 517;
    
    public static final int L_agree_protocol_text = 25;
    public static final int T_agree_protocol_text = 465;
    
    public static final int L_rbp_agree_protocol_text = 25;
    public static final int T_rbp_agree_protocol_text = 479;

    public static final int L_rbp_back_button = 35;
    public static final int T_rbp_back_button = 529;

    public static final int L_rbp_back_text = 67;
    public static final int T_rbp_back_text = 523;
    
    public static final int L_rbp_password_background = 41;
    public static final int T_rbp_password_background = 289;
    
    public static final int L_rbp_password_edit = 90;
    public static final int T_rbp_password_edit = 284;
    
    public static final int L_rbp_password_icon_view = 49;
    public static final int T_rbp_password_icon_view = 296;
    
    public static final int T_rbp_by_username_button = 514;
    public static final int L_rbp_by_username_button = 352;
    
    public static final int L_rbp_send_sms_button = 325;
    public static final int T_rbp_send_sms_button = 211;
    
    
    public static final int T_rbp_sms_background = 199;
    public static final int L_rbp_sms_background = 41;
    
    public static final int T_rbp_sms_icon_view = 221;
    public static final int L_rbp_sms_icon_view = 49;
    
    public static final int L_rbp_sms_edit = 90;
    public static final int T_rbp_sms_edit = 209;
    
    public static final int L_rbp_confirm_button = 25;
    public static final int T_rbp_confirm_button = 407;
    
    public static final int L_exit_title_text = 160;
    public static final int T_exit_title_text = 6;
    
    public static final int L_find_back_button = 28;
    public static final int T_find_back_button = 509;
    
    public static final int T_find_back_text = 505;
    public static final int L_find_back_text = 60;
    
    public static final int T_find_username_background = 126;
    public static final int L_find_username_background = 25;
    
    public static final int L_find_username_edit = 109;
    public static final int T_find_username_edit = 146;
    
    public static final int T_find_username_icon_button = 156;
    public static final int L_find_username_icon_button = 49;
    
    public static final int L_find_phone_background = 41;
    public static final int T_find_phone_background = 207;
    
    public static final int L_find_phone_edit = 107;
    public static final int T_find_phone_edit = 243;
    
    public static final int L_find_phone_icon_button = 49;
    public static final int T_find_phone_icon_button = 253;
    
    public static final int T_find_text_icon_button = 290;
    public static final int L_find_text_icon_button = 65;
    
    public static final int L_find_verification_code_background = 29;
    public static final int T_find_verification_code_background = 275;
    
    public static final int L_find_verification_code_button = 328;
    public static final int T_find_verification_code_button = 275;
    
    public static final int L_find_verification_code_edit = 100;
    public static final int T_find_verification_code_edit = 286;
    
    public static final int L_find_ok_button = 25;
    public static final int T_find_ok_button = 375;
    
    public static final int T_find_password_text = 255;
    public static final int L_find_password_text = 380;
    
    public static final int L_find_customer_back_button = 324;
    public static final int T_find_customer_back_button = 474;
    
    public static final int L_find_customer_button = 345;
    public static final int T_find_customer_button = 488;
    
    public static final int L_find_customer_talk_to_layout = 35;
    public static final int T_find_customer_talk_to_layout = 130;
    
    /**
     * The customer number, email and visit-web layouts have only T_ values (280, 180 and 230),
     * with no W_, H_ or L_ partner in this class.
     */
    public static final int T_find_customer_number_layout = 280;
    
    public static final int T_find_customer_email_layout = 180;
    
    public static final int T_find_customer_visit_web_layout = 230;
    
    public static final int L_bind_verification_code_edittext = 33;
    public static final int T_bind_verification_code_edittext = 255;

    public static final int L_binding_phone_background = 25;
    public static final int T_binding_phone_background = 200;
    
    public static final int T_binding_phone_view = 225;
    public static final int L_binding_phone_view = 49;
    
    public static final int L_binding_phone_point_one = 44;
    public static final int T_binding_phone_point_one = 158;
    
    public static final int L_binding_phone_point_text = 76;
    public static final int T_binding_phone_point_text = 156;
    
    public static final int L_binding_phone_point_two = 260;
    public static final int T_binding_phone_point_two = 158;
    
    public static final int L_binding_phone_point_text_two = 292;
    public static final int T_binding_phone_point_text_two = 156;
    
    public static final int L_binding_phone_text = 44;
    public static final int T_binding_phone_text = 108;
    
    public static final int L_binding_phone_edit = 85;
    public static final int T_binding_phone_edit = 214;
    
    public static final int L_binding_phone_sms_background = 41;
    public static final int T_binding_phone_sms_background = 273;
    
    public static final int L_binding_phone_sms_icon_view = 55;
    public static final int T_binding_phone_sms_icon_view = 311;
    
    public static final int L_binding_phone_sms_edit = 85;
    public static final int T_binding_phone_sms_edit = 296;
    
    public static final int L_binding_phone_send_sms_button = 335;
    public static final int T_binding_phone_send_sms_button = 297;
    
    public static final int T_binding_phone_now_button = 395;
    public static final int L_binding_phone_now_button = 25;
    
    public static final int T_binding_phone_latter_button = 480;
    public static final int L_binding_phone_latter_button = 25;
    
    public static final int T_exit_back_button = 113;
    public static final int L_exit_back_button = 261;
    
    public static final int T_exit_confirm_button = 113;
    public static final int L_exit_confirm_button = 45;

    /**
     * The content text starts at L 45, level with the confirm button, and T 58 + 40 = 98 ends 15
     * above the buttons' T 113.
     */
    public static final int L_exit_content_text = 45;
    public static final int T_exit_content_text = 58;
	
	/**
     * 将px值转换为sp值
     */
    public static int px2sp(Context context, float pxValue)
    {
        // scaledDensity is the display density multiplied by the user's font scale, so the result
        // depends on the system text size setting as well as the screen. It is read from the
        // passed context on each call, and nothing is cached.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to nearest: 45 px at scaledDensity
        // 2.0 gives 22.5 + 0.5 = 23, while 44 px gives 22.5, which becomes 22. The cast truncates
        // toward zero, so −45 gives −22, and a zero scaledDensity turns a positive input into
        // Infinity, which the cast makes Integer.MAX_VALUE.
        return (int)(pxValue/scale + 0.5f);
    }
	
	/**
	 * 根据换屏状态对应宽高
	 */
	public static void screenStatus(Context context)
	{
		//换屏对应宽高
		//判断屏幕方向
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// In portrait the target W is 720. From the default 1280 by 720, W is 1280, so the
			// swap runs and leaves W = 720, H = 1280. A second portrait call finds W already 720
			// and does nothing, so repeated calls do not flip the pair back.
			if (ViewSize.W != 720)
			{
				//如果有不一样，则交换大小
				float temp = ViewSize.W;
				// This exchanges the held values rather than assigning fixed numbers, so both
				// current values are kept. The temp copy is needed because W is overwritten before
				// H is set.
				ViewSize.W = ViewSize.H;
				ViewSize.H = temp;
			}
		}
		else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			// Landscape mirrors the portrait branch with 1280 as the target W: after a portrait
			// swap W is 720, so this branch swaps back to 1280 by 720. Any other orientation value
			// falls through both tests and leaves W and H as they are.
			if (ViewSize.W != 1280)
			{
				//如果有不一样，则交换大小
				float temp = ViewSize.W;
				ViewSize.W = ViewSize.H;
				ViewSize.H = temp;
			}
		}
	}

}
