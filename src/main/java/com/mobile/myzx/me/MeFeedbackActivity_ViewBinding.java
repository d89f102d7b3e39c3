/*
 * Binds MeFeedbackActivity's view fields to the views with the matching ids. Taps on the back
 * image, both type rows and the submit button are routed to its onClick. The constructor resolves
 * every view from source and keeps the four clickable ones, so unbind can later clear the
 * activity's fields and detach those listeners. unbind may run only once.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class MeFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  private MeFeedbackActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View liftImageClickView;
  private View meFeedbackLeftClickView;
  private View meFeedbackRightClickView;
  private View meFeedbackBtnClickView;

  @UiThread
  public MeFeedbackActivity_ViewBinding(MeFeedbackActivity target) {
    // Without an explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFeedbackActivity_ViewBinding(final MeFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source; the description text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    // castView checks that the view is an ImageView, so a layout whose lift_image is another type
    // fails here rather than later.
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageClickView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up and cast.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.meFeedbackLeftView = Utils.findRequiredView(source, R.id.me_feedback_left_view, "field 'meFeedbackLeftView'");
    view = Utils.findRequiredView(source, R.id.me_feedback_left, "field 'meFeedbackLeft' and method 'onClick'");
    target.meFeedbackLeft = Utils.castView(view, R.id.me_feedback_left, "field 'meFeedbackLeft'", LinearLayout.class);
    meFeedbackLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFeedbackRightView = Utils.findRequiredView(source, R.id.me_feedback_right_view, "field 'meFeedbackRightView'");
    view = Utils.findRequiredView(source, R.id.me_feedback_right, "field 'meFeedbackRight' and method 'onClick'");
    target.meFeedbackRight = Utils.castView(view, R.id.me_feedback_right, "field 'meFeedbackRight'", LinearLayout.class);
    meFeedbackRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.me_feedback_edit, "field 'meFeedbackEdit'", EditText.class);
    target.meFeedbackRv = Utils.findRequiredViewAsType(source, R.id.me_feedback_rv, "field 'meFeedbackRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.me_feedback_btn, "field 'meFeedbackBtn' and method 'onClick'");
    target.meFeedbackBtn = Utils.castView(view, R.id.me_feedback_btn, "field 'meFeedbackBtn'", TextView.class);
    meFeedbackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.muaTextNumb = Utils.findRequiredViewAsType(source, R.id.mua_textNumb, "field 'muaTextNumb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the target's fields can still be cleared after this.target is nulled.
    MeFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.meFeedbackLeftView = null;
    target.meFeedbackLeft = null;
    target.meFeedbackRightView = null;
    target.meFeedbackRight = null;
    target.meFeedbackEdit = null;
    target.meFeedbackRv = null;
    target.meFeedbackBtn = null;
    target.muaTextNumb = null;

    // Listeners are detached as well as fields nulled, so the views no longer hold the activity
    // through them.
    liftImageClickView.setOnClickListener(null);
    liftImageClickView = null;
    meFeedbackLeftClickView.setOnClickListener(null);
    meFeedbackLeftClickView = null;
    meFeedbackRightClickView.setOnClickListener(null);
    meFeedbackRightClickView = null;
    meFeedbackBtnClickView.setOnClickListener(null);
    meFeedbackBtnClickView = null;
  }
}
