package com.mobile.myzx.help;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 一个 SharedPreferences 文件的读写：按值的类型存取
 */
public class SharedPreferencesUtils {
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its type; null removes the key, other types are stored as their text.
     */
    public void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    /**
     * The stored value, or defaultObject when absent; a String default gets any stored value as text.
     */
    public Object getParam(String key, Object defaultObject) {
        Object value = sp.getAll().get(key);
        if (value == null) return defaultObject;
        if (defaultObject instanceof String && !(value instanceof String)) return String.valueOf(value);
        return value;
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
