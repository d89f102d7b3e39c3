/*
 * Base RxJava subscriber that turns request results into RequestCallBack calls. Values go to
 * onSuccess while the subscription is live, and each error is mapped to a user-facing message and
 * a code for onFailure. When a LifecycleOwner is given, the subscriber registers as its observer
 * and disposes itself on the owner's destroy event, so callbacks stop once the screen is gone.
 */
package com.mobile.myzx.http;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

class BaseSubscriber<T> extends DisposableSubscriber<T> implements LifecycleObserver {
    /**
     * 401 未验证
     * 403 禁止访问
     * 404 未找到
     * 408 请求超时
     */
    private static final int UNAUTHORIZED         = 401;
    private static final int FORBIDDEN            = 403;
    private static final int NOT_FOUND            = 404;
    private static final int REQUEST_TIMEOUT     = 408;
    /**
     * 500：服务器内部错误
     * 502
     * 503
     * 504
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * Of these codes only GATEWAY_TIMEOUT is tested in onError; every other HTTP status falls to
     * the busy-server message.
     */
    private static final int GATEWAY_TIMEOUT     = 504;

    private LifecycleOwner mLifecycleOwner;

    private RequestCallBack<T> apiCallBack;

    BaseSubscriber(RequestCallBack<T> subscriberOnNextListener) {
        this.apiCallBack = subscriberOnNextListener;
    }

    /**
     * Registering here pairs with the removal in onDestroy; a null owner skips both steps.
     */
    BaseSubscriber(RequestCallBack<T> subscriberOnNextListener, LifecycleOwner lifecycleOwner) {
        this.apiCallBack = subscriberOnNextListener;
        this.mLifecycleOwner = lifecycleOwner;
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 对错误进行统一处理
     */
    @Override
    public void onError(Throwable e) {
        // The code stays 0 for every non-HTTP failure, including a RequestException built from a
        // response code, so callers can tell server status errors apart from transport or parsing
        // errors.
        int code = 0;
        String msg;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            Log.e("OKhttp", "code is " + code);
            switch (code) {
                // Example: a 504 gives the network-unavailable text with code 504, while a 500
                // gives the busy-server text with code 500.
                case GATEWAY_TIMEOUT:
                    msg = "当前网络不可用，请检查网络情况";
                    break;
                default:
                    msg = "服务器繁忙,请稍后重试";
                    break;
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            msg = "数据解析错误";
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            msg = "网络请求超时,请稍后重试";
        } else if (e instanceof UnknownHostException) {
            msg = "当前网络不可用，请检查网络情况";
        } else if (e instanceof IllegalArgumentException) {
            // This branch and the two after it pass the exception's own message through, which is
            // null for an exception created without one.
            msg = e.getMessage();
        } else if (e instanceof RequestException) {
            msg = e.getMessage();
        } else {
            msg = e.getMessage();
        }
        apiCallBack.onFailure(msg, code);
    }

    @Override
    public void onNext(T response) {
        //加上是否注销判断，如果已经取消订阅就不继续执行了
        if (!isDisposed()) {
            apiCallBack.onSuccess(response);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing first stops any onNext after destroy, and removing the observer then lets the
        // owner drop this subscriber.
        dispose();
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
