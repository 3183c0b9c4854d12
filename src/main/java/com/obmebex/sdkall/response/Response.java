/*
 * Code and message of a server answer, fixed at construction. JsonCallBack2 also builds one
 * directly with code -1 when nothing could be parsed.
 */
package com.obmebex.sdkall.response;

/** 聚合服务器应答 */
public class Response {
    private int code;
    private String message;

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
