/*
 * Fills the two view fields of DoctorHomeVoiceSpaceFragment from an inflated layout and later
 * clears them. The constructor looks up each view by id in source, casts it to the field's type
 * and assigns it, and unbind sets both fields back to null.
 */
package com.mobile.myzx.home.doctor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.mobile.myzx.R;

/**
 * describe com.mobile.myzx.home.doctor.fragment.DoctorHomeVoiceSpaceFragment_ViewBinding.java
 */

public class DoctorHomeVoiceSpaceFragment_ViewBinding implements Unbinder {
  private DoctorHomeVoiceSpaceFragment target;

  @UiThread
  public DoctorHomeVoiceSpaceFragment_ViewBinding(DoctorHomeVoiceSpaceFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'pulltorefreshlayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorHomeVoiceSpaceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.pulltorefreshlayout = null;
  }
}
