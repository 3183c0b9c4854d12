/*
 * Runs the aggregator path (StubServer.apexl "2") from Huawei sign-in through the H5 game page.
 * HMSAgent's static player and pay answer decide what the Huawei side reports, and AggregatorApi
 * records what reaches the server. Each test clears the QYManager and HWRequest singletons, the
 * saved H5 URL and those records, and StubServer flags are reset afterwards. It covers account
 * change, role reports, payment outcomes, logout and switching, the back key, failing sign-in and
 * initialisation, and the uncaught-exception chain.
 */
package com.obmebex.sdkall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.huawei.R;
import com.game.qyGame.MainActivity;
import com.game.qyGame.QYSDK;
import com.game.qyGame.TestBase;
import com.game.stub.AggregatorApi;
import com.game.stub.StubServer;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.obmebex.sdkall.dexutils.ShwoActivity;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.request.JsonCallBack;
import com.obmebex.sdkall.request.JsonCallBack2;
import com.obmebex.sdkall.sdk.request.HWRequest;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** 聚合SDK：华为登录、角色上报、支付、注销与切换账号、返回键退出，初始化与验证token失败 */
public class QYManagerTest extends TestBase {

    /**
     * The JSON uses single-quoted keys and values, which the parser behind reqUpInfo and reqPay
     * accepts.
     */
    private static final String ROLE = "{roleName:'剑仙',roleId:'r1',roleLevel:'3',serverName:'一区',serverId:'s1',createRoleTime:'1',"
            + "roleUpLevelTime:'2',partyName:'青云',vip:'0',balance:'0',infoType:1}";
    private static final String PAY = "{roleId:'r1',roleName:'剑仙',callBackStr:'cb1',money:6,productName:'60元宝',rate:10,gameGold:'60',noticeUrl:'n'}";

    private MainActivity activity;

    @Before
    public void reset() throws Exception {
        setStatic(QYManager.class, "instance", null);
        setStatic(HWRequest.class, "instance", null);
        // The saved H5 URL is cleared so that a URL from an earlier test cannot be reused.
        setStatic(JsonCallBack2.class, "h5Url", "");
        HMSAgent.Game.player = null;
        HMSAgent.Game.savedPlayer = null;
        // 30000 is the default answer of HMSAgent.Pay; the pay test changes it to get a different
        // branch.
        HMSAgent.Pay.answer = 30000;
        StubServer.apexl = "2";
        AggregatorApi.roles.clear();
    }

