/*
 * Holds process-wide SDK settings: a lazily created singleton carries the debug and log flags, and
 * static fields carry the channel and test strings.
 */
package com.obmebex.sdkall.constants;

/** SDK 的全局设置 */
public class Constants {
    private static Constants instance;
    public static String channel; // 渠道号
    public static String testStr; // 初始化下发的 yysqp
    private boolean debug;
    /**
     * Logging starts enabled, so LogUtil prints unless this flag is turned off and debug is false.
     */
    private boolean logFalg = true;

    public static Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogFalg() {
        return logFalg;
    }

    public void setLogFalg(boolean logFalg) {
        this.logFalg = logFalg;
    }
}
