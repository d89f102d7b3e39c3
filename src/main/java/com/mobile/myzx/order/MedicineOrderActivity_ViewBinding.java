/*
 * Binds MedicineOrderActivity's head text, tab layout and pager fields to their views by id. It
 * also forwards lift_image clicks through a DebouncingOnClickListener to target.onClick. unbind
 * clears those fields and the listener; calling it a second time throws.
 */
package com.mobile.myzx.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mobile.myzx.R;

public class MedicineOrderActivity_ViewBinding implements Unbinder {
  private MedicineOrderActivity target;

  private View view7f0a02e9;

  @UiThread
  public MedicineOrderActivity_ViewBinding(MedicineOrderActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineOrderActivity_ViewBinding(final MedicineOrderActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view id is missing or has the wrong type, so layout changes fail
    // at bind time.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.lift_image, "method 'onClick'");
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineOrderActivity target = this.target;
    // target set to null marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.tabLayout = null;
    target.pager = null;

    // Removes the click listener so the view no longer holds a reference to the activity.
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
