/*
 * Loading dialog built on BaseDialog with the live_layout_progress layout; it does not close when
 * the user taps outside it.
 */
package com.mobile.myzx.http;

import android.content.Context;

import com.hjq.base.BaseDialog;
import com.mobile.myzx.R;

/**
 * 功能：生成自定义的Dialog
 */
public class CustomProgress extends BaseDialog {
    public CustomProgress(final Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    protected int getLayoutId() {
        return R.layout.live_layout_progress;
    }

    protected void initData() {

    }
}
