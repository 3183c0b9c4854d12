/*
 * Fixed settings for the Huawei channel, held as compile-time string constants.
 */
package com.obmebex.sdkall.sdk.request;

/** 华为渠道的设置 */
public class HWConstants {
    public static final String version = "1.0.0"; // SDK 版本
    public static final String channel = "160067"; // 聚合平台的渠道ID
    public static final String cpid = "890086000102000001"; // 华为商户ID
    public static final String ppk = "hw_pay_private_key"; // 华为支付签名私钥
    /**
     * AllMainRequest.sign appends this after the sorted parameter string, with no separator,
     * before hashing.
     */
    public static final String appid = "101000001"; // 华为应用ID，也是聚合服务器签名的密钥
}
