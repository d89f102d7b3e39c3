/*
 * Ends the user's session. userClear sets the shortcut count to 0, wipes both preference stores
 * and logs out of RongIM; userLoginOut runs it before opening LoginActivity.
 */
package com.mobile.myzx.help;

import android.content.Intent;

import com.fastlib.utils.ContextHolder;
import com.mobile.myzx.base.ActivityStackManager;
import com.mobile.myzx.me.LoginActivity;
import com.mobile.myzx.rongim.RongImHelper;
import com.mobile.myzx.util.AppShortCutUtil;

/**
 *描述：针对用户数据删除，清除的处理
 */
public class UserHelper {
    public static void userLoginOut(){
        userClear();
        Intent intent = new Intent(ContextHolder.getContext(), LoginActivity.class);
        // With no tracked top activity the data is still cleared, but no login screen opens.
        if(ActivityStackManager.getInstance().getTopActivity()!=null){
            ActivityStackManager.getInstance().getTopActivity().startActivity(intent);
        }
    }

    public static void userClear() {
        AppShortCutUtil.setCount(0, ContextHolder.getContext());
        BaseHelper.SharedPreferencesClear(ContextHolder.getContext());
        PrefUtil.allSettingClear(ContextHolder.getContext());
        RongImHelper.rongImLogout();
    }
}
