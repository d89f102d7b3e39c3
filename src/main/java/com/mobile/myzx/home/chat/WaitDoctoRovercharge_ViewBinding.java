/*
 * Binds WaitDoctoRovercharge's header views to its fields and sends back-arrow clicks to its
 * onClick. unbind clears both fields and detaches the listener, and a second call throws.
 */
package com.mobile.myzx.home.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class WaitDoctoRovercharge_ViewBinding implements Unbinder {
  private WaitDoctoRovercharge target;

  private View liftImageView;

  @UiThread
  public WaitDoctoRovercharge_ViewBinding(WaitDoctoRovercharge target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitDoctoRovercharge_ViewBinding(final WaitDoctoRovercharge target, View source) {
    this.target = target;

    View view;
    target.headRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'headRightText'", TextView.class);
    target.headRightImage = Utils.findRequiredViewAsType(source, R.id.head_right_image, "field 'headRightImage'", ImageView.class);
    // The back arrow has no field on the activity. It is looked up only to attach the click
    // handler, and it still must exist in the layout.
    view = Utils.findRequiredView(source, R.id.lift_image, "method 'onClick'");
    // Kept here because nothing on the activity holds this view, and unbind needs it to remove the
    // listener.
    liftImageView = view;
    // Repeated quick clicks are dropped before the call reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDoctoRovercharge target = this.target;
    // target is cleared on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRightText = null;
    target.headRightImage = null;

    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
