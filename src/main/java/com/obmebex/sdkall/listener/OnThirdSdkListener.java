/*
 * Callbacks a channel implementation fires. AllMainRequest's implementation updates the session
 * and forwards each one to the game's SDKListener on the main thread.
 */
package com.obmebex.sdkall.listener;

import com.obmebex.sdkall.entity.CallbackInfo;

/** 渠道SDK（HWRequest）回调给聚合SDK */
public interface OnThirdSdkListener {
    void onInitSucces();

    void onLoginSuccess(CallbackInfo info);

    void onLoginFail(String msg, int code);

    void onLogoutSuccess();

    void onPaySuccess(String orderId);

    void onPayFail(String msg, int code);

    void onExitSuccess();
}
