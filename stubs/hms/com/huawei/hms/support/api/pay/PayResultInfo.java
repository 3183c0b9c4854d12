// Stand-in for Huawei HMS (sign-in and billing), written for this project.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    public final String requestId;
    public final String amount;

    public PayResultInfo(String requestId, String amount) {
        this.requestId = requestId;
        this.amount = amount;
    }
}
