/*
 * Binds the order-payment screen's views to fields of a HomeOrderPay target and routes clicks on
 * six views to its single onClick(View). The constructor looks each view up by id under a source
 * root, casts it to the field's type and stores it on the target. Views that take clicks are also
 * kept here so their listeners can be removed later. unbind reverses this once: it nulls the
 * target's fields, detaches every click listener and drops its own references, and a second call
 * throws.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class HomeOrderPay_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private HomeOrderPay target;

  private View liftImageView;

  private View homeOrderPayRbWxView;

  private View homeOrderPayRbZfbView;

  private View homeOrderPayBtnView;

  private View homeOrderPayLlWxView;

  private View homeOrderPayLlZfbView;

  /**
   * Uses the target's window decor view as the search root, so every bound id must exist somewhere
   * in that window's hierarchy.
   */
  public HomeOrderPay_ViewBinding(HomeOrderPay target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeOrderPay_ViewBinding(final HomeOrderPay target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws with an error naming this description if the id is absent, so
    // a layout that lacks any bound view fails at construction rather than later.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // The debouncing listener swallows rapid repeat clicks. Every bound view hands the clicked
    // view to the same target.onClick, which has to tell them apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.homeOrderPayCountDown = Utils.findRequiredViewAsType(source, R.id.home_order_pay_count_down, "field 'homeOrderPayCountDown'", TextView.class);
    target.homeOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.home_order_pay_money, "field 'homeOrderPayMoney'", TextView.class);
    target.homeOrderPaySurplusTime = Utils.findRequiredViewAsType(source, R.id.home_order_pay_surplus_time, "field 'homeOrderPaySurplusTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_order_pay_rb_wx, "field 'homeOrderPayRbWx' and method 'onClick'");
    target.homeOrderPayRbWx = Utils.castView(view, R.id.home_order_pay_rb_wx, "field 'homeOrderPayRbWx'", RadioButton.class);
    homeOrderPayRbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_order_pay_rb_zfb, "field 'homeOrderPayRbZfb' and method 'onClick'");
    target.homeOrderPayRbZfb = Utils.castView(view, R.id.home_order_pay_rb_zfb, "field 'homeOrderPayRbZfb'", RadioButton.class);
    homeOrderPayRbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeOrderPayRg = Utils.findRequiredViewAsType(source, R.id.home_order_pay_rg, "field 'homeOrderPayRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.home_order_pay_btn, "field 'homeOrderPayBtn' and method 'onClick'");
    target.homeOrderPayBtn = Utils.castView(view, R.id.home_order_pay_btn, "field 'homeOrderPayBtn'", TextView.class);
    homeOrderPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets no field on the target; it is held here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.home_order_pay_ll_wx, "method 'onClick'");
    homeOrderPayLlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_order_pay_ll_zfb, "method 'onClick'");
    homeOrderPayLlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOrderPay target = this.target;
    // Clearing target first means a repeated unbind fails at once instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.homeOrderPayCountDown = null;
    target.homeOrderPayMoney = null;
    target.homeOrderPaySurplusTime = null;
    target.homeOrderPayRbWx = null;
    target.homeOrderPayRbZfb = null;
    target.homeOrderPayRg = null;
    target.homeOrderPayBtn = null;

    // Removing the listeners drops the anonymous listeners' hold on the target, so the views no
    // longer reference it after unbinding.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    homeOrderPayRbWxView.setOnClickListener(null);
    homeOrderPayRbWxView = null;
    homeOrderPayRbZfbView.setOnClickListener(null);
    homeOrderPayRbZfbView = null;
    homeOrderPayBtnView.setOnClickListener(null);
    homeOrderPayBtnView = null;
    homeOrderPayLlWxView.setOnClickListener(null);
    homeOrderPayLlWxView = null;
    homeOrderPayLlZfbView.setOnClickListener(null);
    homeOrderPayLlZfbView = null;
  }
}
