/*
 * Wires MeOrderActivity's views to its fields. The constructor looks up the title TextView into
 * headText and finds the back image. It sends clicks on that image through a debouncing listener
 * to target.onClick. unbind undoes this: it clears the field, detaches the listener and drops both
 * references, and it may run only once.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

/**
 * Binds MeOrderActivity's title and sends back-button clicks to onClick.
 */
public class MeOrderActivity_ViewBinding implements Unbinder {
  private MeOrderActivity target;

  /**
   * Kept only so unbind can detach the listener, because the image is never stored on the
   * activity.
   */
  private View liftImageView;

  public MeOrderActivity_ViewBinding(MeOrderActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set; a required
    // view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MeOrderActivity_ViewBinding(final MeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lift_image, "method 'onClick'");
    liftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeOrderActivity target = this.target;
    // A second unbind throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;

    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
