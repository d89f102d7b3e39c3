/*
 * Looks up the terms screen's back image, title and WebView in a root view, assigns them to the
 * MSConditions fields, and routes back-image clicks to its onClick. unbind nulls those fields and
 * detaches the listener, and works only once.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class MSConditions_ViewBinding implements Unbinder {
  private MSConditions target;

  private View liftImageView;

  public MSConditions_ViewBinding(MSConditions target) {
    // The decor view serves as the root, so the activity's content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MSConditions_ViewBinding(final MSConditions target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    // The back image is kept here so unbind can remove its listener after the target's field has
    // been cleared.
    liftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MSConditions target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.webview = null;

    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