    @After
    public void restore() {
        StubServer.apexl = "1";
        StubServer.apexp = "0";
        StubServer.qyPy = "0";
        AggregatorApi.h5Url = "";
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.h5Init;
            }
        });
    }

    /**
     * Sets the player that HMSAgent.Game hands back on the next sign-in; an empty authSign leads
     * to rejection by the aggregator.
     */
    private void signIn(String playerId, String authSign) {
        HMSAgent.Game.player = new GameUserData("玩家", playerId, 1, 3, "1700000000", authSign);
    }

    private String url() {
        return ((WebView) activity.findViewById(R.id.mir_wv_h5)).getUrl();
    }

    /**
     * Only returns once the loaded URL contains the given part, so a null URL before loading
     * simply keeps waiting.
     */
    private void waitUrl(final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return url() != null && url().contains(part);
            }
        });
    }

    /**
     * Waits until any log line has been written under exactly this tag. The code expected here is
     * placed in the tag, followed by a newline.
     */
    private void waitLog(final String tag) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowLog.getLogsForTag(tag).isEmpty();
            }
        });
    }

    private void login(String playerId) throws Exception {
        start();
        signIn(playerId, "auth-" + playerId);
        activity.findViewById(R.id.btn_lg).performClick();
        waitUrl("userId=" + playerId);
    }

    @Test
    public void huaweiSignInLoadsGameAndChangeSignsInAgain() throws Exception {
        login("p1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mir_wv_h5).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_lg).getVisibility());
        assertTrue(JsonCallBack.H5Url.endsWith("/game"));
        // The URL carries userId, platfromId and timestamp in that order, with the double
        // ampersand as asserted.
        assertTrue(url().startsWith(JsonCallBack.H5Url + "?userId=p1&platfromId=160067&&timestamp="));
        // The URL ends with a sign of 32 lowercase hex digits.
        assertTrue(url().matches(".*&sign=[0-9a-f]{32}$"));
        assertTrue(HMSAgent.Game.floatShown);

        // 换号：验证token这次下发了H5地址
        AggregatorApi.h5Url = JsonCallBack.H5Url + "2";
        signIn("p2", "auth-p2");
        // The account change signs in again and reloads the page for p2 without restarting the
        // activity.
        HMSAgent.Game.change();
        waitUrl("userId=p2");
        assertTrue(url().startsWith(AggregatorApi.h5Url + "?userId=p2&"));
        assertEquals("p2", HWRequest.getInstance(activity).getSession().userId);
    }

    @Test
    public void roleReportReachesHmsAndAggregator() throws Exception {
        login("p1");
        new QYSDK().reqUpInfo(ROLE);
        // The HMS player record takes its area from serverId and its role from roleName.
        assertEquals("s1", HMSAgent.Game.savedPlayer.area);
        assertEquals("剑仙", HMSAgent.Game.savedPlayer.role);
        // The aggregator report is sent in the background, so the test waits for it to be
        // recorded.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !AggregatorApi.roles.isEmpty();
            }
        });
        Map<String, String> report = AggregatorApi.roles.get(0);
        assertEquals("p1", report.get("userId"));
        assertEquals("r1", report.get("roleId"));
        assertEquals("1", report.get("infoType"));

        // 游戏没有设置的字段（如帮派名）按空串上报
        RoleInfos role = new RoleInfos();
        role.setInfoType(0);
        role.setRoleId("r2");
        // The second report goes straight through QYManager with only infoType and roleId set.
        QYManager.getInstace().sdkRoleInfo(role);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AggregatorApi.roles.size() == 2;
            }
        });
        assertEquals("r2", AggregatorApi.roles.get(1).get("roleId"));
        assertEquals("", AggregatorApi.roles.get(1).get("partyName"));
    }

    @Test
    public void payUnpaidKeepsRequestIdPendingCheckDropsItAndAggregatorPayPageCarriesRole() throws Exception {
        // apexp "1" must be set before login so the pay path it selects is already in effect.
        StubServer.apexp = "1";
        login("p1");
        new QYSDK().reqUpInfo(ROLE);
        new QYSDK().reqPay(PAY);
        // Under the default pay answer the payment ends with code -36. The request id then stays
        // in the UN_CHECK_PAY_REQUEST_IDS preference set.
        waitLog("-36\n支付刷新失败");
        Set<String> ids = activity.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE).getStringSet("UN_CHECK_PAY_REQUEST_IDS", null);
        assertEquals(1, ids.size());
        // The stored id is the key of the aggregator order, which keeps the money and callBackStr
        // from the PAY JSON.
        Map<String, String> order = AggregatorApi.orders.get(ids.iterator().next());
        assertEquals("6", order.get("money"));
        assertEquals("cb1", order.get("callBackStr"));

        HMSAgent.Pay.answer = 30005; // 网络错误：查询未确认的订单，查不到的不再保留
        new QYSDK().reqPay(PAY);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE).getStringSet("UN_CHECK_PAY_REQUEST_IDS", null).isEmpty();
            }
        });

        // With qyPy "1", reqPay starts a page activity instead of going through HMS pay.
        StubServer.qyPy = "1";
        new QYSDK().reqPay(PAY);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The data extra joins userId, "security", serverId, "hw160067", roleId, roleName, money,
        // callBackStr and "1001" with '#'.
        assertEquals("p1#security#s1#hw160067#r1#剑仙#6#cb1#1001", intent.getStringExtra("data"));
        ShwoActivity page = Robolectric.buildActivity(ShwoActivity.class, intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The pay page loads the same data string percent-encoded into the /sdkall/pay URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/sdkall/pay?data=p1%23security%23s1%23hw160067%23r1%23%E5%89%91%E4%BB%99%236%23cb1%231001"));
    }

    @Test
    public void logoutEndsWithoutLoopAndSwitchUserSignsInAgain() throws Exception {
        login("p1");
        new QYSDK().logout();
        // At most 10 tasks are run. If logout and onLogout kept reposting each other, the looper
        // would not be idle afterwards.
        for (int i = 0; i < 10 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle()); // onLogout 再调 logout 不再循环
        // Logout clears the session and hides the float window.
        assertNull(HWRequest.getInstance(activity).getSession());
        assertFalse(HMSAgent.Game.floatShown);

        signIn("p2", "auth-p2");
        // switchUser signs in again with whatever player HMSAgent.Game now returns.
        new QYSDK().switchUser();
        waitUrl("userId=p2");
        assertEquals("p2", HWRequest.getInstance(activity).getSession().userId);
    }

    @Test
    public void backKeyAfterInitExits() throws Exception {
        start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Finishing happens asynchronously after the back key, so the test polls for it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void failedSignInFailedTokenCheckAndFailedInitGiveNonZeroCodes() throws Exception {
        start();
        // With no player set, sign-in fails and a callbackInfo log line is written.
        activity.findViewById(R.id.btn_lg).performClick(); // 华为未登录
        waitLog("callbackInfo\n");
        assertNull(HWRequest.getInstance(activity).getSession());
        ShadowLog.clear();

        signIn("p1", ""); // 华为未给签名：聚合服务器拒绝
        activity.findViewById(R.id.btn_lg).performClick();
        waitLog("callbackInfo\n");
        assertNull(HWRequest.getInstance(activity).getSession());
        // After the rejected token check, the session stays null and the game view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.mir_wv_h5).getVisibility());

        // 聚合服务器连不上：初始化失败
        setStatic(QYManager.class, "instance", null);
        setStatic(HWRequest.class, "instance", null);
        Bundle meta = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        // The port at the end of com_sdk_host is replaced by 1; for example, a host ending ":8080"
        // ends ":1". The next activity's initialisation then cannot connect and logs code -1.
        meta.putString("com_sdk_host", meta.getString("com_sdk_host").replaceAll(":\\d+$", ":1"));
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitLog("-1\n初始化失败");
        assertFalse(second.h5Init);
    }

    @Test
    public void uncaughtExceptionStillReachesTheSystemHandler() throws Exception {
        final Throwable[] caught = new Throwable[1];
        Thread.UncaughtExceptionHandler system = new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable ex) {
                caught[0] = ex;
            }
        };
        // This handler is installed before start() so the SDK wraps it as the previous default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(system);
        try {
            start(); // HWRequest 成为默认处理
            Thread crash = new Thread(new Runnable() {
                public void run() {
                    throw new IllegalStateException("crash");
                }
            });
            crash.start();
            crash.join();
            // The crash reaches the recording handler, so the SDK handler hands the exception on
            // after its own work.
            assertTrue(caught[0] instanceof IllegalStateException);
        } finally {
            // The default handler is cleared in finally so a failure cannot leak it into later
            // tests.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
