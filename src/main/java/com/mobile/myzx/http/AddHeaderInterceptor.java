/*
 * OkHttp interceptor that stamps each outgoing request with JSON content headers, the stored login
 * token under two header names, the device's Android ID and a fixed device tag. The request is
 * otherwise passed on unchanged.
 */
package com.mobile.myzx.http;

import com.fastlib.utils.ContextHolder;
import com.hjq.base.utils.OsUtils;
import com.mobile.myzx.MyApp;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddHeaderInterceptor implements Interceptor {

    /**
     * Read once when the class loads, so MyApp's instance must exist before this interceptor is
     * first used.
     */
    private static String UUID = OsUtils.getAndroidID(MyApp.getInstance());

    @Override
    public Response intercept(Chain chain) throws IOException {
        SharedPreferencesUtils sharedPreferencesUtils = BaseHelper.getSp(ContextHolder.getContext());
        // The token is read on every request, so a token saved at login applies to the next call;
        // when none is stored, both token headers carry an empty value.
        String token = (String) sharedPreferencesUtils.getParam("token", "");
        Request request = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/vnd.api.v1.0.0")
                .addHeader("X-Token", token)
                .addHeader("usertoken", token)
                .addHeader("m-uuid", UUID)
                .addHeader("m-dev", "Android")
                .build();
        return chain.proceed(request);
    }
}
