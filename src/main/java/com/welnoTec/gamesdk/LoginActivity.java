/*
 * Runs the SDK's account screen as one activity with panels for login, username registration,
 * phone registration, password recovery, phone binding and customer service, switched by changing
 * the visibility of RelativeLayout containers. Game code enters through the static login method,
 * which keeps the caller's listener and request code in static fields; a completed login is
 * reported by passing an Intent with a "user" extra to that listener and finishing. UserManager
 * network calls run on worker threads and post Message codes to LoginHandler, which runs on the UI
 * thread, closes the loading dialog and picks the next panel or outcome. At start,
 * getSdkRuntimeConf and loadUser run side by side, and the shared loading dialog closes when both
 * completion flags are set or when any handler message arrives. Accounts are persisted through
 * UserManager's XML store, UserDeclare's shared preferences and per-account files written by
 * SDCardUtil.
 */
package com.welnoTec.gamesdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnoTec.gamesdk.adapter.UserListAdapter;
import com.welnoTec.gamesdk.drawableCache.ImageLoader;
import com.welnoTec.gamesdk.entity.CustomerService;
import com.welnoTec.gamesdk.entity.Reslut;
import com.welnoTec.gamesdk.entity.SmsCodeResult;
import com.welnoTec.gamesdk.entity.User;
import com.welnoTec.gamesdk.interfa.ITopSDKEventsListener;
import com.welnoTec.gamesdk.log.Print;
import com.welnoTec.gamesdk.manager.HeartManager;
import com.welnoTec.gamesdk.manager.OtherManager;
import com.welnoTec.gamesdk.manager.UserManager;
import com.welnoTec.gamesdk.util.ActivityUtil;
import com.welnoTec.gamesdk.util.DeviceUtils;
import com.welnoTec.gamesdk.util.DialogUtil;
import com.welnoTec.gamesdk.util.FileUtils;
import com.welnoTec.gamesdk.util.RHelper;
import com.welnoTec.gamesdk.util.SDCardUtil;
import com.welnoTec.gamesdk.util.ScreenSetting;
import com.welnoTec.gamesdk.util.SharePreUtil;
import com.welnoTec.gamesdk.util.StringUtil;
import com.welnoTec.gamesdk.util.Toasts;
import com.welnoTec.gamesdk.util.ValidateUtil;
import com.welnoTec.gamesdk.view.BindingPhoneLayoutModel;
import com.welnoTec.gamesdk.view.CustomerServiceLayoutModel;
import com.welnoTec.gamesdk.view.FindPasswordLayoutModel;
import com.welnoTec.gamesdk.view.LoginLayoutModel;
import com.welnoTec.gamesdk.view.RegisterByPhoneLayoutModel;
import com.welnoTec.gamesdk.view.RegisterLayoutModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click, checked-change and list-item listener for its own widgets; onClick tells
 * views apart by ids resolved from resource names.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	
	protected static final String TAG = "LoginActivity";
	
	/**
	 * Message what-codes for LoginHandler. The handler also switches on the bare literals 0 to 7,
	 * 9 and 16, so a new code must avoid those values as well as the named ones.
	 */
	private static final int GET_SMSCODE_FAILED=33;
	private static final int GET_SMSCODE_SUCCESS=32;
	protected static final int SENDOAUTHRESULT = 133;
	/** 获取用户列表失败**/
	protected static final int EMPTY_USER_LIST = 153;
	
	protected static final int BINDING_RESULT=48;
	protected static final int BINDING_EXCEPTION=50;
	/** 发送验证码结果**/
	protected static final int SENDCODERESULT=128;
	/** 验证码发送成功**/
	protected static final int SENDCODESUCCESS=129;
	/** 绑定手机号**/
	public static final int BINGDING_SUCCESS = 13;
	/** 普通登陆成功**/
	public static final int LOGIN_SUCCESS = 1;
	/**
	 * Server result code that autoLogin must return; it is passed to loginResult as the succeed
	 * value and is never used as a message code.
	 */
	private static final int LOGIN_AUTO_SUCCESS = 5;
	/** 快速登陆成功**/
	public static final int QUICK_LOGIN_SUCCESS = 2;
	protected static final int OPENLOGINSUCCESS = 15;

	public static final String PARAMS = "params";
	public static final String CONFIG = "config";
	public static final String URL = "customer_url";
	/** 点卡中心的url**/
	public static final String HEAD_URL = "deposit_head_url";
	
	/**
	 * 注册成功
	 */
	private static final int REGIST_SUCCESS = 2;

	public static final String REDIRECT_URL = "redirect_url";
	public static final String SCOPE_USERINFO = "get_simple_userinfo,add_topic";
	/**
	 * Static flag that is true from init until onDestroy, so other classes can tell whether this
	 * screen exists.
	 */
	public static boolean isActivity = false;

	// 字号
	public static final float title_textsize = 30;
	public static final float input_textsize = 24.96f;
	public static final float button_textsize = 28.76f;
	public static final float textsize3 = 22;

	// 左边layout
	RelativeLayout ll_login;
	RelativeLayout ll_register;
	RelativeLayout ll_register_by_phone;
	RelativeLayout ll_binding_phone;
	RelativeLayout ll_customer;
	RelativeLayout ll_findpass;
	Button btn_to_register;
	Button btn_register;
	Button btn_register_back;
	Button btn_login;
	private TextView text_back2login;
	private TextView text_registerp_back2login;

	// /快速登陆列表
	Button btn_login_showList;

	Button btn_login_showList_click;
	// /交换账号
	Button btn_login_losspassword;
	Button btn_login_losspassword_click;

	Button btn_login_user_icon;
	Button btn_login_password_icon;
	
	/**
	 * Request codes tested in onActivityResult to re-show the find-password or login panel. The
	 * value 16 also serves as the what-code that quickLogin sends after a successful quick login.
	 */
	private static final int FIND_CUSTOMER_REQUEST_CODE = 8;
	private static final int FIND_CUSTOMER_BY_LOGIN_REQUEST_CODE = 16;
	ListView lv_userlist;
	CheckBox cb_remember_password;
	View v_user_list_input_username_background;

	// 输入框
	EditText et_binding_phone_input_phone;
	EditText et_binding_phone_input_sms;
	Button btn_binding_phone_send_sms;

	EditText et_registerbp_phone;
	EditText et_registerbp_input_sms;
	EditText et_registerbp_input_pass;
	Button btn_registerbp_confirm;
	Button btn_registerbp_send_sms;
	Button btn_registerbp_back;
	TextView text_registerbp_back2login;

	EditText et_register_input_username;
	EditText et_register_input_pass;
	Button btn_register_by_phone;
	CheckBox cb_register_agreement;

	EditText et_login_input_pass;
	EditText et_login_input_username;

	/**
	 * Mode values. loginType is PASSWORD_TYPE (0, send the typed password) or SIGN_TYPE (1,
	 * auto-login from stored account data). registerType uses PASSWORD_TYPE to log in with
	 * matching saved credentials and the literal 2 to register.
	 */
	private static final int SIGN_TYPE = 1;
	private static final int QUICK_LOGIN = 2;
	private static final int REGISET_OF_USER = 3;

	// /忘记密码界面
	Button btn_findpass_customer;
	Button btn_findpass_back;
	Button btn_findpass_ok;

	// /客服界面
	Button btn_login_customer;
	Button btn_registerbp_by_username;
	Button btn_binding_phone_binding;
	// 返回键
	Button btn_customer_back;

	// 客服界面按钮
	TextView tv_customer_talk_to;
	TextView tv_customer_email;
	TextView tv_customer_visit_web;
	TextView tv_customer_number;

	RelativeLayout rl_customer_root;

	EditText et_findpass_input_username;
	EditText et_findpass_input_phone;

	Context context;
	SharePreUtil mSharePreUtil;
	AlertDialog alertDialog;
	private Boolean isOnclick = false;
	private UserListAdapter adapter;
	/** 忘记密码-》客服 的标记**/
	boolean isFindpass2Customer = false;
	long start;
	private boolean isVer = false;

	/**
	 * Request code and listener captured by the static login entry point. They are shared by every
	 * instance, so a later login call replaces the callback of an earlier one.
	 */
	private static int resultCode;
	private static ITopSDKEventsListener lastCallBack;
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * handleMessage runs on the UI thread.
	 */
	Handler handler = new LoginHandler();
	/**
	 * Starts as PASSWORD_TYPE. It becomes SIGN_TYPE whenever a saved name is filled in with the
	 * masked password, and goes back when the username changes or the password field is touched.
	 */
	int loginType = PASSWORD_TYPE;
	private static final int PASSWORD_TYPE = 0;
	/**
	 * Decides in btn_register_confirm whether to log in or register. Once set to 2 it stays 2
	 * until a successful quick login resets it.
	 */
	int registerType = PASSWORD_TYPE;
	/**
	 * Static but replaced on every init, so worker threads use the UserManager bound to the latest
	 * activity's handler.
	 */
	static UserManager userManager;
	UsernameInputTextWatcherListener usernameInputListener = new UsernameInputTextWatcherListener();
	DialogUtil dialogUtil;
	/**
	 * Filled by checkUpInputDataIsLegal and read by forgetPassword's thread, so the check must run
	 * first.
	 */
	String userName;
	String phoneNum;
	ImageLoader imageLoader;
	SDCardUtil sdCardUtil;
	CustomerService customerService;
	/** 标记是否获取SDK配置完成**/
	boolean isgetSdkRuntimeConfFinish = false;
	/** 标记是否加载用户完成**/
	boolean isLoadUserFinish = false;
	public Handler pushHandler = new Handler();
	/**
	 * cName is the name placed in the login field; names is the dropdown list, indexed directly by
	 * onItemClick; currentname is the preselected account worked out in loadUser.
	 */
	String cName;
	String listName;
	ArrayList<String> names;
	String currentname;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must come before setupView, because view setup uses context and mSharePreUtil;
		// addListener needs the widgets that setupView assigns.
		init();
		setupView();// 初始化所有的view
		addListener();
		ActivityUtil.getInstance().addActivity("loginactivity", this);
		start = System.currentTimeMillis(); 
		// Both background loads show the loading dialog. It closes once both
		// isgetSdkRuntimeConfFinish and isLoadUserFinish are true, or earlier when any handler
		// message arrives.
		getSdkRuntimeConf();
		loadUser();
	}

	private void init() {
		context = this;
		dialogUtil = new DialogUtil(context);
		// Holds this activity's handler. getSdkRuntimeConf builds its own UserManager with a null
		// handler instead.
		userManager = new UserManager(context, handler);
		mSharePreUtil = new SharePreUtil(context);
		imageLoader = new ImageLoader(context);
		isActivity = true;
		ScreenSetting.init(context);
	}

	/**
	 * Inflates the shared layout, then wraps each panel container in its layout-model class and
	 * copies that model's widgets into fields. The show methods and listeners all work through
	 * those fields.
	 */
	private void setupView() {
		setContentView(findLayoutIdByName("pgame_sdk_activity_login"));
		DisplayMetrics dm = getResources().getDisplayMetrics();
		System.out.println("H:" + dm.heightPixels + "  W" + dm.widthPixels);
		setLoginView(dm);
		setRegisterByPhoneView(dm);
		setRegisterView(dm);
		setFindPasswordView(dm);
		setBindingPhoneView(dm);
		setCustomerServiceView(dm);
	}

	/**
	 * 初始化登陆的View
	 */
	private void setLoginView(DisplayMetrics dm) {
		ll_login = (RelativeLayout) findViewByName("ll_login");
		if (ll_login == null) {
			Toast.makeText(context, "当前的对象不存在", 1000).show();
		} else {
			LoginLayoutModel loginLayoutModel = new LoginLayoutModel(context,
					ll_login, dm);
			btn_login_password_icon = loginLayoutModel.btn_login_password_icon;
			btn_login_user_icon = loginLayoutModel.btn_login_user_icon;
			// Highlights the username icon at start; hightLightIcon and onResume keep it in step
			// with focus.
			btn_login_user_icon.setPressed(true);
			cb_remember_password = loginLayoutModel.cb_remember_password;
			v_user_list_input_username_background = loginLayoutModel.v_user_list_input_username_background;
			lv_userlist = loginLayoutModel.lv_userlist;
			tv_to_findpass = loginLayoutModel.tv_to_findpass;
			btn_login = loginLayoutModel.btn_login;
			btn_to_register = loginLayoutModel.btn_to_register;
			btn_login_showList = loginLayoutModel.btn_login_showList;
			btn_login_showList_click = loginLayoutModel.btn_login_showList_click;
			btn_login_losspassword = loginLayoutModel.btn_login_losspassword;
			btn_login_losspassword_click = loginLayoutModel.btn_login_losspassword_click;
			et_login_input_username = loginLayoutModel.et_login_input_username;
			et_login_input_pass = loginLayoutModel.et_login_input_pass;
			btn_login_customer = loginLayoutModel.btn_login_customer;
			btn_login_findpass = loginLayoutModel.btn_login_findpass;
			// Restores the remember-password checkbox from SharePreUtil. It is only ever checked
			// here, never cleared, so the layout default stands when the setting is off.
			boolean isRemember = mSharePreUtil.getRememberPassword();
			if(isRemember)cb_remember_password.setChecked(true);
		}
	}

	/**
	 * 初始化手机注册的View
	 */
	private void setRegisterByPhoneView(DisplayMetrics dm) {
		ll_register_by_phone = (RelativeLayout) findViewByName("ll_register_by_phone");
		RegisterByPhoneLayoutModel rlm = new RegisterByPhoneLayoutModel(
				context, ll_register_by_phone, dm);
		btn_registerbp_by_username = rlm.btn_registerbp_by_username;
		btn_registerbp_back = rlm.btn_registerbp_back;
		text_registerp_back2login = rlm.text_registerp_back2login;
		
		et_registerbp_phone = rlm.et_registerbp_phone;
		et_registerbp_input_sms = rlm.et_registerbp_input_sms;
		et_registerbp_input_pass = rlm.et_registerbp_input_pass;
		btn_registerbp_confirm = rlm.btn_registerbp_confirm;
		btn_registerbp_send_sms = rlm.btn_registerbp_send_sms;
	}

	/**
	 * 绑定手机号页面
	 */
	private void setBindingPhoneView(DisplayMetrics dm) {
		ll_binding_phone = (RelativeLayout) findViewByName("ll_binding_phone");
		BindingPhoneLayoutModel blm = new BindingPhoneLayoutModel(context,
				ll_binding_phone, dm);
		et_binding_phone_input_phone = blm.et_binding_phone_input_phone;
		et_binding_phone_input_sms = blm.et_binding_phone_input_sms;
		btn_binding_phone_binding = blm.btn_binding_phone_binding;
		btn_binding_phone_latter = blm.btn_binding_phone_latter;
		
		btn_binding_phone_send_sms = blm.btn_binding_phone_send_sms;
	}

	
	/**
	 * 注册View
	 */
	private void setRegisterView(DisplayMetrics dm) {
		ll_register = (RelativeLayout) findViewByName("ll_register");
		RegisterLayoutModel registerLayoutModel = new RegisterLayoutModel(
				context, ll_register, dm);
		et_register_input_username = registerLayoutModel.et_register_input_username;
		et_register_input_pass = registerLayoutModel.et_register_input_pass;
		cb_register_agreement = registerLayoutModel.cb_register_agreement;
		btn_register = registerLayoutModel.btn_register_confirm;
		btn_register_back = registerLayoutModel.btn_register_back;
		text_back2login = registerLayoutModel.text_back2login;
		btn_register_by_phone = registerLayoutModel.btn_register_by_phone;
	}

	/**
	 * 初始化找回密码的View
	 */
	private void setFindPasswordView(DisplayMetrics dm) {
		ll_findpass = (RelativeLayout) findViewByName("ll_findpass");
		FindPasswordLayoutModel findPasswordLayoutModel = new FindPasswordLayoutModel(
				context, ll_findpass, dm);
		btn_findpass_ok = findPasswordLayoutModel.btn_findpass_ok;
		btn_findpass_back = findPasswordLayoutModel.btn_findpass_back;
		text_registerbp_back2login = findPasswordLayoutModel.text_registerbp_back2login;
		et_findpass_input_username = findPasswordLayoutModel.et_findpass_input_username;
		et_findpass_input_phone = findPasswordLayoutModel.et_findpass_input_phone;
		et_findpass_input_username = findPasswordLayoutModel.et_findpass_input_username;
		btn_findpass_customer = findPasswordLayoutModel.btn_findpass_customer;
	}

	/**
	 * 初始化客户服务的View
	 */
	private void setCustomerServiceView(DisplayMetrics dm) {
		ll_customer = (RelativeLayout) findViewByName("ll_customer");
		CustomerServiceLayoutModel customerServiceLayoutModel = new CustomerServiceLayoutModel(
				context, ll_customer, dm);
		tv_customer_talk_to = customerServiceLayoutModel.tv_customer_talk_to;
		tv_customer_email = customerServiceLayoutModel.tv_customer_email;
		tv_customer_visit_web = customerServiceLayoutModel.tv_customer_visit_web;
		tv_customer_number = customerServiceLayoutModel.tv_customer_number;
		btn_customer_back = customerServiceLayoutModel.btn_customer_back;
		// customerService is still null during onCreate, so these texts are filled later by
		// setCustomerData when a customer panel opens.
		if(customerService!=null)setCustomerData();
	}

	/**
	 * Returns to the login panel and clears the find-password and register inputs.
	 * ll_binding_phone is not touched, so it keeps whatever visibility it had.
	 */
	private void showLoginView() {
		ll_login.setVisibility(View.VISIBLE);
		ll_findpass.setVisibility(View.GONE);
		ll_register.setVisibility(View.GONE);
		ll_register_by_phone.setVisibility(View.GONE);
		ll_customer.setVisibility(View.GONE);
		et_findpass_input_phone.setText("");
		et_findpass_input_username.setText("");
		et_register_input_pass.setText("");
		et_register_input_username.setText("");
		btn_login_showList.setPressed(false);
		btn_login_losspassword.setPressed(false);
		btn_login_password_icon.setPressed(false);
	}
	/**
	 * 显示手机注册的view
	 */
	private void showRegisterByPhoneView() {
		ll_login.setVisibility(View.GONE);
		ll_register_by_phone.setVisibility(View.VISIBLE);
		ll_register.setVisibility(View.GONE);
		ll_findpass.setVisibility(View.GONE);
		ll_register.setVisibility(View.GONE);
		ll_customer.setVisibility(View.GONE);
	}
	/**
	 * 显示普通注册View
	 */
	private void showRegisterView() {
		// Hides only the login, phone-register and find-password panels; the customer and binding
		// panels keep their visibility.
		ll_login.setVisibility(View.GONE);
		ll_register_by_phone.setVisibility(View.GONE);
		ll_findpass.setVisibility(View.GONE);
		ll_register.setVisibility(View.VISIBLE);
	}
	/**
	 * 显示绑定手机号的view
	 */
	private void showBindingPhoneView() {
		// Reached from LoginHandler case 1 when the account has no bound phone and is not OAuth.
		// While it is showing, onKeyDown ignores back.
		ll_login.setVisibility(View.GONE);
		ll_register_by_phone.setVisibility(View.GONE);
		ll_findpass.setVisibility(View.GONE);
		ll_register.setVisibility(View.GONE);
		ll_binding_phone.setVisibility(View.VISIBLE);
	}
	/**
	 * 显示忘记密码的view
	 */
	private void setFindpassView() {
		// Shows find-password above the login panel. onKeyDown also uses it to step back from a
		// customer panel that was opened from find-password.
		ll_login.setVisibility(View.GONE);
		ll_customer.setVisibility(View.GONE);
		ll_findpass.setVisibility(View.VISIBLE);
	}
	/**设置相应点击事件**/
	private void addListener() {
		// The watcher fires on every change to the username text, including setText calls made by
		// code.
		et_login_input_username.addTextChangedListener(usernameInputListener);
		et_login_input_username.setOnTouchListener(new MyTouchListener());
		// Touching either field highlights its icon; touching the password field also clears the
		// masked password.
		et_login_input_pass.setOnTouchListener(new MyTouchListener());
		//登陆界面
		btn_login_customer.setOnClickListener(this);
		btn_login_losspassword_click.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_to_register.setOnClickListener(this);
		btn_login_showList_click.setOnClickListener(this);
		btn_login_findpass.setOnClickListener(this);
		//登陆界面快速登陆列表的点击事件
		lv_userlist.setOnItemClickListener(this);
		//忘记密码相关的点击事件
		btn_findpass_ok.setOnClickListener(this);
		btn_findpass_back.setOnClickListener(this);
		text_registerbp_back2login.setOnClickListener(this);
		btn_findpass_customer.setOnClickListener(this);
		//注册界面
		btn_register.setOnClickListener(this);
		btn_register_back.setOnClickListener(this);
		text_back2login.setOnClickListener(this);
		cb_register_agreement.setOnClickListener(this);
		//手机注册界面
		btn_registerbp_by_username.setOnClickListener(this);
		btn_register_by_phone.setOnClickListener(this);
		btn_registerbp_back.setOnClickListener(this);
		text_registerp_back2login.setOnClickListener(this);
		btn_registerbp_confirm.setOnClickListener(this);
		btn_registerbp_send_sms.setOnClickListener(this);
		//手机绑定界面
		btn_binding_phone_binding.setOnClickListener(this);
		btn_binding_phone_latter.setOnClickListener(this);
		btn_binding_phone_send_sms.setOnClickListener(this);
		//客服界面
		btn_customer_back.setOnClickListener(this);
		tv_customer_visit_web.setOnClickListener(this);
	}
	
	/**
	 * Used only by checkUpInputDataIsLegal; the other forms validate with
	 * ValidateUtil.isPhoneNumEqualsRegex instead.
	 */
	private boolean isPhoneNumEqualsRegex(String value)
			throws PatternSyntaxException {
		boolean flag = false;
		// Accepts 11-digit numbers with the listed prefixes. For example, "13812345678" matches,
		// because 13[0-9] takes "138" and eight digits follow. "15412345678" fails, because the 15
		// group excludes 4.
		String phoneNumRegex = "^((13[0-9])|(15[0-35-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}$";
		if (value.matches(phoneNumRegex)) {
			flag = true;
		}
		return flag;
	}

	public static boolean isHKPhoneLegal(String value)
			throws PatternSyntaxException {
		boolean flag = false;
		// Accepts exactly eight digits that start with 5, 6, 8 or 9. "91234567" passes, while
		// "71234567" fails, and so does any nine-digit value.
		String phoneNumRegex = "^(5|6|8|9)\\d{7}$";// 5|6|8|9
		if (value.matches(phoneNumRegex)) {
			flag = true;
		}
		return flag;
	}

	/**
	 * Treats null and "" as empty, but not whitespace, so callers trim first.
	 */
	public boolean isEmpty(String value) {
		boolean flag = true;
		if (value != null && !"".equals(value)) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Validates the find-password inputs in order and toasts only the first problem. As a side
	 * effect it stores the trimmed values in userName and phoneNum for forgetPassword.
	 */
	private boolean checkUpInputDataIsLegal() throws PatternSyntaxException {
		boolean result = false;
		userName = et_findpass_input_username.getText().toString().trim();
		if (isEmpty(userName)) {
			Toasts.makeTextLong(
					context,
					context.getString(RHelper.getStringResIDByName(context,
							"pgame_sdk_text_no_username")));
		} else {
			phoneNum = et_findpass_input_phone.getText().toString().trim();
			if (isEmpty(phoneNum)) {
				Toasts.makeTextLong(
						context,
						context.getString(RHelper.getStringResIDByName(context,
								"pgame_sdk_tv_findpass_tips_phonenum_can_not_be_null")));
			} else if (!isPhoneNumEqualsRegex(phoneNum)) {
				Toasts.makeText(
						context,
						RHelper.getStringResIDByName(context,
								"pgame_sdk_tv_findpass_tips_phonenum_illegal"));
			} else
				result = true;
		}
		return result;
	}

	/**
	 * 设置客服界面的文字
	 */
	private void setCustomerData() {
		// Loads the customer-service contacts from SharePreUtil on first use and caches them in
		// customerService, which the visit-web click reads later.
		if(customerService==null)customerService=mSharePreUtil.getCustomerService();
		tv_customer_talk_to.setText(findtAndMergeString(
				"pgame_sdk_tv_customer_talk_to", customerService.serviceQQ));
		tv_customer_email.setText(findtAndMergeString(
				"pgame_sdk_tv_customer_email", customerService.serviceEmail));
		tv_customer_visit_web.setText(findtAndMergeString(
				"pgame_sdk_tv_customer_visit_web", customerService.officialSite));
		tv_customer_number.setText(findtAndMergeString(
				"pgame_sdk_tv_customer_number", customerService.serviceTel));
	}

	/**
	 * Only the two login fields change the icons; any other view leaves them unchanged.
	 */
	public void hightLightIcon(View v) {
		if (v == et_login_input_username) {
			btn_login_user_icon.setPressed(true);
			btn_login_password_icon.setPressed(false);
		} else if (v == et_login_input_pass) {
			btn_login_user_icon.setPressed(false);
			btn_login_password_icon.setPressed(true);
		}
	}

	/**
	 * 忘记密码
	 */
	private void forgetPassword() {
		// Runs the recovery request on a worker thread. The dialog is closed both by LoginHandler
		// and at the end of the thread.
		dialogUtil.showLoadingDialod("");
		new Thread() {
			@Override
			public void run() {
				JSONObject jsonObject = userManager.findPassword(userName,
						phoneNum);
				if (jsonObject != null) {
					Message msg = Message.obtain();
					msg.what = GET_SMSCODE_FAILED;
					SmsCodeResult result=new SmsCodeResult(jsonObject);
					String code=result.getCode();
					String message=result.getMessage();
					if(!isEmpty(message)){
						// Success needs both a non-empty message and the code "7008". A non-empty
						// message with any other code shows the server message. An empty message
						// uses the generic retry text, even when the code is "7008".
						if("7008".equals(code))msg.what=GET_SMSCODE_SUCCESS;
						else msg.obj=message;
					}else{
						msg.obj="请求失败，请稍后再试";
					}
					System.out.println("msg.waht"+msg.what+"\nmsg.obj"+msg.obj);
					handler.sendMessage(msg);
				} else {
					// A null response is sent as code 3, which LoginHandler reports as a timeout.
					handler.sendEmptyMessage(3);
				}
				dialogUtil.dismissDialod();
			}
		}.start();
	}

	/**
	 * 普通注册
	 */
	void register(String username, String password) {
		// Only null arguments are rejected here. Empty strings would reach the server, but both
		// callers filter them out first.
		if (username != null && password != null) {
			dialogUtil.showLoadingDialod();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Builds a local UserManager bound to the same handler; inside this thread it
					// shadows the static field.
					UserManager userManager = new UserManager(context, handler);
					JSONObject result = userManager.register(username, password);
					if (result != null) {
						Message msg = Message.obtain();
						Bundle bundle = new Bundle();
						User user = userManager.parseJSON(result);
						// REGIST_SUCCESS is the server's success code (2), not a message code. Any
						// other code, or no parsed user, becomes message 5.
						if (user != null && user.getCode() == REGIST_SUCCESS) {// 注册成功
							UserDeclare.visitList = true;
							// On success the account is saved to the XML store, remembered as the
							// current name, marked for auto-login and cached in UserDeclare.
							// LoginHandler case 4 relies on that remembered name to log straight
							// in.
							userManager.saveDataToXML(result, username);
							OtherManager.rememberCurrentUserName(context,
									username);
							OtherManager.setAuto(context, true);
							UserDeclare.setUser(user);
							UserDeclare.saveUserToSP(context, result);
							// 保存数据到账号文件（应用私有目录）
							if (FileUtils.checkSDCard()) {
								SDCardUtil sdCardUtil = new SDCardUtil(context);
								try {
									sdCardUtil.saveDataBySDCard(result,
											user.getUsername());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							msg.what = 4;
						} else {
							msg.what = 5;
						}
						// The user, which may be null, travels in the bundle under "user";
						// LoginHandler reads that key for every message.
						bundle.putSerializable("user", user);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(3);
					}
				}
			}).start();
		} else {
			Toasts.makeText(
					context,
					context.getString(RHelper.getStringResIDByName(context,
							"text_input_error")));
		}
	}

	/**
	 * 将快速登录账号绑定到指定账号
	 */
	private void bingdingQuickLoginRequest(final String username,
			final String password, final String quickLoginUsername) {
		dialogUtil.showLoadingDialod();
		// A plain Message is filled on the worker thread and sent once at the end.
		final Message message = new Message();
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject jsonObject = userManager.bindingQuickLoginData(
						username, password, quickLoginUsername);
				User user = userManager.parseJSON(jsonObject);
				if (user != null) {
					Bundle data = new Bundle();
					data.putSerializable("user", user);
					message.setData(data);
					// BINGDING_SUCCESS (13) marks a bound account. Its data is saved under the
					// chosen username and takes its server id, role id and role name from the
					// current UserDeclare user before being cached.
					if (user.getCode() == BINGDING_SUCCESS) {
						userManager.saveDataToXML(jsonObject, username);
						SDCardUtil sdCardUtil = new SDCardUtil(context);
						sdCardUtil.saveDataBySDCard(jsonObject, username);
						userManager.saveQuickLoginData(null, true);
						OtherManager.rememberCurrentUserName(context, username);
						user.setServerid(UserDeclare.getUser(context)
								.getServerid());
						user.setRoleid(UserDeclare.getUser(context).getRoleid());
						user.setRolename(UserDeclare.getUser(context)
								.getRolename());
						UserDeclare.setUser(user);
						UserDeclare.saveUserToSP(context, jsonObject);
						message.what = 4;
					} else {
						// Any other server code is sent as what-code 2, which LoginHandler shows
						// as a failure with the user's message.
						message.what = QUICK_LOGIN_SUCCESS;
					}
				} else {
					// When parseJSON yields no user, the result is reported as code 3, the same as
					// a network failure.
					message.what = 3;
				}
				handler.sendMessage(message);
			}
		}).start();
	}

	/**
	 * 快速登陆
	 * 
	 * @param result
	 */
	void quickLogin(JSONObject result) {
		// Runs on the quick-login worker thread, so it only stores data and posts a message;
		// LoginHandler does the UI work.
		Message msg = new Message();
		if (result != null) {
			Bundle bundle = new Bundle();
			User user = userManager.parseJSON(result);
			// currentUser is overwritten by every non-null response, whether it succeeded or not.
			UserManager.currentUser=user;
			bundle.putSerializable("user", user);
			msg.setData(bundle);
			// QUICK_LOGIN_SUCCESS (2) is a server code here. On success the generated account is
			// saved like a registration, and registerType returns to PASSWORD_TYPE, so confirming
			// the prefilled register form logs in instead of registering again.
			if (user != null && user.getCode() == QUICK_LOGIN_SUCCESS) {
				UserDeclare.visitList = true;
				userManager.saveDataToXML(result, user.getUsername());
				OtherManager.rememberCurrentUserName(context,
						user.getUsername());
				OtherManager.setAuto(context, true);
				UserDeclare.setUser(user);
				UserDeclare.saveUserToSP(context, result);
				registerType = PASSWORD_TYPE;
				// Sent as 16, which LoginHandler uses to show the register panel prefilled with
				// the new account's name and password.
				msg.what = FIND_CUSTOMER_BY_LOGIN_REQUEST_CODE;
			} else {
				msg.what = 5;
			}
		} else {
			msg.what = 3;
		}
		handler.sendMessage(msg);
	}
	
	/**
	 * Imports per-account files into the XML store and picks the name list and the preselected
	 * account on a worker thread. It then fills the login field on the UI thread through
	 * handler.post.
	 */
	void loadUser(){
		dialogUtil.showLoadingDialod();//首次加载用户时，显示数据加载进度框
		sdCardUtil = new SDCardUtil(context);
		// Both lists are read on the UI thread before the worker starts.
		final ArrayList<String> sdLists=sdCardUtil.getAllName(context);//账号文件的
		final ArrayList<String> sharepreLists=userManager.getSavaUserNames();//SharePreferences的
		
		new Thread(){
			public void run() {
				//将账号文件中的与Sharepreferences文件中不同的文件复制到Sharepreferences中
				for(String sharepre:sharepreLists){
					for(String sdcard:sdLists){
						// A file is re-imported once for every XML name it differs from. Example:
						// with XML names [a, b] and files [a, c], "a" is saved once (against b)
						// and "c" twice. Accounts with a bind_username are stored under that name.
						if(!sharepre.equals(sdcard)){
							try {
								String jsonByName = sdCardUtil.getJsonByName(sdcard);
									if(jsonByName!=null){
										JSONObject jsonObject=new JSONObject(jsonByName);
										User user=userManager.parseJSON(jsonObject);
										String bindUserName=user.getBind_username();
										// 有绑定账号时按绑定账号更新本地配置
										if(bindUserName==null || bindUserName.equals("")){
											userManager.saveDataToXML(jsonObject,user.getUsername());
										}else{
											userManager.saveDataToXML(jsonObject,bindUserName);
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
									// A JSON error also counts as load completion so the dialog
									// can close; the loops carry on after the catch.
									isLoadUserFinish=true;
									if(isgetSdkRuntimeConfFinish && isLoadUserFinish){
										dialogUtil.dismissDialod();
										}
									}
							}
						}
				  }
				//若shareperfence中数据为空，则导入账号文件中的名单
				if(sharepreLists.size()==0){
					// With an empty XML store, the file names become the list. With no files
					// either, EMPTY_USER_LIST is posted and the worker stops. No case handles 153,
					// so only handleMessage's opening dismiss closes the dialog, and
					// isLoadUserFinish stays false.
					if(sdLists!=null&&sdLists.size()>0){
						// temp and names are the same list object, so removals through either one
						// shrink the list shown later.
						ArrayList<String> temp=new ArrayList<String>();
						temp.addAll(sdLists);
						names=temp;
						try {
							for(String name:sdLists){
								String jsonByName = sdCardUtil.getJsonByName(name);
								if(jsonByName!=null){
									JSONObject jsonObject=new JSONObject(jsonByName);
									if(jsonObject!=null){
										JSONObject jsonData=jsonObject.optJSONObject("data");
										if(jsonData!=null){
											boolean isOauth= jsonData.optBoolean("isOauth", false);
											if(isOauth){
												// Accounts whose data object has isOauth set are
												// dropped from the list and skipped, so they are not
												// imported.
												temp.remove(jsonData.optString("username",""));
												continue;
											}
										}
									}
									JSONObject jsonObjec=new JSONObject(jsonByName);
									User user=userManager.parseJSON(jsonObjec);
									boolean isOauth=user.isOauth();
									if(isOauth){
										// If the parsed User reports OAuth, the name is removed
										// from the list, but the account is still saved below.
										names.remove(user.getUsername());
									}
									String bindUserName=user.getBind_username();
									if(bindUserName==null || bindUserName.equals("")){
										userManager.saveDataToXML(jsonObjec,user.getUsername());
									}else{
										userManager.saveDataToXML(jsonObjec,bindUserName);
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							isLoadUserFinish=true;
							if(isgetSdkRuntimeConfFinish && isLoadUserFinish){
								dialogUtil.dismissDialod();
							}
						}
						// Here the preselected account comes from the files; the XML branch uses
						// UserManager.getCurrentName instead.
						currentname=sdCardUtil.getFristNameBySDCard(sdLists, context);
						
					}else{
						handler.sendEmptyMessage(EMPTY_USER_LIST);
						return;
					}
				}else{//不为空.则直接获取
					names=userManager.getSavaUserNames();
					currentname=UserManager.getCurrentName(context);
				}
				
				//刷新UI
				handler.post(new Runnable() {
					@Override
					public void run() {
						// On the normal path, this UI-thread runnable is the only place that sets
						// isLoadUserFinish.
						isLoadUserFinish=true;
						if(isgetSdkRuntimeConfFinish && isLoadUserFinish){
							dialogUtil.dismissDialod();
						}
						showOrGoneListname(names);
						if(!names.isEmpty()){
							
							//判断currentname是否存在列表中，—如果不存在，则换成加载的第一个
							if(currentname!=null && !currentname.equals("") && names.contains(currentname)){
								cName = currentname;
							}else{
								// Falls back to the first listed name when the remembered one is
								// empty or not listed. For example, currentname "u2" with names
								// [u1] preselects "u1".
								cName = names.get(0);
							}
							if(cName!=null&&!cName.equals("")){
								// Order matters. Setting the username fires the watcher, which
								// clears the password and resets loginType, so the mask and
								// SIGN_TYPE must be applied afterwards.
								et_login_input_username.setText(cName);
								et_login_input_pass.setText("******");
								loginType = SIGN_TYPE;
								}
							}
						}
					});
				}
			}.start();
	}
	
	private void showOrGoneListname(ArrayList<String> names) {
		if(names.size()>1){
			boolean visitList=UserDeclare.visitList;
		}
	}
	
	/**
	 * Fetches runtime configuration on a worker thread and hands it to parseCof. It then checks
	 * the configured image on a second thread.
	 */
	private void getSdkRuntimeConf(){
		dialogUtil.showLoadingDialod("");
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Uses its own UserManager with no handler, so this call posts nothing to
				// LoginHandler.
				UserManager manager=new UserManager(context, null);
				String result=	manager.getSdkRuntimeConf();
				manager.parseCof(result);
				/**'设置是否打开log日志'**/
				mSharePreUtil.setLogger();
				Print.out("getSdkRuntimeConf============"+result);
				// Sets its own completion flag, and closes the dialog only if loadUser has
				// finished too.
				isgetSdkRuntimeConfFinish=true;
				if(isgetSdkRuntimeConfFinish && isLoadUserFinish){
					dialogUtil.dismissDialod();
				}
				// 读取配置中的图片地址
				SharedPreferences sp=getSharedPreferences("cof", MODE_PRIVATE);
				// The image URL is read only after parseCof returns. A missing key yields "",
				// which is still passed to isBitmapExit.
				final String url=sp.getString("image", "");	
					// 开子线程去判断图片是否存在
				new Thread(){
					public void run() {
						imageLoader.isBitmapExit(url);
					}
				}.start();
				}
				}).start();
	}

	/**
	 * 账号密码登录
	 */
	private void login(String username, String password) {
		// Null arguments do nothing. In loginResult, the server code LOGIN_SUCCESS (1) decides
		// success.
		if (username != null && password != null) {
			dialogUtil.showLoginingDialod();
			new Thread(new Runnable() {
				@Override
				public void run() {
					JSONObject result = userManager.login(username, password);
					loginResult(userManager, result, LOGIN_SUCCESS, username);
				}
			}).start();
		}
	}

	/**
	 * app自动登录
	 */
	private void loginBySgin(final String username) {
		// Logs in without a typed password. The stored User comes from UserManager, or failing
		// that from the per-account file, and is sent to autoLogin.
		if(username==null || username.equals(""))return;
		
		dialogUtil.showLoginingDialod();
		new Thread(new Runnable() {
			@Override
			public void run() {
				User user = userManager.getUser(context, username);
				if(user==null){
					try {
						String userData = sdCardUtil.getJsonByName(username);
						if( userData != null && !userData.equals("")){
							JSONObject jsonObject = new JSONObject(userData);
							user = userManager.parseJSON(jsonObject);
						}
						// With no stored data anywhere, auto-login is switched off and the worker
						// ends without posting a message.
						if(user==null){
							OtherManager.setAuto(context, false);
							dialogUtil.dismissDialod();
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Success requires the server to answer with LOGIN_AUTO_SUCCESS (5).
				JSONObject result = userManager.autoLogin(user);
				loginResult(userManager, result, LOGIN_AUTO_SUCCESS, username);
			}
		}).start();
	}

	/**
	 * 登录结果
	 */
	void loginResult(UserManager userManager, JSONObject result,
			int succeed, String username) {
		// Shared by password login and auto-login on their worker threads. A null response becomes
		// code 3, a user whose code differs from succeed becomes code 2, and a match becomes code
		// 1 after saving.
		if (result != null) {
			System.out.println("result: " + result);
			Message msg = Message.obtain();
			Bundle bundle = new Bundle();
			User user = userManager.parseJSON(result);
			UserManager.currentUser=user;
			// Example: a password login passes succeed 1. A parsed code of 1 saves the account,
			// starts the heartbeat and posts message 1; any other code from the same call posts 2.
			if (user != null && user.getCode() == succeed) {
				msg.what = 1;
				UserDeclare.visitList = true;
				userManager.saveDataToXML(result, username);
				OtherManager.rememberCurrentUserName(context, username);
				OtherManager.setAuto(context, true);
				UserDeclare.setUser(user);
				UserDeclare.saveUserToSP(context, result);
				HeartManager.getHeartManager(getApplicationContext()).startHeartbeat();
				// 保存数据到账号文件（应用私有目录）
				if (FileUtils.checkSDCard()) {
					// sdCardUtil is created here if it has not been set yet.
					if(sdCardUtil==null)sdCardUtil=new SDCardUtil(context);
					try {
						sdCardUtil.saveDataBySDCard(result, username);
					} catch (Exception e) {
						e.printStackTrace();// 保存失败
					}
				}
				
			} else {
				msg.what = 2;
			}
			bundle.putSerializable("user", user);
			msg.setData(bundle);
			handler.sendMessage(msg);
		} else {
			handler.sendEmptyMessage(3);
		}
	}

	void complain(String message) {
		Toasts.makeText(context, message);
	}

	private void quickLoginResult() {
		quickLoginRequest();
	}

	/**
	 * Reached from the btn_to_register click. The server creates an account, and quickLogin turns
	 * the response into message 16, 5 or 3.
	 */
	private void quickLoginRequest() {
		dialogUtil.showLoadingDialod();
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject result = userManager.quickLogin();
				Log.e(TAG, "result===== "+result);
				quickLogin(result);
			}
		}).start();
	}

	/**
	 * 手机注册获取验证码
	 */
	private void getVerificationCode(final String phoneNum) {
		// Shared by phone registration and phone binding. The failure text is preset before the
		// request so every path has an obj.
		dialogUtil.showLoadingDialod();
		new Thread() {
			@Override
			public void run() {
					Message msg = Message.obtain();
					msg.obj = "请求失败，请稍后再试";
				try{
					JSONObject jsonObject = userManager.getSmsCodeForRegister(phoneNum);
					if (jsonObject!=null) {
						System.out.println("jsonObject:::"+jsonObject);
						msg.what = GET_SMSCODE_FAILED;
						SmsCodeResult result = new SmsCodeResult(jsonObject);
						String code = result.getCode();
						if (!isEmpty(code)) {
							// For code "20" the message becomes GET_SMSCODE_SUCCESS, whose handler
							// shows a fixed toast. Any other non-empty code toasts the server
							// message, and a missing code uses the generic text.
							if ("20".equals(code)){
								msg.what = GET_SMSCODE_SUCCESS;
							}
							msg.obj = result.getMessage();
						}else{
							msg.obj = "请求失败，请稍后再试";
						}
						System.out.println("getVerificationCode_msg.obj="+msg.obj+"\nmsg.what="+msg.what);
						handler.sendMessage(msg);
					} else {
						// A null response and a thrown exception both send the same failure text.
						msg.what = GET_SMSCODE_FAILED;
						msg.obj = "获取验证码异常";
						System.out.println("getVerificationCode_msg.obj1="+msg.obj+"\nmsg.what="+msg.what);
						handler.sendMessage(msg);
					}
				}catch(Exception e){
					msg.what = GET_SMSCODE_FAILED;
					msg.obj = "获取验证码异常";
					System.out.println("getVerificationCode_msg.obj2="+msg.obj+"\nmsg.what="+msg.what);
					handler.sendMessage(msg);
					e.printStackTrace();
				} finally {
					dialogUtil.dismissDialod();
				}
			}
		}.start();
	}

	/**
	 * Entry point for the game. It stores the listener and request code statically, then starts
	 * this activity for a result with that code. The listener later receives the request code and
	 * an Intent with a "user" extra.
	 */
	public static void login(int requestCode, ITopSDKEventsListener callBack,
			Activity activity) {
		Intent intent = new Intent(activity, LoginActivity.class);
		lastCallBack = callBack;
		resultCode = requestCode;
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Forwards data to the stored listener with the stored request code; login must have been
	 * called first.
	 */
	public static void succeed(Intent data) {
		lastCallBack.onEventDispatch(resultCode, data);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	@Override
	@SuppressLint("DefaultLocale")
	public void onClick(View v) throws PatternSyntaxException {
		// Each branch compares this id with one looked up by resource name, so lookups repeat
		// branch by branch until one matches.
		int id = v.getId();
		if (id == findViewIdByName("tv_to_customer")) {
			Intent intent = new Intent(context, CustomerServiceActivity.class);
			startActivity(intent);
		} else if (id == findViewIdByName("btn_login_findpass") ||
				id == findViewIdByName("btn_login_losspassword_click")) {
			btn_login_losspassword.setPressed(true);
			setFindpassView();
		} else if (id == findViewIdByName("btn_login")) {
			String username = et_login_input_username.getText().toString()
					.trim();
			String password = et_login_input_pass.getText().toString().trim();
			// PASSWORD_TYPE checks both fields and logs in with the lowercased name. SIGN_TYPE
			// only checks that the password field holds something, such as the mask, and then
			// auto-logs in the lowercased name from stored data.
			switch (loginType) {
			case PASSWORD_TYPE:
				if (username == null || username.equals("")) 
					Toasts.makeText(context,context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_no_username")));
				else if (password == null || password.equals("")) 
					Toasts.makeText(context,context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_no_password")));
				else login(username.toLowerCase(), password);
				break;
				case SIGN_TYPE:
					if (password == null || password.equals("")) 
						Toasts.makeText(context,context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_no_password")));
					else loginBySgin(username.toLowerCase());
					break;
			}
		} else if (id == findViewIdByName("btn_to_register")) {
			// This button starts quickLoginRequest rather than opening a register panel.
			quickLoginResult();
		} else if (id == findViewIdByName("btn_register_confirm")) {
			String username = et_register_input_username.getText().toString().trim();
			String password = et_register_input_pass.getText().toString().trim();

			// Compares the form with the saved current account. If both name and password match,
			// registerType is left alone; otherwise it becomes 2 and the form registers.
			User user = userManager.getUser(context,
					UserManager.getCurrentName(context));
			if (user == null || !(username.equals(user.getUsername())
					&& password.equals(user.getPassword()))) {
				registerType = 2;
			}
			// Example: after a quick login fills the form, the saved user matches and registerType
			// is PASSWORD_TYPE, so confirming logs in. Editing the password makes registerType 2,
			// so confirming sends a registration.
			switch (registerType) {
				case PASSWORD_TYPE :
					if (username == null || username.equals("")) 
						Toasts.makeText(context,context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_no_username")));
					else if (password == null || password.equals("")) 
						Toasts.makeText(context,context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_no_password")));
					else login(username.toLowerCase(), password);
					break;
				case 2 : // 注册
					if (TextUtils.isEmpty(username)) {
						showMessage(context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_no_username")));
					}else if (TextUtils.isEmpty(password)) {
						showMessage(context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_no_password")));
					}else if (!ValidateUtil.isPasswordLegal(password)) {
						showMessage(context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_password_ilegal")));
					}else {
						dialogUtil.showLoginingDialod();
						register(username, password);
					}
					break;
			  }
			
		} else if (id == findViewIdByName("btn_register_back")) {
			showLoginView();
		} else if (id == findViewIdByName("text_back2login")) {
			showLoginView();
		} else if (id == findViewIdByName("btn_findpass_ok")) {
			if(checkUpInputDataIsLegal()){
				forgetPassword();
			}
		} else if (id == findViewIdByName("btn_findpass_back")) {
			showLoginView();
		} else if (id == findViewIdByName("text_registerbp_back2login")) {
			showLoginView();
		} else if (id == findViewIdByName("btn_changepass_back")) {
			showLoginView();
		} else if (id == findViewIdByName("btn_login_showList_click")) {
			
			// Toggles the saved-account dropdown. A visible list is hidden. A hidden list is
			// filled from names and shown, or, when names is null or empty, a toast says there is
			// no history.
			btn_login_showList_click
					.setBackgroundResource(RHelper
							.getDrawableResIDByName(context,
									"pgame_sdk_login_userlist_down_icon"));
			lv_userlist.setVisibility(View.GONE);
			float height = et_login_input_username.getLayoutParams().height;
			if (v_user_list_input_username_background.isShown()) {
				v_user_list_input_username_background
						.setVisibility(View.GONE);
				lv_userlist.setVisibility(View.GONE);
			} else {
				v_user_list_input_username_background.setVisibility(View.GONE);
				lv_userlist.setVisibility(View.GONE);
				if(names==null || names.isEmpty()){
					Toasts.makeText(context,context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_no_history_record")));
					lv_userlist.setVisibility(View.GONE);
					v_user_list_input_username_background
							.setVisibility(View.GONE);
				}else{
					v_user_list_input_username_background.setVisibility(View.VISIBLE);
					lv_userlist.setVisibility(View.VISIBLE);
					DisplayMetrics dm = getResources().getDisplayMetrics();
					// The adapter is created once; later opens give it the current names list and
					// refresh it.
					if(adapter==null) adapter=new UserListAdapter(context,names,dm,15);
					else adapter.setUserNameList(names);
					lv_userlist.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			}
		} else if (id == findViewIdByName("btn_findpass_customer")) {
			// Records that the customer panel came from find-password, so back and
			// btn_customer_back return there.
			isFindpass2Customer = true;
			setCustomerData();
			ll_customer.setVisibility(View.VISIBLE);
			ll_findpass.setVisibility(View.GONE);
		} else if (id == findViewIdByName("cb_register_agreement")) {
			// Clicking the agreement checkbox opens the agreement URL in a browser every time.
			DeviceUtils.openUrlByBrowser(context, mSharePreUtil.getAgreementUrl());
		} else if (id == findViewIdByName("btn_login_customer")) {
			setCustomerData();
			ll_customer.setVisibility(View.VISIBLE);
			ll_login.setVisibility(View.GONE);
			isFindpass2Customer = false;
		} else if (id == findViewIdByName("btn_customer_back")) {
			if (!isFindpass2Customer) {
				ll_customer.setVisibility(View.GONE);
				ll_login.setVisibility(View.VISIBLE);
			} else {
				ll_customer.setVisibility(View.GONE);
				ll_findpass.setVisibility(View.VISIBLE);
			}
		} else if (id == findViewIdByName("tv_customer_visit_web")) {
			// customerService was filled by setCustomerData, which runs before every place here
			// that shows the customer panel.
			DeviceUtils.openUrlByBrowser(context,customerService.officialSite);
		} else if (id == findViewIdByName("btn_registerbp_by_username")) {
			showRegisterView();
		} else if (id == findViewIdByName("btn_register_by_phone")) {
			showRegisterByPhoneView();
		} else if (id == findViewIdByName("btn_registerbp_back")) {
			showLoginView();
		} else if (id == findViewIdByName("text_registerp_back2login")) {
			showLoginView();
		} else if (id == findViewIdByName("btn_registerbp_confirm")) {
			// registerByPhone validates the form and asks the server to check the SMS code.
			// Registration itself starts only when LoginHandler receives SENDCODESUCCESS.
			registerByPhone();
		} else if (id == findViewIdByName("btn_registerbp_send_sms")) {
			String phone = et_registerbp_phone.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				showToast("手机号码不能为空");
			} else if (!ValidateUtil.isPhoneNumEqualsRegex(phone)) {
				showToast("手机号码非法");
			} else {
				getVerificationCode(phone);
			}
		} else if (id == findViewIdByName("btn_binding_phone_binding")) {
			// Binding checks the phone number, then the SMS code, and passes both to
			// sendVerificationCode.
			String phone = et_binding_phone_input_phone.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				showToast("手机号码不能为空");
			} else if (!ValidateUtil.isPhoneNumEqualsRegex(phone)) {
				showToast("手机号码非法");
			} else {
				String veriCode = et_binding_phone_input_sms.getText().toString().trim();
				if (TextUtils.isEmpty(veriCode)) {
					showToast("请输入验证码");
				} else {
					sendVerificationCode(phone, veriCode);
				}
			}
		} else if (id == findViewIdByName("btn_binding_phone_latter")) {
			// 以后再说，直接返回上一层界面
			User currentUser=userManager.getUser(context, UserManager.getCurrentName(context));
			// Skipping the binding still completes the login. The stored current user, with its
			// username blanked, goes to the listener and the activity finishes.
			Intent intent=new Intent();
			currentUser.setUsername("");
			intent.putExtra("user", currentUser);
			if (lastCallBack != null) {
				lastCallBack.onEventDispatch(resultCode, intent);
			}
			finish();
		} else if (id == findViewIdByName("btn_binding_phone_send_sms")) {
			String phone = et_binding_phone_input_phone.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				showToast("手机号码不能为空");
			} else if (!ValidateUtil.isPhoneNumEqualsRegex(phone)) {
				showToast("手机号码非法");
			} else {
				getVerificationCode(phone);
			}
		} else if(id == findViewIdByName("pgame_sdk_oauth_weibo_button")){
		}
	}
	
	/**
	 * Verifies the binding SMS code. Any server reply becomes BINDING_RESULT carrying a Reslut. A
	 * null reply makes optString throw, so it ends up as BINDING_EXCEPTION, like any other
	 * exception.
	 */
	private void sendVerificationCode(final String phoneNum,final String veriCode) {
		dialogUtil.showLoadingDialod("");
		new Thread() {
			@Override
			public void run() {
					Message msg = Message.obtain();
				try{
					JSONObject jsonObject = userManager.valSmsCode(phoneNum,veriCode);
					msg.what = BINDING_RESULT;
						String message = jsonObject.optString("message", "");
						String code=jsonObject.optString("code", "");
						// An empty server message is replaced by a fixed hint, so the toast always
						// has text.
						if(StringUtil.isEmpty(message))message="绑定手机号码失败，请确认输入的验证码是否正确";
						Reslut reslut=new Reslut(code, message);
						msg.obj = reslut;
				}catch(Exception e){
					msg.what = BINDING_EXCEPTION;
					msg.obj="绑定账号异常";
					e.printStackTrace();
				} finally {
					// Sent in finally, so exactly one message leaves the thread on every path.
					handler.sendMessage(msg);
					dialogUtil.dismissDialod();
				}
			}
		}.start();
	}
	

	/**
	 * 手机注册
	 */
	private void registerByPhone() {
		// Checks phone, SMS code and password in that order, and shows the first problem in a
		// dialog rather than a toast.
		String phone = et_registerbp_phone.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			showMessage("手机号码不能为空");
		} else if (!ValidateUtil.isPhoneNumEqualsRegex(phone)) {
			showMessage("手机号码非法");
		} else {
			String sms = et_registerbp_input_sms.getText().toString().trim();
			if (TextUtils.isEmpty(sms)) {
				showMessage("验证码不能为空");
			} else {
				String password = et_registerbp_input_pass.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					showMessage("密码不能为空");
				} else if (!ValidateUtil.isPasswordLegal(password)) {
					showMessage("密码长度非法");
				} else {
					sendVerificationCodeForRegister(phone, sms, password);
				}
			}
		}
	}
	
	/**
	 * Checks the registration SMS code. On code "21" the message becomes SENDCODESUCCESS, carrying
	 * the phone as username plus the password, and LoginHandler then calls register. Other codes
	 * go out as SENDCODERESULT with a Reslut.
	 */
	private void sendVerificationCodeForRegister(final String phoneNum,final String veriCode,final String password) {
		dialogUtil.showLoadingDialod("");
		new Thread() {
			@Override
			public void run() {
					Message msg = Message.obtain();
				try{
					JSONObject jsonObject = userManager.valSmsCodeForRegister(phoneNum,veriCode);
					System.out.println("jsonObject:"+jsonObject);
					msg.what = SENDCODERESULT;
						String message = jsonObject.optString("message", "");
						String code=jsonObject.optString("code", "");
						if(StringUtil.isEmpty(message))message="注册失败，请确认输入的验证码是否正确";
						msg.obj=new Reslut(code, message);
						if(code.equals("21")){
							msg.what=SENDCODESUCCESS;
							HashMap<String, String> map=new HashMap<String, String>();
							map.put("username", phoneNum);
							map.put("password", password);
							msg.obj=map;
						}
				}catch(Exception e){
					msg.what = BINDING_EXCEPTION;
					msg.obj="绑定账号异常";
					e.printStackTrace();
				} finally {
					// The dialog is not dismissed here; handleMessage dismisses it when the
					// message arrives.
					handler.sendMessage(msg);
				}
			}
		}.start();
	}
    /**
     * Shows a modal message whose button closes it through DialogUtil's static dismiss.
     */
    private void showMessage(String message) {
		DialogUtil.showDialog(this, message, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtil.dismiss();
			}
		});
	}
	/**
	 * Applies results on the UI thread. Every message first closes the loading dialog and reads an
	 * optional User from its bundle.
	 */
	@SuppressLint("HandlerLeak")
	final class LoginHandler extends Handler {

		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			dialogUtil.dismissDialod();
			Bundle bundle = msg.getData();
			// getData always returns a Bundle; user is null when the sender put no "user" entry.
			User user = (User) bundle.getSerializable("user");
			System.err.println("msg.what: "+msg.what);
			switch (msg.what) {
			case 0:
				System.out.println("LoginHandler_msg.obj"+msg.obj+"\nmsg.what"+msg.what);
				System.out.println("********************");
				break;
			// Case 1 comes from loginResult. A bind_phone of "0" on a non-OAuth account opens the
			// binding panel; otherwise the login is reported and the activity finishes.
			case 1:// 普通登录
			{
				boolean isOauth=user.isOauth();
				System.out.println(" 0*001  用户是否绑定了手机="+isOauth);
				System.out.println("user.name==="+user.getUsername());
				String isBindingPhone=user.getBind_phone();
				if ("0".equals(isBindingPhone) && !isOauth) {
					// 弹出绑定手机号窗口
					showBindingPhoneView();
				}else{
					Intent intent=new Intent();
					user.setUsername("");
					intent.putExtra("user", user);
					if (lastCallBack != null) {
						lastCallBack.onEventDispatch(resultCode, intent);
						System.out.println("----**---handleMessage_lastCallBack !");
					}
					finish();
				}
				break;
			}
			// Case 2 covers a failed login and a failed quick-account binding; the server message
			// carried by the user is shown.
			case 2:// 登陆失败
				complain(user.getMessage());
				break;
			// Code 3 is sent for null server responses.
			case 3:// 网络连接异常
				complain(context.getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_timeout")));
				break;
			// register remembered the new name, so loginBySgin auto-logs in that account from the
			// data just saved.
			case 4:// 注册成功
				Toast.makeText(
						context,
						context.getString(RHelper.getStringResIDByName(context,
								"pgame_sdk_register_of_user_success")), 1000)
						.show();
				loginBySgin(UserManager.getCurrentName(context));
				break;
			case 5:// 注册失败
				complain(user.getMessage());
				break;
			case 6:
				complain(getResources().getString(RHelper.getStringResIDByName(context,"pgame_sdk_text_findpass_ok")));
				break;
			case 7:
				complain(user.getMessage());
				break;
			case 9:
				complain(user.getMessage());
				break;
			// Case 16 follows a successful quick login. It shows the server message and fills the
			// register form with the generated name and password.
			case 16:
				complain(user.getMessage());
				showRegisterView();
				et_register_input_username.setText(user.getUsername());
				et_register_input_pass.setText(user.getPassword());
				break;
			case SENDOAUTHRESULT:
			{
				String sendOauthMessage=(String) msg.obj;
				showToast(sendOauthMessage);
				break;
			}
			// obj is a String here, as set by forgetPassword and getVerificationCode.
			case GET_SMSCODE_FAILED: 
			{
				String veriMsg=(String) msg.obj;
				Toasts.makeText(context, veriMsg);
				break;
			}
			case GET_SMSCODE_SUCCESS:
				System.out.println("msg.waht"+msg.what+"\nmsg.obj"+msg.obj);
				System.out.println("-----------------------------------");
				System.out.println(getApplication().getClass().getName()+"_获取验证码成功");
				Toast.makeText(context, "短信已下发成功", 500).show();
				break;
			case BINDING_RESULT:
			{
				Reslut mResult=(Reslut) msg.obj;
				String code=mResult.getCode();
				// Code "21" reports the current account to the listener and finishes the activity;
				// the server message is still toasted afterwards.
				if("21".equals(code)){//已执行过手机绑定，则直接登录进去
					UserManager.isPhoneBing="1";
					User bUser=userManager.getUser(context, UserManager.getCurrentName(context));
					Intent intent= new Intent();
					bUser.setUsername("");
					intent.putExtra("user", bUser);
					if (lastCallBack != null) {
						lastCallBack.onEventDispatch(resultCode, intent);
					}
					finish();
				}
				String bingMsg=mResult.getMessage();
				showToast(bingMsg);
				break;
			}
			case BINDING_EXCEPTION:
			{
				String ecMessage=(String) msg.obj;
				showToast(ecMessage);
				break;
			}
			// Any registration code other than "21" lands here with a Reslut in obj.
			case SENDCODERESULT://手机注册验证码校验失败
			{
				Reslut sReslut=(Reslut) msg.obj;
				showToast(sReslut.getMessage());
				break;
			}
			// Starts the normal registration with the verified phone as username; register then
			// posts message 4 or 5.
			case SENDCODESUCCESS://手机注册验证码校验成功
			{
				HashMap<String, String> map=(HashMap<String, String>) msg.obj;
				String username=map.get("username");
				String password=map.get("password");
				if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
					register(username, password);
				}
				break;
			}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static flag and closes any open dialog so it does not outlive the activity.
		isActivity = false;
		if(dialogUtil!=null)dialogUtil.dismissDialod();
	}

	@Override
	protected void onResume() {
		// When the login panel is showing, focus moves to the username field and the icons are
		// reset, before super.onResume runs.
		if (ll_login.isShown()) {
			btn_login_user_icon.setPressed(true);
			btn_login_losspassword.setPressed(false);
			et_login_input_pass.clearFocus();
			et_login_input_username.setFocusable(true);
			et_login_input_username.setFocusableInTouchMode(true);
			et_login_input_username.requestFocus(); 
		}
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 200 carries a chosen account name. It is filled in with the mask and
		// SIGN_TYPE in the same order as onItemClick. Other results reopen the panel that matches
		// the request code.
		if(resultCode==200)//快速登陆列表点击item的回调事件
		{
			String name = data.getStringExtra("name");
			if(name!=null&&!name.equals(""))
			{	
				et_login_input_username.setText(name);
				et_login_input_pass.setText("******");
				loginType = SIGN_TYPE;
			}
		}else{
			if(requestCode == FIND_CUSTOMER_REQUEST_CODE)ll_findpass.setVisibility(View.VISIBLE);
			if(requestCode == FIND_CUSTOMER_BY_LOGIN_REQUEST_CODE)ll_login.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. With the binding panel showing it does nothing; otherwise it
		// steps back a panel or finishes.
		boolean consumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!ll_binding_phone.isShown()) {
				// Cases: the customer panel opened from login (flag false), or the find-password
				// panel, goes back to login. The customer panel opened from find-password (flag
				// true) goes back to find-password. The login panel itself finishes the activity.
				if (!ll_login.isShown() && !isFindpass2Customer || !ll_login.isShown() && ll_findpass.isShown()) {
					showLoginView();
				} else if(ll_customer.isShown() && isFindpass2Customer){
					setFindpassView();
				}
				else {
					finish();
				}
			}
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	private void openLoginSuccessOperation(JSONObject result,User user,String username){
		UserDeclare.visitList = true;
		userManager.saveDataToXML(result, user.getUsername());
		OtherManager.rememberCurrentUserName(context,
				username);
		UserDeclare.setUser(user);
		UserDeclare.saveUserToSP(context, result);
		// 保存数据到账号文件（应用私有目录）
		if (FileUtils.checkSDCard()) {
			SDCardUtil sdCardUtil = new SDCardUtil(context);
			try {
				sdCardUtil.saveDataBySDCard(result,
						username);
			} catch (Exception e) {
				e.printStackTrace();// 保存失败
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// names is the list handed to the adapter, so position indexes it directly.
		String name = names.get(position);
		if(name!=null&&!name.equals(""))
		{	
			// The username is set first so the watcher runs before the mask and SIGN_TYPE are
			// applied.
			et_login_input_username.setText(name);
			et_login_input_pass.setText("******");
			loginType = SIGN_TYPE;
			// 隐藏
			v_user_list_input_username_background.setVisibility(View.GONE);
			lv_userlist.setVisibility(View.GONE);
		}
	}

	/**
	 * Any change to the username, typed or set by code, clears the password and returns to
	 * PASSWORD_TYPE. A chosen saved account is therefore dropped as soon as the name is edited.
	 */
	class UsernameInputTextWatcherListener implements TextWatcher{
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			et_login_input_pass.setText("");
			if(loginType!=PASSWORD_TYPE)loginType=PASSWORD_TYPE;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}
		
		@Override
		public void afterTextChanged(Editable s) {}
	}
	
	class MyTouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(v==et_login_input_pass){
				et_login_input_pass.setText("");
				if(loginType!=PASSWORD_TYPE)loginType=PASSWORD_TYPE;
			}
			hightLightIcon(v);
			// Returns false so the touch still reaches the EditText for focus and cursor handling.
			return false;
		}
	}
	/**
	 * Declared here but assigned along with the other widgets in setLoginView and
	 * setBindingPhoneView.
	 */
	TextView tv_to_findpass;
	Button btn_login_findpass;
	Button btn_binding_phone_latter;
}
