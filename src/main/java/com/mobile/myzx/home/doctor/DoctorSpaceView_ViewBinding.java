/*
 * Binds the child views of a custom doctor space view and wires its "more" text to the view's
 * `onClick()`. The view is itself the search root. Missing or mistyped ids throw during binding.
 * `unbind` clears the fields and the listener and allows only one call.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.mobile.myzx.R;

public class DoctorSpaceView_ViewBinding implements Unbinder {
  private DoctorSpaceView target;

  private View tvMoreView;

  @UiThread
  public DoctorSpaceView_ViewBinding(DoctorSpaceView target) {
    // The target is a `View`, so it serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public DoctorSpaceView_ViewBinding(final DoctorSpaceView target, View source) {
    this.target = target;

    View view;
    target.linService = Utils.findRequiredViewAsType(source, R.id.lin_service, "field 'linService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    // This reference is kept so that `unbind` can remove the click listener.
    tvMoreView = view;
    // A debounced listener, so rapid taps on "more" collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.doctorSpaceTp = Utils.findRequiredViewAsType(source, R.id.doctor_space_tp, "field 'doctorSpaceTp'", CommonTabLayout.class);
    target.doctorSpaceVp = Utils.findRequiredViewAsType(source, R.id.doctor_space_vp, "field 'doctorSpaceVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSpaceView target = this.target;
    // A repeated `unbind` throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linService = null;
    target.tvMore = null;
    target.doctorSpaceTp = null;
    target.doctorSpaceVp = null;

    // Removing the listener releases the reference back to the target view.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
