/*
 * Base class for a channel request: it talks to the aggregate server and passes channel SDK
 * callbacks on to the game. init posts to the server, stores the returned platform switches, then
 * calls the subclass's doThridInit. After a channel login, checkTokenByServer stores the server's
 * user in loginInfos, and onLoginSuccess later makes that user the session. pay and sdkRoleInfo
 * read session.userId, so they need a completed login. Every request is signed, sent on a new
 * thread, and its answer is delivered on the main thread through handler.
 */
package com.obmebex.sdkall.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.QYPlatform;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.UserInfos;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.request.JsonCallBack;
import com.obmebex.sdkall.request.JsonCallBack2;
import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.sdk.request.HWConstants;
import com.obmebex.sdkall.utils.LogUtil;
import com.obmebex.sdkall.utils.MD5Utils;
import com.obmebex.sdkall.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/** 聚合SDK的框架：与聚合服务器通信，把渠道SDK的回调转给游戏 */
public abstract class AllMainRequest {
    /**
     * The what code given to loadData2 and loadEmptyData2, so a subclass can tell that an answer
     * belongs to the checkToken request.
     */
    private static final int WHAT_CHECK_TOKEN = 1;

    /**
     * Must be an Activity, because login and logout success cast it to Activity for the floating
     * view. post also reads the server host from this context's manifest.
     */
    protected Context mCtx;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whichever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filled in from init's answer; subclasses read it through getplatformInfo.
     */
    private final QYPlatform platformInfo = new QYPlatform();
    /**
     * Set at the start of init; every relay to the game goes through it.
     */
    private SDKListener sdkListener;
    private UserInfos loginInfos; // 最近一次验证token应答的用户参数
    private UserInfos session; // 当前登录的用户，未登录为 null
    /**
     * Assigned in a task that checkTokenByServer posts, so it stays null until that task has run.
     */
    private ProgressDialog dialog;

