/*
 * Finds the header text, the order list, the refresh layout and the lift image in the fragment's
 * root view by id and stores them in OrderFragment's fields, throwing if any is missing or of the
 * wrong class. unbind() nulls those four fields and its own target, so a second call throws
 * IllegalStateException.
 */
package com.mobile.myzx.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'orderRefresh'", SmartRefreshLayout.class);
    // lift_image is only stored here, with no click listener, unlike the detail activity's
    // binding; OrderFragment hides it in initView.
    target.liftImage = Utils.findRequiredViewAsType(source, R.id.lift_image, "field 'liftImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.orderRv = null;
    target.orderRefresh = null;
    target.liftImage = null;
  }
}
