/*
 * Adds ButterKnife binding to the UIActivity lifecycle. initLayout sets the content view and then
 * binds the annotated fields, so initView and initData can use them, and onDestroy unbinds after
 * the superclass teardown. It also gives an empty onClick for bound click handlers, plus small
 * toast and start helpers.
 */
package com.mobile.myzx.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;

/**
 * The screens' base: binds the ButterKnife fields of the layout and offers toast and start helpers.
 */
public abstract class MyActivity extends UIActivity implements View.OnClickListener {

    private Unbinder mButterKnife;

    @Override
    protected void initLayout() {
        super.initLayout();
        // An activity with no layout id (zero or less) is not bound, and mButterKnife stays null.
        if (getLayoutId() > 0) {
            mButterKnife = ButterKnife.bind(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(int id) {
        ToastUtils.show(getString(id));
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mButterKnife != null) {
            mButterKnife.unbind();
            mButterKnife = null;
        }
    }
}
