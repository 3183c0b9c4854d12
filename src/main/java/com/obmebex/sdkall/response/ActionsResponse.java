/*
 * Parses the data object of a checkToken answer.
 */
package com.obmebex.sdkall.response;

import com.obmebex.sdkall.entity.UserInfos;

import org.json.JSONObject;

/** 验证token应答的 data：用户参数 args（总是有）与可能下发的H5地址 */
public class ActionsResponse {
    private UserInfos args;
    private String h5Url;

    public ActionsResponse(JSONObject data) {
        JSONObject a = data.optJSONObject("args");
        // A missing args object is replaced by an empty one, so args is never null and all its
        // fields are empty strings.
        args = new UserInfos(a == null ? new JSONObject() : a);
        // optString gives "" when the key is missing.
        h5Url = data.optString("h5Url");
    }

    public UserInfos getArgs() {
        return args;
    }

    public String getH5Url() {
        return h5Url;
    }
}
