/*
 * Checks a BaseResponse and throws a RequestException with its message, or else its msg, when the
 * response reports failure; otherwise it passes on the whole response, not just its data.
 */
package com.mobile.myzx.http;

import android.text.TextUtils;

import io.reactivex.functions.Function;

public class HttpResultBaseFunc<T> implements Function<BaseResponse<T>, BaseResponse<T>> {


    @Override
    public BaseResponse<T> apply(BaseResponse<T> tBaseResponse) throws Exception {
        if (!tBaseResponse.isSuccess()) {
            if (!TextUtils.isEmpty(tBaseResponse.getMessage())) {
                throw new RequestException(tBaseResponse.getMessage());
            } else if (!TextUtils.isEmpty(tBaseResponse.getMsg())) {
                throw new RequestException(tBaseResponse.getMsg());
            }
        }
        // A failed response whose message and msg are both empty is not thrown and reaches the
        // subscriber as an ordinary value.
        return tBaseResponse;
    }
}
