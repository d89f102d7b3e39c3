package com.mobile.myzx.help;

import android.content.Context;
import android.text.TextUtils;

import com.fastlib.net.GlobalListener;
import com.fastlib.net.Request;
import com.fastlib.utils.ContextHolder;
import com.mobile.myzx.autointerface.LoginOutState;

import org.json.JSONObject;

/**
 * Global listener of every fastlib request: sends the signed-in user's token as the "token" param,
 * and on a reply with code 403 (token no longer valid) signs the user out once.
 */
public class FastInterceptor extends GlobalListener {
    private static final int TOKEN_INVALID = 403;

    @Override
    public void onLaunchRequestBefore(Request request) {
        String token = token();
        if (!TextUtils.isEmpty(token)) {
            request.put("token", token);
        }
    }

    @Override
    public String onRawData(Request request, String data) {
        if (!TextUtils.isEmpty(token())) {
            try {
                if (new JSONObject(data).optInt("code") == TOKEN_INVALID) {
                    LoginOutState.signOut();
                }
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    private static String token() {
        Context context = ContextHolder.getContext();
        return context == null ? null : (String) BaseHelper.getSp(context).getParam("token", "");
    }
}
