/*
 * Runs one API call end to end for a screen. RxHelper.handleResult unwraps the observable and
 * binds it to a lifecycle event, and the subscriber's progress dialog is shown on subscribe if
 * requested. RetrofitCache.load then handles the result, using the class name as cache key, before
 * the ProgressSubscriber is subscribed.
 */
package com.mobile.myzx.http;

import com.mobile.myzx.base.ActivityLifeCycleEvent;

import unnamed.Action;
import unnamed.LifecycleObservable;
import unnamed.Observable;

public class HttpUtil {

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the single instance
     * is created lazily and only once.
     */
    static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();

        private SingletonHolder() {
        }
    }

    public void toSubscribe(Observable o, final ProgressSubscriber s, String className, ActivityLifeCycleEvent lifeCycleEvent,
                            LifecycleObservable<ActivityLifeCycleEvent> lifecycle, boolean saveToCache, boolean requestNet, final boolean showDialog, String exceptionMsg) {
        // The dialog hook sits on the network observable, so when cached data is loaded first it
        // fires only after the cache observable has emitted and completed.
        RetrofitCache.load(className, o.compose(RxHelper.handleResult(lifeCycleEvent, lifecycle, exceptionMsg)).doOnSubscribe(new Action() {
            @Override
            public void call() {
                if (showDialog) {
                    s.showProgressDialog();
                }
            }
        }), saveToCache, requestNet).subscribe(s);

    }

    /**
     * Same chain as the overload above, except the resulting ApiException carries no extra
     * exception message.
     */
    public void toSubscribe(Observable o, final ProgressSubscriber s, String className, ActivityLifeCycleEvent lifeCycleEvent,
                            LifecycleObservable<ActivityLifeCycleEvent> lifecycle, boolean saveToCache, boolean requestNet, final boolean showDialog) {
        RetrofitCache.load(className, o.compose(RxHelper.handleResult(lifeCycleEvent, lifecycle)).doOnSubscribe(new Action() {
            @Override
            public void call() {
                if (showDialog) {
                    s.showProgressDialog();
                }
            }
        }), saveToCache, requestNet).subscribe(s);

    }
}
