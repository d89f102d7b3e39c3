package com.mobile.myzx.base;

import android.os.SystemClock;

/**
 * Tells whether a call comes within a short interval of the previous one (e.g. a second back press).
 */
public final class DoubleClickHelper {

    private static final long INTERVAL = 1500;
    private static long sLastTime;

    private DoubleClickHelper() {}

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean second = sLastTime != 0 && now - sLastTime < INTERVAL;
        sLastTime = second ? 0 : now;
        return second;
    }
}
