// Stand-in for fastlib's ContextHolder, which no registry here serves; written from the app's calls.
package com.fastlib.utils;

import android.content.Context;

public class ContextHolder {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
