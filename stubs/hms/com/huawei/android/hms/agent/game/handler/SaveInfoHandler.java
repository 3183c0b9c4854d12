// Stand-in for Huawei HMS (sign-in and billing), written for this project.
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
    void onResult(int retCode);
}
