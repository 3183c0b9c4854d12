package com.obmebex.sdkall.request;

/** 聚合服务器请求的回调，在主线程 */
public abstract class JsonCallBack {
    /** 初始化下发的游戏H5地址 */
    public static String H5Url = "";

    /** text 为应答文本，没有应答时为 null */
    public abstract void onResult(String text);
}
