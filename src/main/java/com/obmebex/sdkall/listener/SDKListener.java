/*
 * Code 0 means success; failures carry -1 or a code from the channel.
 */
package com.obmebex.sdkall.listener;

/** SDK回调给游戏，都在主线程 */
public interface SDKListener {
    void onInit(int code);

    void onLogin(Object info, int code);

    /** 聚合服务器验证token的应答文本 */
    void onLoginRsp(String s);

    void onLogout(int code);

    void onExit(int code);

    void onPay(int code);
}
