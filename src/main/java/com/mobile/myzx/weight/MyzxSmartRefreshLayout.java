/*
 * A refresh layout whose no-argument autoRefresh uses its own delay and drag distance.
 */
package com.mobile.myzx.weight;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MyzxSmartRefreshLayout extends SmartRefreshLayout {

    public MyzxSmartRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean autoRefresh() {
        // Waits 400 ms when the layout is not yet attached to a window; otherwise it starts at
        // once.
        int delayed = mAttachedToWindow ? 0 : 400;
        // 下拉到头部最大拖动比例的一半附近
        float dragRate = (0.5F + mHeaderMaxDragRate / 2) * mHeaderHeight * 1F / (mHeaderHeight == 0 ? 1 : mHeaderHeight);
        return autoRefresh(delayed, mReboundDuration, dragRate, false);
    }

    @Override
    public RefreshState getState() {
        return super.getState();
    }
}
