/*
 * Drives LoginActivity screen by screen after MainActivity's login button opens it. Accounts are
 * seeded into AccountApi, fields are typed, buttons are clicked, and toasts, screen visibility and
 * account changes are checked. waitGame confirms the hand-back: the game view shows that user's
 * URL and LoginActivity finishes. Covered are password login, login from a saved account,
 * registration by name and by phone, password recovery, phone binding and the customer screen.
 * reset() doubles as a fresh start, so one test can span two launches.
 */
package com.welnoTec.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.game.huawei.R;
import com.game.qyGame.MainActivity;
import com.game.qyGame.TestBase;
import com.game.stub.AccountApi;
import com.game.stub.StubServer;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.sdk.request.HWRequest;
import com.tencent.smtt.sdk.WebView;
import com.welnoTec.gamesdk.manager.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 账号SDK的界面，LoginActivity 由 HWRequest 打开：登录、保存的账号、注册、找回密码、绑定手机、客服 */
public class LoginActivityTest extends TestBase {

	private MainActivity main;
	private LoginActivity login;

	/** 一次新的启动 */
	@Before
	public void reset() throws Exception {
		setStatic(QYManager.class, "instance", null);
		setStatic(HWRequest.class, "instance", null);
		// The current user and LoginActivity.isActivity are static, so they must be cleared for a
		// second launch within one test.
		UserManager.currentUser = null;
		LoginActivity.isActivity = false;
		StubServer.apexl = "1";
	}

	private static AccountApi.Account account(String name, String password, String phone) {
		AccountApi.Account a = new AccountApi.Account();
		// The user id is "3" followed by the name's hashCode, which can be negative, so ids such
		// as "3-123" are possible.
		a.userid = "3" + name.hashCode();
		a.username = name;
		a.password = password;
		a.phone = phone;
		AccountApi.accounts.put(name, a);
		return a;
	}

