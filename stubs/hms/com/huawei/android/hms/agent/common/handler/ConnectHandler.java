// Stand-in for Huawei HMS (sign-in and billing), written for this project.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
