/*
 * Finds the refresh layout and the order list by id in the fragment's root view and stores them in
 * MedicineOrderFragment's fields. unbind() clears both fields and its own target, so a second call
 * throws IllegalStateException.
 */
package com.mobile.myzx.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MedicineOrderFragment_ViewBinding implements Unbinder {
  private MedicineOrderFragment target;

  /**
   * source must be the inflated root holding both ids; a missing id or a wrong view class makes
   * the lookup throw.
   */
  public MedicineOrderFragment_ViewBinding(MedicineOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicineOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
