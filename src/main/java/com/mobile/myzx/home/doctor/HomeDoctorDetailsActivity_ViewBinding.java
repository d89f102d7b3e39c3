/*
 * Binds the doctor details activity's views by id from its window: the back image, comment list,
 * three custom sub-views and the evaluation block. No click handlers are wired here; the activity
 * sets its own listener. `unbind` nulls each field and allows only one call.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class HomeDoctorDetailsActivity_ViewBinding implements Unbinder {
  private HomeDoctorDetailsActivity target;

  @UiThread
  public HomeDoctorDetailsActivity_ViewBinding(HomeDoctorDetailsActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDoctorDetailsActivity_ViewBinding(HomeDoctorDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view cannot be cast to the
    // field's type.
    target.liftImage = Utils.findRequiredViewAsType(source, R.id.lift_image, "field 'liftImage'", ImageView.class);
    target.homeDoctorDesRv = Utils.findRequiredViewAsType(source, R.id.home_doctor_des_rv, "field 'homeDoctorDesRv'", RecyclerView.class);
    target.doctorDetailsView = Utils.findRequiredViewAsType(source, R.id.doctorDetailsView, "field 'doctorDetailsView'", DoctorDetailsView.class);
    target.doctorServiceView = Utils.findRequiredViewAsType(source, R.id.doctorServiceView, "field 'doctorServiceView'", DoctorServiceView.class);
    target.doctorSpaceView = Utils.findRequiredViewAsType(source, R.id.doctorSpaceView, "field 'doctorSpaceView'", DoctorSpaceView.class);
    target.linEvaluation = Utils.findRequiredViewAsType(source, R.id.lin_evaluation, "field 'linEvaluation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDoctorDetailsActivity target = this.target;
    // Calling `unbind` twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.homeDoctorDesRv = null;
    target.doctorDetailsView = null;
    target.doctorServiceView = null;
    target.doctorSpaceView = null;
    target.linEvaluation = null;
  }
}
