/*
 * Reads and writes the private "setting" preferences file. Writes use apply(), so they return
 * before reaching disk but are visible to the next read in the same process.
 */
package com.mobile.myzx.help;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置的存取（文件 "setting"）
 */
public class PrefUtil {
    private static final String FILE = "setting";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getSetTTing(Context context, String key, String defValue) {
        // Reading through getAll() means a value stored with putInt comes back as text (3 gives
        // "3") instead of throwing ClassCastException, as getString would.
        Object value = prefs(context).getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static void setSetTTing(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSetTTing(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void allSettingClear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
