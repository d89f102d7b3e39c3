/*
 * Binds the activity's views by id from its window and wires the back image to the activity's
 * `onClick()`. Each required lookup throws if the id is missing from the layout or has the wrong
 * type. `unbind` nulls the fields, detaches the click listener and refuses a second call.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.mobile.myzx.R;

public class DoctorSpaceViewActivity_ViewBinding implements Unbinder {
  private DoctorSpaceViewActivity target;

  private View liftImageView;

  @UiThread
  public DoctorSpaceViewActivity_ViewBinding(DoctorSpaceViewActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorSpaceViewActivity_ViewBinding(final DoctorSpaceViewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    // This reference is kept so that `unbind` can remove the listener later.
    liftImageView = view;
    // A debounced listener, so rapid repeat taps do not each call `finish`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.doctorSpaceTp = Utils.findRequiredViewAsType(source, R.id.doctor_space_tp, "field 'doctorSpaceTp'", CommonTabLayout.class);
    target.doctorSpaceVp = Utils.findRequiredViewAsType(source, R.id.doctor_space_vp, "field 'doctorSpaceVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSpaceViewActivity target = this.target;
    // A second `unbind` fails here, because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.doctorSpaceTp = null;
    target.doctorSpaceVp = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
