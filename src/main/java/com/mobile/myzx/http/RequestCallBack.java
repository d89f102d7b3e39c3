/*
 * onSuccess receives the unwrapped data, and onFailure receives a message and a code.
 */
package com.mobile.myzx.http;

public interface RequestCallBack<T> {

    void onSuccess(T t);

    void onFailure(String msg, int errorCode);

}
