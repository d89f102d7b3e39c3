/*
 * Handles logout. The static signOut asks ServiceLoader for every LoginOutInterface provider and
 * runs each one's loginOut. This class's own loginOut wipes stored preferences, signs out of
 * RongIM, sets the shortcut count to zero and opens the login screen.
 */
package com.mobile.myzx.autointerface;

import android.content.Intent;

import com.fastlib.utils.ContextHolder;
import com.mobile.myzx.base.ActivityStackManager;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.me.LoginActivity;
import com.mobile.myzx.rongim.RongImHelper;
import com.mobile.myzx.util.AppShortCutUtil;

import java.util.Iterator;
import java.util.ServiceLoader;

public class LoginOutState implements LoginOutInterface{
    @Override
    public void loginOut() {
        BaseHelper.SharedPreferencesClear(ContextHolder.getContext());
        RongImHelper.rongImLogout();
        AppShortCutUtil.setCount(0, ContextHolder.getContext());
        Intent intent = new Intent(ContextHolder.getContext(), LoginActivity.class);
        // With no top activity there is nothing to start from, so the login screen is skipped
        // while the cleanup above still stands.
        if (ActivityStackManager.getInstance().getTopActivity() != null) {
            ActivityStackManager.getInstance().getTopActivity().startActivity(intent);
        }
    }

    public static void signOut() {
        // If no provider is declared in META-INF/services, the loop runs zero times and nothing is
        // cleared.
        ServiceLoader<LoginOutInterface> serviceLoader = ServiceLoader.load(LoginOutInterface.class);
        Iterator<LoginOutInterface> it = serviceLoader.iterator();
        while (it.hasNext()) {
            LoginOutInterface loginOutInterface = it.next();
            loginOutInterface.loginOut();
        }
    }
}
