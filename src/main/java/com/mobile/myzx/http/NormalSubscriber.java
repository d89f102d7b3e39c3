/*
 * BaseSubscriber with no added behaviour, used by requests that show no loading dialog.
 */
package com.mobile.myzx.http;

import androidx.lifecycle.LifecycleOwner;

public class NormalSubscriber<T> extends BaseSubscriber<T> {

    public NormalSubscriber(RequestCallBack<T> subscriberOnNextListener) {
        super(subscriberOnNextListener);
    }

    public NormalSubscriber(RequestCallBack<T> subscriberOnNextListener, LifecycleOwner lifecycleOwner) {
        super(subscriberOnNextListener, lifecycleOwner);
    }
}
