/*
 * Handles the checkToken answer: text that parses as JSON becomes a LoginResponse passed to
 * onResponse, and anything else goes to onEmpty with code -1.
 */
package com.obmebex.sdkall.request;

import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;

import org.json.JSONObject;

/** 验证token的回调：应答解析为 LoginResponse，并记下应答带的H5地址 */
public abstract class JsonCallBack2 extends JsonCallBack {
    /** 验证token下发的游戏H5地址，没有下发则为 "" */
    public static String h5Url = "";

    @Override
    public void onResult(String text) {
        LoginResponse response;
        try {
            // Only a parse failure goes to onEmpty; a JSON answer with a failing code still
            // reaches onResponse.
            response = new LoginResponse(new JSONObject(text));
        } catch (Exception e) { // 没有应答或应答不是 JSON
            onEmpty(new Response(-1, "验证token没有应答"));
            return;
        }
        // getData and getH5Url never return null, so an answer without h5Url leaves the previous
        // address in place.
        if (response.getData().getH5Url().length() > 0) {
            h5Url = response.getData().getH5Url();
        }
        onResponse(text, response);
    }

    public abstract void onResponse(String text, LoginResponse response);

    public abstract void onEmpty(Response response);
}
