// Stand-in for the IM SDK's RLog, which no registry here serves; written from the app's calls.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
