/*
 * Wires ReceivingAddressActivity to its layout by looking up the three views the activity reads
 * and assigning them to its fields. It also routes clicks on the back image and the create button
 * to the activity's onClick. The two clicked views are kept so that unbind can detach their
 * listeners and clear every reference set here.
 */
package com.mobile.myzx.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  private View view7f0a02e9;

  private View view7f0a00af;

  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lift_image, "method 'onClick'");
    view7f0a02e9 = view;
    // Each listener is ButterKnife's debouncing wrapper and passes the clicked view to onClick,
    // where the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCreateReceivingAddress, "method 'onClick'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.refreshLayout = null;
    target.list = null;

    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
