/*
 * Adapts the game SDK framework to Huawei HMS, or to the alternate login, exit and heartbeat
 * screens of the gamesdk library when the ml flag is "1". The singleton is built on first
 * getInstance: it installs itself as default crash handler, starts the HMS connection and restores
 * pending payment request ids from SharedPreferences. Either login path turns the account data
 * into a JSON Args string for checkTokenByServer, and responses delivered to loadData2 are
 * reported as login success or failure. Payment either opens ShwoActivity or sends a signed PayReq
 * to HMS, caching each request id for later order queries. doThridInit must run before login, pay
 * or exit, because until then ml and mp are empty and every branch takes the HMS path.
 */
package com.obmebex.sdkall.sdk.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.welnoTec.gamesdk.ExitActivity;
import com.welnoTec.gamesdk.LoginActivity;
import com.welnoTec.gamesdk.UserDeclare;
import com.welnoTec.gamesdk.entity.User;
import com.welnoTec.gamesdk.interfa.IExitEventsListener;
import com.welnoTec.gamesdk.interfa.ITopSDKEventsListener;
import com.welnoTec.gamesdk.manager.HeartManager;
import com.welnoTec.gamesdk.manager.UserManager;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.obmebex.sdkall.constants.Constants;
import com.obmebex.sdkall.dexutils.ShwoActivity;
import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.UserInfos;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.response.ActionsResponse;
import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.utils.LogUtil;
import com.obmebex.sdkall.utils.MD5Utils;
import com.obmebex.sdkall.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also the process-wide uncaught exception handler, set in the constructor, so one instance serves
 * both roles.
 */
public class HWRequest extends AllMainRequest implements Thread.UncaughtExceptionHandler {
    public static final String TAG = HWRequest.class.getSimpleName();

