/*
 * Binds the account-cancellation screen's views into a MeDeleteUser and later undoes that binding.
 * The constructor finds the back image, header text and delete button under a source view, which
 * defaults to the activity's decor view. The back image and the button get debouncing click
 * listeners that call target.onClick. unbind nulls the three fields, removes both listeners and
 * throws IllegalStateException if it is called a second time.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class MeDeleteUser_ViewBinding implements Unbinder {
  private MeDeleteUser target;

  /**
   * Kept only so unbind can detach the back image's click listener.
   */
  private View view2131362537;

  /**
   * Kept only so unbind can detach the delete button's click listener.
   */
  private View view2131362637;

  public MeDeleteUser_ViewBinding(MeDeleteUser target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeDeleteUser_ViewBinding(final MeDeleteUser target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    view2131362537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    // The delete button must exist under the source view and be a TextView, otherwise construction
    // throws.
    view = Utils.findRequiredView(source, R.id.me_delect_btn, "field 'meDelectBtn' and method 'onClick'");
    target.meDelectBtn = Utils.castView(view, R.id.me_delect_btn, "field 'meDelectBtn'", TextView.class);
    view2131362637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeDeleteUser target = this.target;
    // A second unbind finds the target already released and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.meDelectBtn = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131362637.setOnClickListener(null);
    view2131362637 = null;
  }
}
