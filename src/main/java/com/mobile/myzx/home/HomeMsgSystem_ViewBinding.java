/*
 * Binds the back image, title, list and refresh layout into a HomeMsgSystem and routes clicks on
 * lift_image to its onClick, which finishes the activity. unbind clears the four fields and the
 * listener, and throws on a second call.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeMsgSystem_ViewBinding implements Unbinder {
  private HomeMsgSystem target;

  /**
   * Kept only so unbind can remove the listener from lift_image.
   */
  private View view7f0a02e9;

  public HomeMsgSystem_ViewBinding(HomeMsgSystem target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMsgSystem_ViewBinding(final HomeMsgSystem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.homeMsgSystemRv = Utils.findRequiredViewAsType(source, R.id.home_msg_system_rv, "field 'homeMsgSystemRv'", RecyclerView.class);
    // Type-checked as SmartRefreshLayout, so a layout using another class for this id fails here.
    target.homeMsgSystemRf = Utils.findRequiredViewAsType(source, R.id.home_msg_system_rf, "field 'homeMsgSystemRf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeMsgSystem target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.homeMsgSystemRv = null;
    target.homeMsgSystemRf = null;

    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