    /**
     * Lazily created by getInstance; later calls ignore the context they pass.
     */
    private static HWRequest instance;
    /**
     * Starts as an empty RoleInfos and is replaced by each non-null sdkRoleInfo call; doThirdPay
     * reads server and role values from it.
     */
    RoleInfos roleInfos = new RoleInfos();
    /**
     * Filled from getplatformInfo().apexl in doThridInit; the value "1" selects LoginActivity,
     * ExitActivity, UserManager and the heartbeat instead of HMS game calls.
     */
    private String ml = "";
    /**
     * Filled from getplatformInfo().apexp in doThridInit; "1" lets doThirdPay open ShwoActivity
     * when chargeResult.qyPy is also "1".
     */
    private String mp = "";
    Activity activity;
    /**
     * Set by whichever login path ran, then reported as both userId and platformUserId when
     * loadData2 sees success.
     */
    private String uid;
    private User user;
    /**
     * Kept from the latest doThirdPay so the HMS pay callback can report it; a second payment
     * overwrites it before the first result arrives.
     */
    String orderId;
    // 原有的未捕获异常处理（系统的崩溃处理），记录日志后交给它
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Field initializers run after super(mCtx) and before this body, so defaultHandler already
     * holds the previous handler when this instance replaces it; reading it later would make
     * uncaughtException call itself.
     */
    private HWRequest(Context mCtx) {
        super(mCtx);

        Constants.getInstance().setDebug(false);
        Constants.getInstance().setLogFalg(false);
        Thread.setDefaultUncaughtExceptionHandler(this);
        Constants.channel = Utils.getMeTaData(mCtx, "com_game_channel");
        // connect casts mCtx to Activity, so the first getInstance call must pass an Activity or a
        // ClassCastException is thrown here.
        connect();
        SharedPreferences sp = mCtx.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE);
        // copy: the set returned by SharedPreferences must not be modified in place
        unCheckPayRequestId = new HashSet<String>(sp.getStringSet(UNCHECKPAYREQUESTID, new HashSet<String>()));
    }

    private void connect() {
        LogUtil.log("(Activity) mCtx--->>" + mCtx);
        HMSAgent.connect((Activity) mCtx, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                LogUtil.log("HMS connect end:" + rst);
                LogUtil.log("+++++++++++++++++++++++++++++++++++++ rst:" + rst);
                // Each listed result code starts another connect from inside the callback; any
                // other code ends the chain.
                if (rst == 1 || rst == 2 || rst == 3 || rst == 13 || rst == 14) {
                    connect();
                }
            }
        });
    }

    /**
     * Not synchronized; the first caller's context becomes mCtx for every later use.
     */
    public static HWRequest getInstance(Context mCtx) {
        LogUtil.log("------- QuanYouRequest getInstance -------");
        if (instance == null) {
            instance = new HWRequest(mCtx);
        }
        return instance;
    }

    @Override
    public String getSDKVersionName() {

        return HWConstants.version;
    }

    @Override
    public String getTargetPlatgormId() {
        return HWConstants.channel;
    }

    @Override
    public void doThridInit(final OnThirdSdkListener listener) {
        HMSAgent.init((Activity) mCtx);
        LogUtil.log("------- QuanYouRequest init --------");
        // ml and mp are read once here; every later branch on them depends on this having run.
        ml = getplatformInfo().apexl;
        mp = getplatformInfo().apexp;
        Constants.testStr = getplatformInfo().yysqp;
        // On the ml path the channel read from metadata in the constructor is replaced by a fixed
        // value.
        if (ml.equals("1")) {
            Constants.channel = "160068";
        }
        // Init success is reported without waiting for checkUpdate, whose result is only logged.
        listener.onInitSucces();
        HMSAgent.checkUpdate((Activity) mCtx, new CheckUpdateHandler() {
            @Override
            public void onResult(int rst) {
                LogUtil.log("check app update rst: " + rst);
            }
        });
    }

    @Override
    public void doThirdLogin(OnThirdSdkListener listener) {
        LogUtil.log("--------- QuanYouRequest login --------");

        if (ml.equals("1")) {
            // Skips opening a second LoginActivity while one is already showing; sdkSwitchUser
            // does not make this check.
            if (!UserDeclare.isLoginActivity()) {
                LogUtil.log("------ login 1 ------");
                LoginActivity.login(10002, loginCallBack, (Activity) mCtx);
            }

        } else {
            logins();
        }
    }

    private void logins() {
        LogUtil.log("game login: begin");
        HMSAgent.Game.login(new LoginHandler() {

            @Override
            public void onResult(int retCode, GameUserData userData) {
                // Only retCode 0 with non-null data counts; a result whose getIsAuth is not 1 is
                // only logged, with no listener callback.
                if ((retCode == 0) && (userData != null)) {

                    LogUtil.log("game login: onResult: retCode=" + retCode + "  user=" + userData.getDisplayName() + "|" + userData.getPlayerId() + "|" + userData.getIsAuth()
                                    + "|" + userData.getPlayerLevel());
                    if (userData.getIsAuth().intValue() == 1) {
                        uid = userData.getPlayerId();
                        checks(userData.getPlayerId(), userData.getTs(), userData.getPlayerLevel(), userData.getGameAuthSign());
                    }
                } else {
                    LogUtil.log("game login: onResult: retCode=" + retCode);
                    getTargetsdkListener().onLoginFail("华为登录失败", retCode);
                }
            }

            // On account change, logout is reported first and login restarts, so the new player
            // also passes the server check.
            @Override
            public void onChange() {
                LogUtil.log("game login: login changed!");
                getTargetsdkListener().onLogoutSuccess();
                logins();
            }
        }, 1);
    }

    /**
     * Shared by doThirdLogin and sdkSwitchUser; expects a serialized User under the "user" extra,
     * and a missing user is ignored.
     */
    ITopSDKEventsListener loginCallBack = new ITopSDKEventsListener() {
        @Override
        public void onEventDispatch(int code, Intent data) {
            LogUtil.log("------ loginCallBack 1 ------");
            user = (User) data.getSerializableExtra("user");
            if (user != null) {
                LogUtil.log("Sdk-user-->" + user.toString());
                String openuid = user.getOpenuid();
                String nickname = user.getNickname();
                String sex = user.getSex();
                String logintime = user.getLogintime();
                String Sign = user.getSign();
                uid = user.getUserid();
                checkToken(uid, openuid, nickname, sex, logintime, Sign);
            }
        }
    };

    /**
     * HMS login route: the player fields become the Args JSON sent to checkTokenByServer.
     */
    private void checks(String playerId, String ts, int playerLevel, String gameAuthSign) {
        Args args = new Args();
        args.args = getJsonStr(playerId, ts, playerLevel, gameAuthSign);
        checkTokenByServer(args);
    }

    /**
     * gamesdk login route: same server check as checks, with the User fields instead of HMS player
     * data.
     */
    private void checkToken(String userid, String openuid, String nickname, String sex, String logintime, String Sign) {

        Args args = new Args();
        args.args = getJsonStr(userid, openuid, nickname, sex, logintime, Sign);
        checkTokenByServer(args);
    }

    /**
     * gameAuthSign is stored under the key "playerSSign", so the server side must read that key.
     */
    private String getJsonStr(String playerId, String ts, int playerLevel, String gameAuthSign) {
        String json = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("playerId", playerId);
            obj.put("ts", ts);
            obj.put("playerLevel", playerLevel);
            obj.put("playerSSign", gameAuthSign);
            json = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keys match the User getters one to one, including the capitalised "Sign".
     */
    private String getJsonStr(String userid, String openuid, String nickname, String sex, String logintime, String Sign) {
        String json = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("userid", userid);
            obj.put("openuid", openuid);
            obj.put("nickname", nickname);
            obj.put("sex", sex);
            obj.put("logintime", logintime);
            obj.put("Sign", Sign);
            json = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void loadEmptyData2(int what, Response response) {
        // Only hides the progress dialog and logs; the login listener gets no callback from this
        // path.
        hideDialog();
        LogUtil.log("loadEmptyData response code:" + response.getCode() + " | msg:" + response.getMessage() + " | what:" + what);
    }

    @Override
    public void loadData2(int what, Response response) {
        hideDialog();
        LogUtil.log("----------- TargetRequest callback -----------");
        LogUtil.log("response code:" + response.getCode() + " | msg:" + response.getMessage() + " | what:" + what);
        CallbackInfo callbackInfo = new CallbackInfo();
        // Every response here is cast to LoginResponse; its args are read only for the log line.
        LoginResponse loginResponse = (LoginResponse) response;
        ActionsResponse ar = loginResponse.getData();
        UserInfos infos = ar.getArgs();
        LogUtil.log("args-->>" + infos.toString());
        // Only code 15 counts as success; any other code is passed to onLoginFail with the server
        // message and code.
        if (response.getCode() == 15) {
            callbackInfo.userId = uid;
            callbackInfo.platformUserId = uid;
            LogUtil.log("check token back--->>>" + callbackInfo.userId + " | " + callbackInfo.platformUserId);
            getTargetsdkListener().onLoginSuccess(callbackInfo);
        } else {
            getTargetsdkListener().onLoginFail(response.getMessage(), response.getCode());
        }
    }

    @Override
    public void doThridLogout(OnThirdSdkListener listener) {
        LogUtil.log("----------------sdk do logout----------------");
        // Only the ml path has a heartbeat to stop; success is reported in both cases without any
        // HMS sign-out call.
        if (ml.equals("1"))
            HeartManager.getHeartManager(mCtx).stopHeartbeat(mCtx);
        listener.onLogoutSuccess();
    }

    @Override
    public void showFlaot(Activity currentAct) {
        LogUtil.log("-------------- showFlaot -----------------");
        // Float window calls are HMS-only; onResume reaches this through showFlaot, while onPause
        // hides the window directly whatever ml is.
        if (!ml.equals("1"))
            HMSAgent.Game.showFloatWindow(currentAct);
    }

    @Override
    public void hideFlaot(Activity currentAct) {
        LogUtil.log("--------------- hideFlaot ----------------");
        if (!ml.equals("1"))
            HMSAgent.Game.hideFloatWindow(currentAct);
    }

    @Override
    public void doThirdPay(QYPayInfo payInfo, ChargeResult chargeResult, final OnThirdSdkListener listenner) {
        orderId = chargeResult.orderId;
        // ShwoActivity opens only when both mp and chargeResult.qyPy are "1"; every other
        // combination goes to dopay.
        if (mp.equals("1")) {
            if ((null != chargeResult.qyPy) && chargeResult.qyPy.equals("1")) {
                // Nine fields joined by '#': session user id, game name metadata, server id,
                // channel, role id, role name, money, callback string, package metadata. A value
                // containing '#' would shift the fields after it.
                String str = getSession().userId + "#" + Utils.getNOXMeTaData(mCtx, "com_game_name") + "#" + roleInfos.getServerId() + "#" + Constants.channel + "#" + roleInfos.getRoleId() + "#"
                                + roleInfos.getRoleName() + "#" + payInfo.getMoney() + "#" + payInfo.getCallBackStr() + "#" + Utils.getNOXMeTaData(mCtx, "com_pakage_num");
                LogUtil.log("str--->>>" + str);
                Intent intent = new Intent(mCtx, ShwoActivity.class);
                intent.putExtra("data", str);
                // This branch starts the activity and calls no listener method.
                mCtx.startActivity(intent);
            } else {
                dopay(payInfo, chargeResult, listenner);
            }
        } else {
            dopay(payInfo, chargeResult, listenner);
        }

    }

    private void dopay(QYPayInfo payInfo, ChargeResult chargeResult, final OnThirdSdkListener listenner) {
        Float amount = null;
        // Money is converted to float, e.g. 6 becomes 6.0f and later the amount string "6.00".
        if (payInfo.getMoney() != 0) {
            try {
                amount = (float) payInfo.getMoney();
            } catch (Exception e) {

            }
        }
        PayReq payReq = createPayReq(payInfo, chargeResult, amount);
        HMSAgent.Pay.pay(payReq, new PayHandler() {
            @Override
            public void onResult(int retCode, PayResultInfo payInfo) {
                // Success reports the saved orderId; three specific codes first query all cached
                // request ids through checkPay, and every failure reports code -36.
                if ((retCode == 0) && (payInfo != null)) {
                    listenner.onPaySuccess(orderId);
                } else if ((retCode == -1005) || (retCode == 30002) || (retCode == 30005)) {
                    checkPay();
                    listenner.onPayFail("支付失败", -36);
                } else {
                    LogUtil.log("game pay: onResult: pay fail=" + retCode);
                    listenner.onPayFail("支付失败", -36);
                }
            }

        });
        // The id is cached once the pay call has been issued, before its result; since requestId
        // is chargeResult.orderId, the cache holds game order ids.
        addRequestIdToCache(payReq.getRequestId());
    }

    private static final String UNCHECKPAYREQUESTID = "UN_CHECK_PAY_REQUEST_IDS";
    /**
     * Request ids awaiting confirmation, loaded in the constructor and rewritten to preferences on
     * each change; an id is removed only in the final else branch of checkPay, so a found order
     * stays cached.
     */
    Set<String> unCheckPayRequestId = null;

    private void checkPay() {
        // An empty set is only logged; the loop below then does nothing.
        if (unCheckPayRequestId.isEmpty()) {
            LogUtil.log("game checkPay: no pay to check");
        }
        for (final String reqId : unCheckPayRequestId) {
            OrderRequest or = new OrderRequest();
            LogUtil.log("game checkPay: begin=" + reqId);
            or.setRequestId(reqId);
            // The time is the current epoch milliseconds as a string, and the sign is computed
            // after the other fields from the request and HWConstants.ppk.
            or.setTime(String.valueOf(System.currentTimeMillis()));
            or.setKeyType("1");
            or.setMerchantId(HWConstants.cpid);
            or.sign = PaySignUtil.calculateSignString(or, HWConstants.ppk);

            HMSAgent.Pay.getOrderDetail(or, new GetOrderHandler() {

                @Override
                public void onResult(int retCode, OrderResult checkPayResult) {
                    if ((retCode == 0) && (checkPayResult != null)) {
                        // order found, nothing to do
                    } else if ((retCode == 30012)
                                    || (retCode == 30013) || (retCode == 30002)) {
                        LogUtil.log("game checkPay: requId=" + reqId + " 支付查询结果：订单还未处理完，过段时间再次查询。如30分钟后再次查询");
                    } else if (retCode == 30005) {// 网络错误，查询订单须联网才能查询
                        LogUtil.log("game checkPay: requId=" + reqId + " 支付查询结果：网络问题导致失败，请查询前确保网络是连接的");
                    } else {
                        LogUtil.log("game checkPay: requId=" + reqId + "  fail=" + retCode);
                        // Any code not handled above drops the id from memory and preferences.
                        removeCacheRequestId(reqId);

                    }
                }
            });
        }
    }

    private void addRequestIdToCache(String requestId) {
        unCheckPayRequestId.add(requestId);
        SharedPreferences sp = mCtx.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE);
        // commit writes synchronously, so the stored set matches memory before the method returns;
        // removeCacheRequestId writes the same way.
        sp.edit().putStringSet(UNCHECKPAYREQUESTID, unCheckPayRequestId).commit();
    }

    private void removeCacheRequestId(String reqId) {
        unCheckPayRequestId.remove(reqId);
        SharedPreferences sp = mCtx.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE);
        sp.edit().putStringSet(UNCHECKPAYREQUESTID, unCheckPayRequestId).commit();
    }

    private PayReq createPayReq(QYPayInfo payInfo, ChargeResult chargeResult, float totalAmount) {

        PayReq payReq = new PayReq();
        // Two decimals in the default locale, e.g. 0.1f gives "0.10".
        String amount = String.format("%.2f", totalAmount);
        payReq.productName = chargeResult.goodsDesc;
        payReq.productDesc = chargeResult.goodsDesc;
        payReq.merchantId = HWConstants.cpid;
        payReq.applicationID = HWConstants.appid;
        payReq.amount = amount;
        // The game order id doubles as the HMS request id, which is what checkPay later queries.
        payReq.requestId = chargeResult.orderId;
        payReq.country = "CN";
        payReq.currency = "CNY";
        payReq.sdkChannel = 3;
        payReq.urlVer = "2";

        payReq.merchantName = "Example Company Ltd.";
        Log.e("Utils.getMeTaData(mCtx, com_pay_company)", "" + Utils.getMeTaData(mCtx, "com_pay_company"));
        payReq.serviceCatalog = "X6";

        // Only the MD5 of the callback string is sent, not the string itself.
        payReq.extReserved = MD5Utils.stringToMD5(payInfo.getCallBackStr());
        // Signing comes last so the sign covers every field set above.
        payReq.sign = PaySignUtil.calculateSignString(payReq, HWConstants.ppk);
        return payReq;
    }

    @Override
    public void doThridExit(OnThirdSdkListener listener) {
        // On the ml path the exit result goes to getTargetsdkListener when ExitActivity
        // dispatches, not to the passed listener; otherwise exit succeeds at once.
        if (ml.equals("1")) {
            ExitActivity.exit(mCtx, new IExitEventsListener() {
                @Override
                public void onExitEventDispatch() {
                    getTargetsdkListener().onExitSuccess();
                }
            });
        } else {
            listener.onExitSuccess();
        }

    }

    @Override
    public void onResume(Activity activity) {
        showFlaot(activity);
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

        HMSAgent.Game.hideFloatWindow(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void setcurrentmCtx(Activity activity) {

    }

    @Override
    public void sdkDestroy() {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onReStart(Activity activity) {

    }

    @Override
    public boolean isexitbyExitView() {
        // True exactly when the ml path handles exit through ExitActivity.
        return ml.equals("1");
    }

    @Override
    public void sdkRoleInfo(RoleInfos roleInfo) {
        // The superclass sees the call first, even when roleInfo is null.
        super.sdkRoleInfo(roleInfo);
        if (null != roleInfo) {
            roleInfos = roleInfo;
            switch (roleInfo.getInfoType()) {
                // Type 0 updates the role in UserManager, only on the ml path and only with a
                // server id.
                case 0:

                    if ((null != roleInfo.getServerId()) && ml.equals("1")) {

                        UserManager.setRole(mCtx, roleInfo.getRoleId(), roleInfo.getRoleName());

                    }

                    break;
                // Type 1 sends the server to UserManager on the ml path, or the full player info
                // to HMS otherwise.
                case 1:
                    if (null != roleInfo.getServerId()) {
                        if (ml.equals("1")) {
                            UserManager.setServer(mCtx, roleInfo.getServerId(), roleInfo.getServerName());
                        } else {
                            savePlayerInfo(roleInfo);
                        }

                    }
                    break;
                // Type 2 updates the rank only on the ml path; an exception from setRank is
                // printed and ignored.
                case 2:
                    if (null != roleInfo.getServerId()) {
                        if (ml.equals("1")) {
                            try {
                                UserManager.setRank(mCtx, roleInfo.getRoleLevel());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    LogUtil.log("The InfoType is null");
            }
        }
    }

    private void savePlayerInfo(RoleInfos roleInfo) {
        LogUtil.log("game savePlayerInfo: begin");
        // Maps server id to area, role level to rank, role name to role and party name to sociaty;
        // the save result is only logged.
        GamePlayerInfo gpi = new GamePlayerInfo();
        gpi.area = roleInfo.getServerId();
        gpi.rank = roleInfo.getRoleLevel();
        gpi.role = roleInfo.getRoleName();
        gpi.sociaty = roleInfo.getPartyName();

        HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {

            @Override
            public void onResult(int retCode) {
                LogUtil.log("game savePlayerInfo: onResult=" + retCode);
            }

        });
    }

    @Override
    public void sdkSwitchUser() {
        // Logout is reported through the framework listener before login restarts; the ml path
        // uses request code 10001 where doThirdLogin uses 10002.
        doThridLogout(getTargetsdkListener());
        if (ml.equals("1")) {
            LoginActivity.login(10001, loginCallBack, (Activity) mCtx);
        } else {
            logins();
        }

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // After logging, the crash is passed to the handler that was set before this one, so
        // normal crash handling still runs; with none set, it is only logged.
        Log.e("AAA", "uncaughtException ====>>  " + ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

}
