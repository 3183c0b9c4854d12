/*
 * Wraps a checkToken answer that parsed as JSON.
 */
package com.obmebex.sdkall.response;

import org.json.JSONObject;

/** 验证token的应答，data 总是有 */
public class LoginResponse extends Response {
    private ActionsResponse data;

    public LoginResponse(JSONObject obj) {
        // A missing code reads as -1, and a missing message reads as an empty string.
        super(obj.optInt("code", -1), obj.optString("message"));
        JSONObject d = obj.optJSONObject("data");
        // A missing data object is replaced by an empty one, so getData never returns null.
        data = new ActionsResponse(d == null ? new JSONObject() : d);
    }

    public ActionsResponse getData() {
        return data;
    }
}
