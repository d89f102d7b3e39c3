/*
 * Returns one device identifier per process, cached in a static field after the first call. It
 * uses the system ANDROID_ID unless that is empty or equals the listed constant. In that case it
 * falls back to a dash-free random UUID stored in the private "device" preferences, so the same
 * value comes back after restarts.
 */
package com.mobile.myzx.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.fastlib.utils.ContextHolder;

import java.util.UUID;

/**
 * 设备标识：ANDROID_ID；没有（或为已知的共用值）时生成一个 UUID 并保存，之后一直使用它
 */
public class DeviceUtil {
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";
    private static String deviceId;

    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceid() {
        // Later calls skip both the settings read and the preference read.
        if (deviceId != null) return deviceId;
        Context context = ContextHolder.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id) || BROKEN_ANDROID_ID.equals(id)) {
            SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                // apply writes in the background, but the id is cached in memory just below, so
                // this process never reads it back before the write lands.
                prefs.edit().putString("device_id", id).apply();
            }
        }
        deviceId = id;
        return id;
    }
}
