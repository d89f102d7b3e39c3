/*
 * Provides Rx transformers that tie a request to an activity lifecycle event and turn the server's
 * HttpResult envelope into either its data or an ApiException. HttpUtil composes handleResult onto
 * every API observable. Its two overloads differ only in whether an extra exception message is
 * passed to ApiException.
 */
package com.mobile.myzx.http;

import android.support.annotation.NonNull;

import com.mobile.myzx.base.ActivityLifeCycleEvent;
import com.mobile.myzx.enity.HttpResult;

import unnamed.Func;
import unnamed.LifecycleObservable;
import unnamed.MainScheduler;
import unnamed.Observable;
import unnamed.SchedulerProvider;
import unnamed.Subscriber;

public class RxHelper {
    /**
     * Instance method, unlike handleResult: the returned transformer completes the source as soon
     * as lifecycle emits an event equal to lifeCycleEvent, and other events pass by without
     * effect.
     */
    @NonNull
    public <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull final ActivityLifeCycleEvent lifeCycleEvent, final LifecycleObservable<ActivityLifeCycleEvent> lifecycle) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(lifecycle.filter(new Func<ActivityLifeCycleEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityLifeCycleEvent event) {
                        return event.equals(lifeCycleEvent);
                    }
                }));
            }
        };
    }


    /**
     * 网络数据预处理
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> handleResult(final ActivityLifeCycleEvent lifeCycleEvent, final LifecycleObservable<ActivityLifeCycleEvent> lifecycle) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> httpResultObservable) {
                // Only events equal to lifeCycleEvent pass this filter, so the takeUntil below
                // stops the request when that one event arrives, and downstream sees completion,
                // not an error.
                Observable<ActivityLifeCycleEvent> lifeCycle = lifecycle.filter(new Func<ActivityLifeCycleEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityLifeCycleEvent event) {
                        return event.equals(lifeCycleEvent);
                    }
                });
                // Each HttpResult becomes either its data or an error, and the last step of the
                // chain makes results and errors observed on MainScheduler.main().
                return httpResultObservable.flatMap(new Func<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        // Code 200 is the only success. A result with code 200 and data d emits d
                        // and completes, while code 500 with message m fails with
                        // ApiException(500, m) instead.
                        if (result.getCode() == 200) {
                            return createData(result.getData());
                        }
                        return Observable.error(new ApiException(result.getCode(), result.getMessage()));
                    }
                })
                        .takeUntil(lifeCycle)
                        .subscribeOn(SchedulerProvider.io())
                        .unsubscribeOn(SchedulerProvider.io())
                        .subscribeOn(MainScheduler.main())
                        .observeOn(MainScheduler.main());
            }
        };
    }


    /**
     * 网络数据预处理
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> handleResult(final ActivityLifeCycleEvent lifeCycleEvent, final LifecycleObservable<ActivityLifeCycleEvent> lifecycle, final String exceptionMsg) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> httpResultObservable) {
                Observable<ActivityLifeCycleEvent> lifeCycle = lifecycle.filter(new Func<ActivityLifeCycleEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityLifeCycleEvent event) {
                        return event.equals(lifeCycleEvent);
                    }
                });
                return httpResultObservable.flatMap(new Func<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        if (result.getCode() == 200) {
                            return createData(result.getData());
                        }
                        // Same check as the two-argument overload, but the ApiException also
                        // carries exceptionMsg.
                        return Observable.error(new ApiException(result.getCode(), result.getMessage(), exceptionMsg));
                    }
                })
                        .takeUntil(lifeCycle)
                        .subscribeOn(SchedulerProvider.io())
                        .unsubscribeOn(SchedulerProvider.io())
                        .subscribeOn(MainScheduler.main())
                        .observeOn(MainScheduler.main());
            }
        };
    }

    /**
     * Wraps one value in an observable that emits it and completes. A null data field is emitted
     * as null, and RetrofitCache.load filters it out when requestNet is false.
     */
    private static <T> Observable<T> createData(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // An exception thrown by the subscriber while handling the value or the completion
                // is sent to onError rather than escaping create.
                try {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
