/*
 * Holds one process-wide debug flag, false until setDebug changes it.
 */
package com.mobile.myzx.wlog;

/**
 * 日志开关
 */
public class WLog {

    private static boolean mIsDebug = false;

    public static void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }
}
