/*
 * Returns the device's Settings.Secure ANDROID_ID, or an empty string when the context is null or
 * no value is stored, so callers never receive null.
 */
package com.hjq.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Device facts.
 */
public final class OsUtils {

    private OsUtils() {}

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
