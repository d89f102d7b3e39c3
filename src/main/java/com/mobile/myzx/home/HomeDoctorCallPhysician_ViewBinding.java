/*
 * Wires the views of a HomeDoctorCallPhysician screen to its fields, sends taps on lift_image to
 * its onClick, and undoes this in unbind. The constructor finds each required view by id under the
 * source view and casts it to the field's type. Once unbind has run, the target's fields are null
 * and the click listener is removed.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeDoctorCallPhysician_ViewBinding implements Unbinder {
  private HomeDoctorCallPhysician target;

  /**
   * Kept so unbind can remove the click listener from the same view, because the target's
   * liftImage field is cleared before that.
   */
  private View liftImageView;

  public HomeDoctorCallPhysician_ViewBinding(HomeDoctorCallPhysician target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDoctorCallPhysician_ViewBinding(final HomeDoctorCallPhysician target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // The debouncing listener drops rapid repeated taps and passes the tapped view on to the
    // target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.keshi = Utils.findRequiredViewAsType(source, R.id.keshi, "field 'keshi'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dayRv = Utils.findRequiredViewAsType(source, R.id.day_rv, "field 'dayRv'", RecyclerView.class);
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRv'", RecyclerView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    HomeDoctorCallPhysician target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.icon = null;
    target.name = null;
    target.keshi = null;
    target.title = null;
    target.dayRv = null;
    target.timeRv = null;
    target.gridLayout = null;

    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
