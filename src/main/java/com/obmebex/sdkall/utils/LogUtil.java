/*
 * Writes debug logs under one tag. Because logFalg starts true, messages print unless it is turned
 * off and debug mode is off too.
 */
package com.obmebex.sdkall.utils;

import android.util.Log;

import com.obmebex.sdkall.constants.Constants;

public class LogUtil {
    private static final String TAG = "QYSDK";

    /** 调试模式或打开日志时输出 */
    public static void log(String msg) {
        if (Constants.getInstance().isDebug() || Constants.getInstance().isLogFalg()) {
            Log.d(TAG, msg);
        }
    }
}
