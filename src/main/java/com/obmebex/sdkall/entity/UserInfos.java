/*
 * User fields from the checkToken response. optString turns any missing key into an empty string
 * instead of null or an exception.
 */
package com.obmebex.sdkall.entity;

import org.json.JSONObject;

/** 验证token应答里的用户参数，登录成功后即为会话 */
public class UserInfos {
    public String userId;
    public String timestamp;
    public String sign;
    public String platfromId;

    public UserInfos(JSONObject args) {
        userId = args.optString("userId");
        timestamp = args.optString("timestamp");
        sign = args.optString("sign");
        platfromId = args.optString("platfromId");
    }
}
