/*
 * Connects MedicalEvaluation's annotated fields to views in its layout and routes clicks on the
 * back image and the submit button to its onClick. The one-argument constructor searches the
 * window's decor view; every lookup throws if the id is absent or the view has another type.
 * unbind clears all fields and both listeners and works once per instance; a second call throws.
 */
package com.mobile.myzx.home.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalEvaluation_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MedicalEvaluation target;

  /**
   * Kept here so unbind can detach the click listener after the target's own field has been
   * cleared.
   */
  private View liftImageView;

  private View medicalEvaluationBtnView;

  @UiThread
  public MedicalEvaluation_ViewBinding(MedicalEvaluation target) {
    // The decor view is the window's root, so any view in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalEvaluation_ViewBinding(final MedicalEvaluation target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is absent or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // so a quick double tap on submit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the typed cast in one step, failing with the
    // given description.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.medicalEvaluationIcon = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_icon, "field 'medicalEvaluationIcon'", CircleImageView.class);
    target.medicalEvaluationName = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_name, "field 'medicalEvaluationName'", TextView.class);
    target.medicalEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_title, "field 'medicalEvaluationTitle'", TextView.class);
    target.medicalEvaluationStatus = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_status, "field 'medicalEvaluationStatus'", TextView.class);
    target.medicalEvaluationCureText = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_cure_text, "field 'medicalEvaluationCureText'", TextView.class);
    target.medicalEvaluationAttitudeText = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_attitude_text, "field 'medicalEvaluationAttitudeText'", TextView.class);
    target.medicalEvaluationService = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_service, "field 'medicalEvaluationService'", TextView.class);
    target.medicalEvaluationRv = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_rv, "field 'medicalEvaluationRv'", RecyclerView.class);
    target.medicalEvaluationEdit = Utils.findRequiredViewAsType(source, R.id.medical_evaluation_edit, "field 'medicalEvaluationEdit'", EditText.class);
    target.muaTextNumb = Utils.findRequiredViewAsType(source, R.id.mua_textNumb, "field 'muaTextNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medical_evaluation_btn, "field 'medicalEvaluationBtn' and method 'onClick'");
    target.medicalEvaluationBtn = Utils.castView(view, R.id.medical_evaluation_btn, "field 'medicalEvaluationBtn'", TextView.class);
    medicalEvaluationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'ratingBar2'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalEvaluation target = this.target;
    // A second unbind finds target already null and fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.medicalEvaluationIcon = null;
    target.medicalEvaluationName = null;
    target.medicalEvaluationTitle = null;
    target.medicalEvaluationStatus = null;
    target.medicalEvaluationCureText = null;
    target.medicalEvaluationAttitudeText = null;
    target.medicalEvaluationService = null;
    target.medicalEvaluationRv = null;
    target.medicalEvaluationEdit = null;
    target.muaTextNumb = null;
    target.medicalEvaluationBtn = null;
    target.ratingBar = null;
    target.ratingBar2 = null;

    // Removing the listeners drops the views' references to the target held by the anonymous
    // listeners.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    medicalEvaluationBtnView.setOnClickListener(null);
    medicalEvaluationBtnView = null;
  }
}
