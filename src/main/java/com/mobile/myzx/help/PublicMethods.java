package com.mobile.myzx.help;

import android.app.Activity;
import android.content.Intent;

import com.mobile.myzx.me.LoginActivity;

/**
 * Login check helpers; callers get false and may be sent to the login page when no token is
 * stored.
 */
public class PublicMethods {
    /**
     * 登录接口
     * @param activity :Context
     */
    public static boolean setLogin(Activity activity) {
        // Always opens the login page when logged out, passing 0 as the action tag.
        return isLogin(activity, true,0);
    }
    /**
     * 登录接口
     * @param activity :Context
     */
    public static boolean setLogin(Activity activity,int action_tag) {
        return isLogin(activity, true,action_tag);
    }
    /**
     * 登录接口
     * @param activity :Context
     * @param isToLogin :是否需要跳转登录页
     * @return :是否登录
     */
    public static boolean isLogin(Activity activity, boolean isToLogin) {
        return isLogin(activity, isToLogin,0);
    }

    /**
     * 登录接口
     * @param activity :Context
     * @param isToLogin :是否需要跳转登录页
     * @return :是否登录
     */
    public static boolean isLogin(Activity activity, boolean isToLogin,int action_tag) {
        // A missing, null or empty "token" counts as logged out; any other stored value counts as
        // logged in.
        String user_token = (String) BaseHelper.getSp(activity).getParam("token", "");
        if (user_token == null || user_token.equals("")) {//登录判断
            if (isToLogin) {
                Intent login_in = new Intent(activity, LoginActivity.class);
                // The action tag is handed to LoginActivity under this key.
                login_in.putExtra("maim_home_action_tag",action_tag);
                activity.startActivity(login_in);
            }
            return false;
        }
        return true;
    }
}
