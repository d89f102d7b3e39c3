package com.mobile.myzx.help;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.mobile.myzx.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公共帮助：登录信息的存储（文件 "login"：token、doctorId、phone、userName、icon、status、wxToken）、版本、状态栏等
 */
public class BaseHelper {
    private static final String LOGIN_FILE = "login";

    public static SharedPreferencesUtils getSp(Context context) {
        return new SharedPreferencesUtils(context, LOGIN_FILE);
    }

    /** Forgets the signed-in user: everything kept in the login file. */
    public static void SharedPreferencesClear(Context context) {
        getSp(context).clear();
    }

    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }

    /** Today as yyyy-MM-dd. */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Inflates an empty-list view; a non-null listener handles taps on it. */
    public static View setBaseEmptyView(Context context, int layoutId, View.OnClickListener onClick) {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        if (onClick != null) view.setOnClickListener(onClick);
        return view;
    }

    /**
     * Colours the status bar (0 is transparent, the content drawn under it) with dark icons on a
     * light colour and light icons otherwise.
     */
    public static void setHeadBar(Activity activity, int color) {
        boolean light = Color.alpha(color) > 0
                && (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
        ImmersionBar.with(activity).statusBarColorInt(color).statusBarDarkFont(light).init();
    }
}
