/*
 * On success the user fields are copied from the session; on failure only statusCode is set.
 */
package com.obmebex.sdkall.entity;

/** 登录回调给游戏的信息 */
public class CallbackInfo {
    public String userId;
    public String platformUserId;
    public String sign;
    public String timestamp;
    public String platfromId;
    public int statusCode;
}
