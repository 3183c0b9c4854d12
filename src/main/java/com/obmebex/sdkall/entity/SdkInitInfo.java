/*
 * Init arguments: the context is passed to HWRequest.getInstance, and the flag becomes the global
 * debug setting.
 */
package com.obmebex.sdkall.entity;

import android.content.Context;

/** 游戏初始化SDK的参数 */
public class SdkInitInfo {
    private Context mCtx;
    private boolean debugModle;

    public Context getmCtx() {
        return mCtx;
    }

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }

    public boolean isDebugModle() {
        return debugModle;
    }

    public void setDebugModle(boolean debugModle) {
        this.debugModle = debugModle;
    }
}
