/*
 * Connects HomeOderPaymentSuccess to its layout. The constructor looks up each required view in
 * the source and stores it in the activity's fields. It also attaches debounced click listeners to
 * the back image and the button, and both forward to onViewClicked. unbind reverses this once,
 * clearing the fields and detaching both listeners.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class HomeOderPaymentSuccess_ViewBinding implements Unbinder {
  private HomeOderPaymentSuccess target;

  /**
   * Keeps the back image so unbind can remove its listener.
   */
  private View view7f0a02e9;

  /**
   * Keeps the success button for the same reason.
   */
  private View view7f0a0219;

  public HomeOderPaymentSuccess_ViewBinding(HomeOderPaymentSuccess target) {
    // With no explicit source, views are searched from the window's decor view, so the whole
    // activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOderPaymentSuccess_ViewBinding(final HomeOderPaymentSuccess target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws with this description when the id is missing from the source.
    // A layout without the view therefore fails at binding time rather than on first use.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onViewClicked'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    view7f0a02e9 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has handled, so
    // a double tap cannot finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.homeOrderPaySuccessMoney = Utils.findRequiredViewAsType(source, R.id.home_order_pay_success_money, "field 'homeOrderPaySuccessMoney'", TextView.class);
    target.homeOrderPaySuccessType = Utils.findRequiredViewAsType(source, R.id.home_order_pay_success_type, "field 'homeOrderPaySuccessType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_order_pay_success_btn, "field 'homeOrderPaySuccessBtn' and method 'onViewClicked'");
    target.homeOrderPaySuccessBtn = Utils.castView(view, R.id.home_order_pay_success_btn, "field 'homeOrderPaySuccessBtn'", TextView.class);
    view7f0a0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOderPaymentSuccess target = this.target;
    // A second call is an error; nulling target first is what marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.homeOrderPaySuccessMoney = null;
    target.homeOrderPaySuccessType = null;
    target.homeOrderPaySuccessBtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
  }
}