	/** 游戏初始化后点登录按钮，按 HWRequest 发出的 Intent 打开 LoginActivity，等运行配置取回 */
	private void openLogin() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.h5Init;
			}
		});
		main.findViewById(R.id.btn_lg).performClick();
		login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// service_qq in the "cof" preferences signals that the runtime configuration has
				// been fetched.
				return login.getSharedPreferences("cof", Context.MODE_PRIVATE).contains("service_qq");
			}
		});
	}

	private void type(int id, String text) {
		((EditText) login.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) login.findViewById(id)).getText().toString();
	}

	private void clickForToast(int id, final String toast) throws Exception {
		// Resetting first stops a toast with the same text from an earlier click satisfying the
		// wait.
		ShadowToast.reset();
		login.findViewById(id).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return toast.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private void waitShown(final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.findViewById(id).getVisibility() == View.VISIBLE;
			}
		});
	}

	/** 账号交回游戏：LoginActivity 关闭，游戏页打开该用户的 H5 地址 */
	private void waitGame(String userid) throws Exception {
		final WebView web = (WebView) main.findViewById(R.id.mir_wv_h5);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return web.getVisibility() == View.VISIBLE;
			}
		});
		// The userId must appear as a whole query parameter, bounded by '?' and '&'.
		assertTrue(web.getUrl(), web.getUrl().contains("?userId=" + userid + "&"));
		assertTrue(login.isFinishing());
	}

	@Test
	public void accountLoginOpensTheGame() throws Exception {
		AccountApi.Account a = account("player4", "secret4", "13800000004");
		openLogin();
		type(R.id.et_login_input_username, "player4");
		type(R.id.et_login_input_pass, "secret4");
		login.findViewById(R.id.btn_login).performClick();
		waitGame(a.userid);
	}

	@Test
	public void wrongOrMissingInputOnlyToasts() throws Exception {
		account("player4b", "secret4", "13800000014");
		openLogin();
		// Checks run in this order: empty account, empty password, wrong password. None of them
		// closes the screen.
		clickForToast(R.id.btn_login, "账号不能为空");
		type(R.id.et_login_input_username, "player4b");
		clickForToast(R.id.btn_login, "密码不能为空");
		type(R.id.et_login_input_pass, "wrong-password");
		clickForToast(R.id.btn_login, "密码错误");
		assertFalse(login.isFinishing());
	}

	@Test
	public void savedAccountLogsInByTokenOnNextStart() throws Exception {
		AccountApi.Account a = account("player5", "secret5", "13800000005");
		// External storage is mounted so that the check below is meaningful.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		openLogin();
		// Before any login there is no saved account, so the list button only toasts.
		clickForToast(R.id.btn_login_showList_click, "暂无历史登录记录");
		type(R.id.et_login_input_username, "player5");
		type(R.id.et_login_input_pass, "secret5");
		login.findViewById(R.id.btn_login).performClick();
		waitGame(a.userid);
		assertFalse(new File(Environment.getExternalStorageDirectory(), "pgamesdk/users/player5").exists()); // 含令牌，不放公共存储
		assertTrue(new File(login.getFilesDir(), "pgamesdk/users/player5").exists());

		// Calling reset and then openLogin again acts as a new start of the app.
		reset();
		openLogin();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The saved account is filled in with a masked password field rather than the real
				// password.
				return "******".equals(text(R.id.et_login_input_pass));
			}
		});
		assertEquals("player5", text(R.id.et_login_input_username));
		login.findViewById(R.id.btn_login_showList_click).performClick();
		ListView list = (ListView) login.findViewById(R.id.lv_userlist);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, list.getAdapter().getCount());
		type(R.id.et_login_input_username, "");
		// Choosing a list entry refills the emptied name field and hides the list.
		list.performItemClick(null, 0, 0);
		assertEquals("player5", text(R.id.et_login_input_username));
		assertEquals(View.GONE, list.getVisibility());
		String oldToken = a.token;
		login.findViewById(R.id.btn_login).performClick();
		waitGame(a.userid);
		// Logging in from the saved entry makes the server issue a new token.
		assertFalse(oldToken.equals(a.token));
	}

	@Test
	public void damagedSavedAccountFileStillListsItsName() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pgamesdk/users");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, "player9"));
		// The saved file holds only "{", which cannot be parsed; the file name still shows as the
		// account name.
		out.write("{".getBytes("UTF-8"));
		out.close();
		openLogin();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "player9".equals(text(R.id.et_login_input_username));
			}
		});
	}

	@Test
	public void quickRegistrationRegistersAChangedName() throws Exception {
		openLogin();
		// The register button creates an account at once and shows its generated name and password
		// in the register fields.
		clickForToast(R.id.btn_to_register, "注册成功");
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_register).getVisibility());
		String made = text(R.id.et_register_input_username);
		assertEquals(AccountApi.accounts.get(made).password, text(R.id.et_register_input_pass));

		type(R.id.et_register_input_username, "player6");
		type(R.id.et_register_input_pass, "123");
		login.findViewById(R.id.btn_register_confirm).performClick();
		// A three-character password is refused with a dialog before any request, and the dialog
		// has to be dismissed.
		assertEquals("密码长度应为6-16位", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		type(R.id.et_register_input_pass, "secret6");
		login.findViewById(R.id.btn_register_confirm).performClick();
		// The new account has no phone, so the phone-binding screen follows instead of the game.
		waitShown(R.id.ll_binding_phone);
		assertEquals("secret6", AccountApi.accounts.get("player6").password);
	}

	@Test
	public void phoneRegistrationLogsInWithThePhone() throws Exception {
		final String phone = "13900000007";
		openLogin();
		clickForToast(R.id.btn_to_register, "注册成功");
		login.findViewById(R.id.btn_register_by_phone).performClick();
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_register_by_phone).getVisibility());
		// The checks run empty, invalid, then no network; only after that does an SMS go out.
		clickForToast(R.id.btn_registerbp_send_sms, "手机号码不能为空");
		type(R.id.et_registerbp_phone, "1234");
		clickForToast(R.id.btn_registerbp_send_sms, "手机号码非法");
		type(R.id.et_registerbp_phone, phone);
		ConnectivityManager net = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		// The active network is set to null to make sending fail, then the original network is
		// restored.
		shadowOf(net).setActiveNetworkInfo(null); // 断网：取不到验证码
		clickForToast(R.id.btn_registerbp_send_sms, "获取验证码异常");
		shadowOf(net).setActiveNetworkInfo(online);
		clickForToast(R.id.btn_registerbp_send_sms, "短信已下发成功");

		type(R.id.et_registerbp_input_sms, AccountApi.smsCodes.get(phone));
		type(R.id.et_registerbp_input_pass, "secret7");
		login.findViewById(R.id.btn_registerbp_confirm).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A phone-registered account is keyed by its phone number in AccountApi.accounts.
				return AccountApi.accounts.containsKey(phone);
			}
		});
		waitGame(AccountApi.accounts.get(phone).userid);
		assertEquals(phone, AccountApi.accounts.get(phone).phone);
	}

	@Test
	public void findPasswordSendsTheSmsOnlyForTheBoundPhone() throws Exception {
		AccountApi.Account a = account("player8", "secret8", "13800000008");
		openLogin();
		login.findViewById(R.id.btn_login_findpass).performClick();
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_findpass).getVisibility());
		clickForToast(R.id.btn_findpass_ok, "账号不能为空");
		type(R.id.et_findpass_input_username, "player8");
		clickForToast(R.id.btn_findpass_ok, "手机号码不能为空");
		type(R.id.et_findpass_input_phone, "1380000");
		clickForToast(R.id.btn_findpass_ok, "手机号码非法");
		type(R.id.et_findpass_input_phone, "13800000009");
		// A phone that differs from the bound one is refused and leaves the password unchanged.
		clickForToast(R.id.btn_findpass_ok, "手机号与账号绑定的手机号不一致");
		assertEquals("secret8", a.password);
		type(R.id.et_findpass_input_phone, "13800000008");
		clickForToast(R.id.btn_findpass_ok, "短信已下发成功");
		// Once the bound phone matches, the SMS is sent and the server replaces the password.
		assertFalse("secret8".equals(a.password));
	}

	/** 快速注册后原样确认即登录，账号未绑定手机，出现绑定手机界面 */
	private void loginWithoutPhone() throws Exception {
		openLogin();
		clickForToast(R.id.btn_to_register, "注册成功");
		login.findViewById(R.id.btn_register_confirm).performClick();
		waitShown(R.id.ll_binding_phone);
		assertFalse(login.isFinishing());
	}

	@Test
	public void phoneBindingAfterLoginWithoutPhone() throws Exception {
		loginWithoutPhone();
		// Choosing "later" skips binding and hands the account to the game.
		login.findViewById(R.id.btn_binding_phone_latter).performClick();
		waitGame(UserManager.currentUser.getUserid());

		reset();
		loginWithoutPhone();
		String name = UserManager.getCurrentName(login);
		type(R.id.et_binding_phone_input_phone, "13900000009");
		clickForToast(R.id.btn_binding_phone_send_sms, "短信已下发成功");
		type(R.id.et_binding_phone_input_sms, "000000");
		// A wrong code only toasts and keeps LoginActivity open.
		clickForToast(R.id.btn_binding_phone_binding, "验证码错误");
		assertFalse(login.isFinishing());
		type(R.id.et_binding_phone_input_sms, AccountApi.smsCodes.get("13900000009"));
		login.findViewById(R.id.btn_binding_phone_binding).performClick();
		waitGame(AccountApi.accounts.get(name).userid);
		// The correct code binds the phone to the account and opens the game.
		assertEquals("13900000009", AccountApi.accounts.get(name).phone);
	}

	@Test
	public void customerServiceShowsTheRuntimeConf() throws Exception {
		openLogin();
		login.findViewById(R.id.btn_login_customer).performClick();
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_customer).getVisibility());
		assertEquals("客服QQ：800000001", text(R.id.tv_customer_talk_to));
		assertEquals("客服邮箱：service@example.com", text(R.id.tv_customer_email));
		assertEquals("客服电话：400-000-0001", text(R.id.tv_customer_number));
		String site = login.getSharedPreferences("cof", Context.MODE_PRIVATE).getString("official_site", "");
		// The site line and the browser intent both use official_site from the runtime
		// configuration.
		assertEquals("官方网站：" + site, text(R.id.tv_customer_visit_web));
		login.findViewById(R.id.tv_customer_visit_web).performClick();
		Intent browser = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(site, browser.getDataString());
		login.findViewById(R.id.btn_customer_back).performClick();
		// Back from the customer screen returns to the screen it was opened from, here the login
		// screen.
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.ll_customer).getVisibility());

		login.findViewById(R.id.btn_login_findpass).performClick();
		login.findViewById(R.id.btn_findpass_customer).performClick();
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_customer).getVisibility());
		login.findViewById(R.id.btn_customer_back).performClick();
		// Opened from password recovery, back returns there instead of to the login screen.
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_findpass).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.ll_customer).getVisibility());
	}
}
