/*
 * Single entry point the game calls for the aggregate SDK, where each method forwards to one
 * channel request object created by init. init must run before any other method, since every other
 * method uses the request field it assigns. Login, logout and exit pass the framework's own
 * listener to the channel, so results come back through that listener rather than a game-supplied
 * one.
 */
package com.obmebex.sdkall;

import android.app.Activity;
import android.content.Intent;

import com.obmebex.sdkall.constants.Constants;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.sdk.request.HWRequest;
import com.obmebex.sdkall.utils.LogUtil;

/** 聚合SDK入口：游戏的调用交给渠道实现（华为 HWRequest） */
public class QYManager {
    private static QYManager instance;
    private AllMainRequest request;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static QYManager getInstace() {
        if (instance == null) {
            instance = new QYManager();
        }
        return instance;
    }

    /**
     * Picks the Huawei request with the game's context and sets the global debug flag before
     * anything logs. It then starts server init, whose result reaches the game through
     * listener.onInit.
     */
    public void init(SdkInitInfo info, SDKListener listener) {
        request = HWRequest.getInstance(info.getmCtx());
        Constants.getInstance().setDebug(info.isDebugModle());
        request.init(listener);
    }

    public void login() {
        // The framework listener handed over here stores the session on success and relays the
        // result to the game on the main thread.
        request.doThirdLogin(request.getTargetsdkListener());
    }

    public void logout() {
        // 未登录（含已注销）就不再注销，游戏的 onLogout 会再调到这里
        if (request.getSession() == null) {
            LogUtil.log("logout: not logged in");
            return;
        }
        // After a successful channel logout, onLogoutSuccess clears the session, so a second call
        // stops at the check above.
        request.doThridLogout(request.getTargetsdkListener());
    }

    public void pay(QYPayInfo payInfo) {
        // Needs a completed login, because AllMainRequest.pay reads the session's user id.
        request.pay(payInfo);
    }

    public void sdkRoleInfo(RoleInfos roleInfo) {
        request.sdkRoleInfo(roleInfo);
    }

    public void sdkExit() {
        request.doThridExit(request.getTargetsdkListener());
    }

    public void sdkSwitchUser() {
        request.sdkSwitchUser();
    }

    public void sdkDestroy() {
        request.sdkDestroy();
    }

    /**
     * This and the following lifecycle methods pass the activity and its arguments unchanged to
     * the channel request.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        request.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        request.onNewIntent(activity, intent);
    }

    public void onPause(Activity activity) {
        request.onPause(activity);
    }

    public void onResume(Activity activity) {
        request.onResume(activity);
    }

    public void onReStart(Activity activity) {
        request.onReStart(activity);
    }

    public void onStart(Activity activity) {
        request.onStart(activity);
    }

    public void onStop(Activity activity) {
        request.onStop(activity);
    }
}
