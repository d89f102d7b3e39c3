/*
 * Binds the refund-progress screen's views to fields of a HomeOrderReimburse target and wires its
 * back image. The constructor looks up eight views by id under a source root and assigns them.
 * Only lift_image gets a debounced click listener, which calls the target's onClick and so
 * finishes the screen. unbind nulls those fields, removes the listener, and throws if called
 * twice.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class HomeOrderReimburse_ViewBinding implements Unbinder {
  private HomeOrderReimburse target;

  private View liftImageView;

  public HomeOrderReimburse_ViewBinding(HomeOrderReimburse target) {
    // Searches from the target's window decor view, so all bound ids must be present in that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOrderReimburse_ViewBinding(final HomeOrderReimburse target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this description, naming the field and method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned; they get no listener, so nothing beyond the target field
    // needs keeping.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.homeOrderReimburseType = Utils.findRequiredViewAsType(source, R.id.home_order_reimburse_type, "field 'homeOrderReimburseType'", TextView.class);
    target.homeOrderReimburseOrdernumb = Utils.findRequiredViewAsType(source, R.id.home_order_reimburse_ordernumb, "field 'homeOrderReimburseOrdernumb'", TextView.class);
    target.homeOrderReimburseMoney = Utils.findRequiredViewAsType(source, R.id.home_order_reimburse_money, "field 'homeOrderReimburseMoney'", TextView.class);
    target.homeOrderReimburseZhanghu = Utils.findRequiredViewAsType(source, R.id.home_order_reimburse_zhanghu, "field 'homeOrderReimburseZhanghu'", TextView.class);
    target.homeOrderReimburseStatus = Utils.findRequiredViewAsType(source, R.id.home_order_reimburse_status, "field 'homeOrderReimburseStatus'", TextView.class);
    target.homeOrderReimburserRv = Utils.findRequiredViewAsType(source, R.id.home_order_reimburser_rv, "field 'homeOrderReimburserRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeOrderReimburse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of running again.
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.homeOrderReimburseType = null;
    target.homeOrderReimburseOrdernumb = null;
    target.homeOrderReimburseMoney = null;
    target.homeOrderReimburseZhanghu = null;
    target.homeOrderReimburseStatus = null;
    target.homeOrderReimburserRv = null;

    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
