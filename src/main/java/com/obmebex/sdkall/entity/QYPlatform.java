package com.obmebex.sdkall.entity;

/** 聚合服务器初始化下发的平台参数 */
public class QYPlatform {
    public static String curGameVersionName; // 游戏版本，初始化时上报
    public String apexl; // "1" 走账号SDK界面，否则华为登录
    public String apexp; // "1" 且订单 qyPy 为 "1" 时走聚合支付页
    public String yysqp;
}
