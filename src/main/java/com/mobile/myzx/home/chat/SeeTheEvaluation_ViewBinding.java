/*
 * Connects SeeTheEvaluation's annotated fields to views in its layout and sends clicks on the back
 * image to its onClick. Lookups throw if an id is absent or of another type; unbind clears the
 * fields and the listener and fails if called twice.
 */
package com.mobile.myzx.home.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class SeeTheEvaluation_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as cleared.
   */
  private SeeTheEvaluation target;

  /**
   * Kept so unbind can remove the click listener after the field is cleared.
   */
  private View liftImageView;

  @UiThread
  public SeeTheEvaluation_ViewBinding(SeeTheEvaluation target) {
    // Searches from the window's decor view, the root of the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeTheEvaluation_ViewBinding(final SeeTheEvaluation target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // Repeat clicks arriving before the first is handled are ignored, so a double tap does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.setEvaluationRating1 = Utils.findRequiredViewAsType(source, R.id.set_evaluation_rating1, "field 'setEvaluationRating1'", RatingBar.class);
    target.setEvaluationRating1Text = Utils.findRequiredViewAsType(source, R.id.set_evaluation_rating1_text, "field 'setEvaluationRating1Text'", TextView.class);
    target.setEvaluationRating2 = Utils.findRequiredViewAsType(source, R.id.set_evaluation_rating2, "field 'setEvaluationRating2'", RatingBar.class);
    target.setEvaluationRating2Text = Utils.findRequiredViewAsType(source, R.id.set_evaluation_rating2_text, "field 'setEvaluationRating2Text'", TextView.class);
    target.setEvaluationText = Utils.findRequiredViewAsType(source, R.id.set_evaluation_text, "field 'setEvaluationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeTheEvaluation target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.setEvaluationRating1 = null;
    target.setEvaluationRating1Text = null;
    target.setEvaluationRating2 = null;
    target.setEvaluationRating2Text = null;
    target.setEvaluationText = null;

    // Detaching the listener drops the view's reference to the target.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
