/*
 * Unwraps a BaseResponse to its data, signs the user out on code 403, and turns any other failure
 * into a RequestException carrying the message, the msg or the code, tried in that order.
 */
package com.mobile.myzx.http;

import android.text.TextUtils;

import com.mobile.myzx.autointerface.LoginOutState;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<BaseResponse<T>, T> {

    @Override
    public T apply(BaseResponse<T> bean) throws Exception {
        // 403 is tested before isSuccess, so sign-out happens even when the response also counts
        // as successful.
        if(bean.getCode() == 403){
            LoginOutState.signOut();
            throw new RequestException(bean.getMessage());
        }
        if (!bean.isSuccess()) {
            if (!TextUtils.isEmpty(bean.getMessage())) {
                throw new RequestException(bean.getMessage());
            } else if (!TextUtils.isEmpty(bean.getMsg())) {
                throw new RequestException(bean.getMsg());
            } else {
                throw new RequestException(bean.getCode());
            }
        }
        return bean.getData();
    }
}
