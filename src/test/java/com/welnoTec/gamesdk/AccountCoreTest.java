/*
 * Runs the account-SDK path (StubServer.apexl "1"). MainActivity's login button opens
 * LoginActivity, a player1 account is typed in, and the H5 view becomes visible. The tests then
 * check what AccountApi records: heartbeats with status and role, network-error reports, and role,
 * server and rank records. All tests start from cleared QYManager, HWRequest, HeartManager and
 * UserDeclare singletons, and the heartbeat frequency is reset afterwards.
 */
package com.welnoTec.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.game.huawei.R;
import com.game.qyGame.MainActivity;
import com.game.qyGame.QYSDK;
import com.game.qyGame.TestBase;
import com.game.stub.AccountApi;
import com.game.stub.StubServer;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.sdk.request.HWRequest;
import com.welnoTec.gamesdk.db.DBManager_NetworkError;
import com.welnoTec.gamesdk.manager.HeartManager;
import com.welnoTec.gamesdk.manager.UserManager;
import com.welnoTec.gamesdk.util.HttpUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** 账号SDK：心跳、角色上报走账号服务器 */
public class AccountCoreTest extends TestBase {

	@Before
	public void reset() throws Exception {
		setStatic(QYManager.class, "instance", null);
		setStatic(HWRequest.class, "instance", null);
		setStatic(HeartManager.class, "heartManager", null);
		setStatic(UserDeclare.class, "user", null);
		// LoginActivity.isActivity is reset so that a LoginActivity from an earlier test does not
		// count as already open.
		setStatic(LoginActivity.class, "isActivity", false);
		StubServer.apexl = "1";
		AccountApi.Account a = new AccountApi.Account();
		a.userid = "20001";
		a.username = "player1";
		a.password = "secret1";
		a.phone = "13800138000";
		// Registers the account that login() types in.
		AccountApi.accounts.put(a.username, a);
	}

	@After
	public void restore() {
		AccountApi.heartbeatFrequency = "300";
	}

	/** 从启动页登录：登录按钮 -> LoginActivity（由 HWRequest 打开）-> 游戏页 */
	private MainActivity login() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.h5Init;
			}
		});
		main.findViewById(R.id.btn_lg).performClick();
		// LoginActivity is built from the intent MainActivity just started, not launched directly.
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The presence of heartbeat_frequency in the "cof" preferences shows that the
				// runtime configuration has arrived, so login only proceeds after it.
				return login.getSharedPreferences("cof", Context.MODE_PRIVATE).contains("heartbeat_frequency");
			}
		});
		((EditText) login.findViewByName("et_login_input_username")).setText("player1");
		((EditText) login.findViewByName("et_login_input_pass")).setText("secret1");
		login.findViewByName("btn_login").performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.mir_wv_h5).getVisibility() == View.VISIBLE;
			}
		});
		return main;
	}

	/**
	 * infoType 0, 1 and 2 send the same role; the server routes them into the roles, servers and
	 * ranks records.
	 */
	private void report(int infoType) {
		new QYSDK().reqUpInfo("{roleName:'knight',roleId:'r7',roleLevel:'12',serverName:'s1',serverId:'1001',createRoleTime:'0',"
				+ "roleUpLevelTime:'0',partyName:'',vip:'0',balance:'0',infoType:" + infoType + "}");
	}

	private static Callable<Boolean> has(final List<Map<String, String>> records, final String key, final String value) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// The records list is locked while scanning because the server threads append to
				// it concurrently.
				synchronized (records) {
					for (Map<String, String> r : records) {
						if (value.equals(r.get(key))) {
							return true;
						}
					}
				}
				return false;
			}
		};
	}

	@Test
	public void heartbeatWhileLoggedInQueuesFailedRequestsAndStopsOnLogout() throws Exception {
		// A frequency of "1" makes heartbeats arrive fast enough to wait for.
		AccountApi.heartbeatFrequency = "1";
		final MainActivity main = login();
		waitFor(has(AccountApi.heartbeats, "status", "login"));
		report(0);
		report(1);

		try {
			// The server returns 404 for this path, so the call throws IOException, and the
			// failure is still reported under the action name brokenCall.
			HttpUtils.postByHttpClient(main, "brokenCall", main.getString(R.string.domain_host) + "/pgamesdk/none", UserManager.addCommon(main));
			fail("404 must fail");
		} catch (IOException expected) {
		}
		waitFor(has(AccountApi.networkErrors, "action", "brokenCall"));
		assertTrue(has(AccountApi.heartbeats, "status", "alive").call());
		assertTrue(has(AccountApi.heartbeats, "roleid", "r7").call());
		// A new DBManager_NetworkError is opened and closed on every poll until the queued failed
		// requests have all been sent and deleted.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				DBManager_NetworkError db = new DBManager_NetworkError(main);
				boolean empty = db.queryOrders().isEmpty();
				db.closeDB();
				return empty;
			}
		});

		new QYSDK().logout();
		waitFor(has(AccountApi.heartbeats, "status", "logout"));
		// The 200 ms pause lets a heartbeat already in flight land before counting. After a
		// further 1.5 s the count must be unchanged, showing heartbeats stopped.
		Thread.sleep(200);
		int count = AccountApi.heartbeats.size();
		Thread.sleep(1500);
		assertEquals(count, AccountApi.heartbeats.size());
	}

	@Test
	public void roleServerAndRankReachTheAccountServer() throws Exception {
		login();
		report(0);
		report(1);
		report(2);
		waitFor(has(AccountApi.roles, "rolename", "knight"));
		waitFor(has(AccountApi.servers, "serverid", "1001"));
		// The rank record takes its value from roleLevel ("12").
		waitFor(has(AccountApi.ranks, "rank", "12"));
		assertTrue(has(AccountApi.roles, "roleid", "r7").call());
		assertTrue(has(AccountApi.roles, "username", "player1").call());
	}
}
