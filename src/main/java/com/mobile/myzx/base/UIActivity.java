/*
 * Sets the setup order for every screen. onCreate registers the activity with ActivityStackManager
 * and then runs initLayout, initView and initData in that order, so a subclass that overrides
 * initLayout must call super to get its content view. A main-thread handler serves postDelayed,
 * and onDestroy drops that handler's pending tasks before unregistering, so tasks still waiting at
 * that point never run on the destroyed screen.
 */
package com.mobile.myzx.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: builds the screen from getLayoutId/initLayout/initView/initData and
 * keeps it in ActivityStackManager while it lives.
 */
public abstract class UIActivity extends AppCompatActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().onActivityCreated(this);
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public UIActivity getActivity() {
        return this;
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        ActivityStackManager.getInstance().onActivityDestroyed(this);
        super.onDestroy();
    }
}
