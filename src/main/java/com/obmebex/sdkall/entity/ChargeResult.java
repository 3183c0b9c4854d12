/*
 * Built from the order response's data and passed to the channel's doThirdPay.
 */
package com.obmebex.sdkall.entity;

/** 聚合服务器下单的结果 */
public class ChargeResult {
    public String orderId;
    public String qyPy; // "1" 走聚合支付页
    public String goodsDesc;
}
