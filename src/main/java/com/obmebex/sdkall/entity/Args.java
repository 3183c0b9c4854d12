/*
 * Carries the channel login result, which is sent as the args field of the checkToken request.
 */
package com.obmebex.sdkall.entity;

/** 提交聚合服务器验证的登录参数（JSON 文本） */
public class Args {
    public String args;
}
