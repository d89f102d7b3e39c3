/*
 * Binds ButterKnife fields to the view returned by the superclass's onCreateView and unbinds them
 * in onDestroy. It also adds a toast helper and a helper that starts an activity by class.
 */
package com.mobile.myzx.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;

/**
 * The app's lazy fragment: binds the ButterKnife fields of its layout and offers toast and start helpers.
 */
public abstract class MyLazyFragment<A extends MyActivity> extends UILazyFragment<A> {

    private Unbinder mButterKnife;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only the first non-null view is bound, and later view creations keep that binding; a
        // null view, which means there is no layout, is not bound.
        if (mButterKnife == null && view != null) {
            mButterKnife = ButterKnife.bind(this, view);
        }
        return view;
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void startActivity(Class<? extends Activity> cls) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        startActivity(new Intent(requireContext(), cls));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mButterKnife != null) {
            mButterKnife.unbind();
            mButterKnife = null;
        }
    }
}
