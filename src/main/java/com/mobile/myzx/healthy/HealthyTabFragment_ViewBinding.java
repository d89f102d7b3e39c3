/*
 * Binds HealthyTabFragment's list and refresh layout to views of the inflated layout by id, each
 * one required and checked for type, and nulls both fields in unbind.
 */
package com.mobile.myzx.healthy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthyTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a second call can be detected.
   */
  private HealthyTabFragment target;

  @UiThread
  public HealthyTabFragment_ViewBinding(HealthyTabFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'pulltorefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyTabFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.pulltorefreshlayout = null;
  }
}
