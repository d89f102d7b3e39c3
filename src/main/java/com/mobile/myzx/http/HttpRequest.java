/*
 * Holds one shared Retrofit service and wires request Flowables to callbacks. Each result is
 * unwrapped by HttpResultFunc, the network work runs on the io scheduler, and callbacks arrive on
 * the main thread through either a progress subscriber or a plain one.
 */
package com.mobile.myzx.http;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpRequest {
    /**
     * volatile lets the double-checked lazy creation below publish a fully built service to other
     * threads.
     */
    private static volatile RequestService apiService = null;

    public static RequestService getApiService() {
        if (null == apiService) {
            synchronized (HttpRequest.class) {
                if (null == apiService) {
                    apiService = RequestClient.retrofitInstance().create(RequestService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * 带加载框请求 返回的实体是data
     */
    public static void addProgress(Flowable flowable, LifecycleOwner mLifecycleOwner, Context context, RequestCallBack apiCallBack) {
        // The subscriber is not returned, so cancellation relies on the lifecycle owner's destroy
        // event or on the dialog being cancelled.
        flowable.map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new ProgressSubscriber<>(apiCallBack, mLifecycleOwner, context));
    }

    /**
     * 无加载框请求 返回的实体是data
     */
    public static void addNormal(Flowable flowable, LifecycleOwner mLifecycleOwner, RequestCallBack apiCallBack) {
        flowable.map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new NormalSubscriber<>(apiCallBack, mLifecycleOwner));
    }

}
