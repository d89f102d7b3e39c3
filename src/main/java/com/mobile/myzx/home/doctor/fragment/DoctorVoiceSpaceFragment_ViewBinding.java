/*
 * Connects a DoctorVoiceSpaceFragment to its layout. The constructor finds the list view and the
 * refresh layout inside the given root view and stores them on the fragment. unbind later clears
 * those fields, and the binder works only once.
 */
package com.mobile.myzx.home.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoctorVoiceSpaceFragment_ViewBinding implements Unbinder {
  private DoctorVoiceSpaceFragment target;

  public DoctorVoiceSpaceFragment_ViewBinding(DoctorVoiceSpaceFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'pulltorefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoctorVoiceSpaceFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // dropped the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.pulltorefreshlayout = null;
  }
}
