/*
 * Binds HealthyFragment's six view fields to views of the inflated layout by id and clears them
 * again in unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails when
 * a view with that id is missing or has another type.
 */
package com.mobile.myzx.healthy;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.youth.banner.Banner;

public class HealthyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings as already cleared.
   */
  private HealthyFragment target;

  @UiThread
  public HealthyFragment_ViewBinding(HealthyFragment target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the view is missing or of the
    // wrong type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.hsvType = Utils.findRequiredViewAsType(source, R.id.hsv_type, "field 'hsvType'", HorizontalScrollView.class);
    target.linDisease = Utils.findRequiredViewAsType(source, R.id.lin_disease, "field 'linDisease'", LinearLayout.class);
    target.hsvDisease = Utils.findRequiredViewAsType(source, R.id.hsv_disease, "field 'hsvDisease'", HorizontalScrollView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six bound fields are nulled; chooseTvType and chooseTvDisease are not touched here.
    target.banner = null;
    target.linType = null;
    target.hsvType = null;
    target.linDisease = null;
    target.hsvDisease = null;
    target.viewpager = null;
  }
}
