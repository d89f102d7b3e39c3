/*
 * Keeps the app's unread count in a static field and pushes it to the launcher icon badge.
 * setCount clamps and stores the count, remembers an application context, then calls showBadge.
 * showBadge resolves the app's launch activity and either calls a launcher content-provider
 * method, for two matched manufacturers, or sends a badge-count broadcast for all other devices.
 * removeOne decrements through setCount. Both public methods are synchronized on the class, so
 * concurrent updates cannot interleave their read and write of count.
 */
package com.mobile.myzx.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.fastlib.utils.ContextHolder;

/**
 * 桌面图标角标：记下未读数，并告诉支持角标的桌面（华为/荣耀的 badge provider，其他走 BADGE_COUNT_UPDATE 广播）。
 * 没有角标的桌面不理会广播，只留下记下的数。
 */
public class AppShortCutUtil {
    private static int count;
    private static Context appContext;

    public static synchronized void setCount(int num, Context context) {
        // Clamps at zero: setCount(-3) stores 0, and removeOne at 0 computes -1, which also stores
        // 0.
        count = Math.max(0, num);
        // Stores the application context rather than the caller's, so the static field never keeps
        // an Activity alive; a null argument keeps the earlier one.
        if (context != null) appContext = context.getApplicationContext();
        // With no context ever supplied, the count is still recorded, but no badge is sent.
        if (appContext == null) return;
        try {
            showBadge(appContext, count);
        } catch (RuntimeException ignored) {
        }
    }

    public static synchronized void removeOne() {
        setCount(count - 1, appContext != null ? appContext : ContextHolder.getContext());
    }

    private static void showBadge(Context context, int num) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        // Without a launchable activity there is no class name to put in the badge data, so
        // nothing is sent.
        if (launcher == null) return;
        // Matching uses the lowercased manufacturer string; a null manufacturer becomes empty, so
        // the broadcast path is taken.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("huawei") || maker.contains("honor")) {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcher.getClassName());
            extra.putInt("badgenumber", num);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } else {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", num);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcher.getClassName());
            context.sendBroadcast(intent);
        }
    }
}