    public AllMainRequest(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Sent as the sdkVersion parameter of init.
     */
    public abstract String getSDKVersionName();

    /**
     * Sent as the channel parameter of init and checkToken, and of every order request.
     */
    public abstract String getTargetPlatgormId();

    /**
     * Called only after server init succeeds. Init reaches the game only once the channel calls
     * onInitSucces on the listener it receives.
     */
    public abstract void doThridInit(OnThirdSdkListener listener);

    public abstract void doThirdLogin(OnThirdSdkListener listener);

    /** 验证token没有应答 */
    public abstract void loadEmptyData2(int what, Response response);

    /** 验证token的应答 */
    public abstract void loadData2(int what, Response response);

    public abstract void doThridLogout(OnThirdSdkListener listener);

    /**
     * Called with mCtx cast to Activity after login succeeds; hideFlaot is called the same way
     * after logout succeeds.
     */
    public abstract void showFlaot(Activity currentAct);

    public abstract void hideFlaot(Activity currentAct);

    /**
     * Receives the game's payment data and the server order; the outcome is reported through
     * listenner.
     */
    public abstract void doThirdPay(QYPayInfo payInfo, ChargeResult chargeResult, OnThirdSdkListener listenner);

    public abstract void doThridExit(OnThirdSdkListener listener);

    public abstract void onResume(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void setcurrentmCtx(Activity activity);

    public abstract void sdkDestroy();

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onReStart(Activity activity);

    public abstract boolean isexitbyExitView();

    public abstract void sdkSwitchUser();

    /** 聚合服务器初始化，下发平台参数后初始化渠道SDK */
    public void init(SDKListener listener) {
        // Stored before the request is sent, so both the failure path and targetsdkListener have a
        // target.
        sdkListener = listener;
        // TreeMap keeps keys sorted, and sign depends on that order to build the same string each
        // time.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("channel", getTargetPlatgormId());
        params.put("sdkVersion", getSDKVersionName());
        // Static value; if the game never sets it, post sends it as an empty string.
        params.put("gameVersion", QYPlatform.curGameVersionName);
        post("/sdkall/init", params, new JsonCallBack() {
            @Override
            public void onResult(String text) {
                // dataOf gives null when there is no answer, when the answer is not JSON, or when
                // its code is not 0.
                JSONObject data = dataOf(text);
                if (data == null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The game sees -1 for a failed server init and 0 from onInitSucces.
                            sdkListener.onInit(-1);
                        }
                    });
                    return;
                }
                // The switches are stored before channel init starts, so the subclass can read
                // them while initialising.
                platformInfo.apexl = data.optString("apexl");
                platformInfo.apexp = data.optString("apexp");
                platformInfo.yysqp = data.optString("yysqp");
                // This H5 address is kept in JsonCallBack, separate from the one the checkToken
                // answer may set in JsonCallBack2.
                JsonCallBack.H5Url = data.optString("h5Url");
                doThridInit(targetsdkListener);
            }
        });
    }

    /** 渠道登录后到聚合服务器验证token */
    public void checkTokenByServer(Args args) {
        // The dialog is created on the UI thread through the handler, because the calling thread
        // is not known here.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // It stays up until hideDialog is called.
                dialog = ProgressDialog.show(mCtx, null, "登录验证中...");
            }
        });
        Map<String, String> params = new TreeMap<String, String>();
        params.put("args", args.args);
        params.put("channel", getTargetPlatgormId());
        post("/sdkall/checkToken", params, new JsonCallBack2() {
            @Override
            public void onResponse(String text, LoginResponse response) {
                // The raw answer text goes to the game before anything else, whatever code the
                // answer carries.
                sdkListener.onLoginRsp(text);
                // Not yet the session: session changes only when the channel calls onLoginSuccess.
                // getData and getArgs never return null, so a failing answer still stores a user
                // whose fields are empty strings.
                loginInfos = response.getData().getArgs();
                // The subclass receives the parsed answer with its code and decides how the login
                // goes on.
                loadData2(WHAT_CHECK_TOKEN, response);
            }

            @Override
            public void onEmpty(Response response) {
                // Reached only when the text is null or does not parse; the response then has code
                // -1.
                loadEmptyData2(WHAT_CHECK_TOKEN, response);
            }
        });
    }

    /** 聚合服务器下单，再由渠道支付 */
    public void pay(final QYPayInfo payInfo) {
        Map<String, String> params = new TreeMap<String, String>();
        // session is null until onLoginSuccess, so pay must follow a completed login.
        params.put("userId", session.userId);
        params.put("channel", getTargetPlatgormId());
        params.put("roleId", payInfo.getRoleId());
        params.put("roleName", payInfo.getRoleName());
        params.put("money", String.valueOf(payInfo.getMoney()));
        params.put("productName", payInfo.getProductName());
        params.put("callBackStr", payInfo.getCallBackStr());
        params.put("noticeUrl", payInfo.getNoticeUrl());
        params.put("rate", String.valueOf(payInfo.getRate()));
        params.put("gameGold", payInfo.getGameGold());
        post("/sdkall/order", params, new JsonCallBack() {
            @Override
            public void onResult(String text) {
                JSONObject data = dataOf(text);
                // A failed order goes through the same path as a channel payment failure, so the
                // game sees onPay(-1).
                if (data == null) {
                    targetsdkListener.onPayFail("下单失败", -1);
                    return;
                }
                // optString turns missing keys into empty strings, so qyPy is "" rather than null
                // when absent.
                ChargeResult chargeResult = new ChargeResult();
                chargeResult.orderId = data.optString("orderId");
                chargeResult.qyPy = data.optString("qyPy");
                chargeResult.goodsDesc = data.optString("goodsDesc");
                doThirdPay(payInfo, chargeResult, targetsdkListener);
            }
        });
    }

    /** 角色信息上报聚合服务器 */
    public void sdkRoleInfo(RoleInfos roleInfo) {
        Map<String, String> params = new TreeMap<String, String>();
        // Like pay, this needs a session for userId.
        params.put("userId", session.userId);
        params.put("infoType", String.valueOf(roleInfo.getInfoType()));
        params.put("roleId", roleInfo.getRoleId());
        params.put("roleName", roleInfo.getRoleName());
        params.put("roleLevel", roleInfo.getRoleLevel());
        params.put("serverId", roleInfo.getServerId());
        params.put("serverName", roleInfo.getServerName());
        params.put("createRoleTime", roleInfo.getCreateRoleTime());
        params.put("roleUpLevelTime", roleInfo.getRoleUpLevelTime());
        params.put("partyName", roleInfo.getPartyName());
        params.put("vip", roleInfo.getVip());
        params.put("balance", roleInfo.getBalance());
        post("/sdkall/role", params, new JsonCallBack() {
            @Override
            public void onResult(String text) {
                // The answer is only logged; the game is not told whether the report succeeded.
                LogUtil.log("role report: " + text);
            }
        });
    }

    public QYPlatform getplatformInfo() {
        return platformInfo;
    }

    public UserInfos getSession() {
        return session;
    }

    public void hideDialog() {
        // dialog is set by a task posted from checkTokenByServer, so this must run after that
        // task.
        dialog.dismiss();
    }

    public OnThirdSdkListener getTargetsdkListener() {
        // Returns the same instance every time; QYManager passes it to login, logout and exit.
        return targetsdkListener;
    }

    // 渠道SDK的回调转给游戏，都放到主线程
    private final OnThirdSdkListener targetsdkListener = new OnThirdSdkListener() {
        @Override
        public void onInitSucces() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Code 0 means success; the failure path in init sends -1 instead.
                    sdkListener.onInit(0);
                }
            });
        }

        @Override
        public void onLoginSuccess(final CallbackInfo info) {
            // Needs a checkToken answer first, because it copies the user from loginInfos.
            session = loginInfos;
            // The channel's own fields, such as platformUserId, are kept; userId, sign, timestamp
            // and platfromId are overwritten with the server's values.
            info.userId = session.userId;
            info.sign = session.sign;
            info.timestamp = session.timestamp;
            info.platfromId = session.platfromId;
            // This cast is why mCtx must be an Activity.
            showFlaot((Activity) mCtx);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sdkListener.onLogin(info, 0);
                }
            });
        }

        @Override
        public void onLoginFail(String msg, final int code) {
            LogUtil.log("login fail: " + code + " " + msg);
            // A fresh info carrying only statusCode, so the game gets null user fields and the
            // same code it receives as the onLogin argument.
            final CallbackInfo info = new CallbackInfo();
            info.statusCode = code;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sdkListener.onLogin(info, code);
                }
            });
        }

        @Override
        public void onLogoutSuccess() {
            // Cleared first, so a later QYManager.logout sees that no one is logged in and returns
            // early.
            session = null;
            hideFlaot((Activity) mCtx);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sdkListener.onLogout(0);
                }
            });
        }

        @Override
        public void onPaySuccess(String orderId) {
            // The order id is only logged; the game receives code 0 alone.
            LogUtil.log("pay success: " + orderId);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sdkListener.onPay(0);
                }
            });
        }

        @Override
        public void onPayFail(String msg, final int code) {
            LogUtil.log("pay fail: " + code + " " + msg);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Passes the channel's code through, or -1 when the server order failed.
                    sdkListener.onPay(code);
                }
            });
        }

        @Override
        public void onExitSuccess() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sdkListener.onExit(0);
                }
            });
        }
    };

    /** 应答 code 为 0 时的 data，否则 null */
    private static JSONObject dataOf(String text) {
        // Expects an object such as {"code":0,"data":{...}}. A missing code counts as -1, so that
        // answer fails.
        try {
            JSONObject obj = new JSONObject(text);
            if (obj.optInt("code", -1) == 0) {
                // optJSONObject gives null when data is missing or is not an object, so an answer
                // with code 0 but no data object also fails.
                return obj.optJSONObject("data");
            }
            LogUtil.log("server answer: " + text);
        } catch (Exception e) { // 没有应答或应答不是 JSON
            LogUtil.log("no answer: " + e);
        }
        return null;
    }

    /** 签名：按键排序的 k=v 以 & 连接，加上密钥 appid，取 MD5 */
    private static String sign(Map<String, String> params) {
        // For params {b=2, a=1} the TreeMap yields "a=1&b=2", and appid is then appended before
        // hashing.
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // The key is appended directly, with no separator.
        return MD5Utils.stringToMD5(content + HWConstants.appid);
    }

    /** 后台线程 POST 表单到聚合服务器，应答文本在主线程交给 callBack */
    private void post(final String path, final Map<String, String> params, final JsonCallBack callBack) {
        // The path is appended as given to the host from the com_sdk_host meta-data.
        final String url = Utils.getMeTaData(mCtx, "com_sdk_host") + path;
        // Nulls are replaced before signing, so the signature and the body use the same values;
        // URLEncoder.encode would also throw on null.
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() == null) {
                e.setValue(""); // 游戏没有设置的字段按空串签名和发送
            }
        }
        // Added after signing, so the signature covers every other parameter and the body carries
        // sign as one more field. This also changes the caller's map.
        params.put("sign", sign(params));
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                HttpURLConnection conn = null;
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // Values are URL-encoded in the body, while the signature was computed on
                        // the raw values.
                        body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Ten-second connect and read timeouts; a timeout throws, so the answer passed
                    // on is null.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // With setDoOutput(true), HttpURLConnection sends the request as a POST.
                    conn.setDoOutput(true);
                    conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
                    // getInputStream throws on an HTTP error status, so error replies also end as
                    // a null answer.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // read returns -1 at the end of the stream, which stops the loop.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    text = out.toString("UTF-8");
                } catch (Exception e) {
                    LogUtil.log(path + " request fail: " + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect(); // 关闭连接及其输入输出流
                    }
                }
                // Null if any step failed; dataOf and JsonCallBack2 both treat null as no answer.
                final String answer = text;
                // Delivered through the main handler, so every onResult runs on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResult(answer);
                    }
                });
            }
        }).start();
    }
}
