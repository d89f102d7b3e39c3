/*
 * Binds the six message-center views into a HomeMessage and routes clicks on four of them to its
 * onClick. It keeps those four views so unbind can detach their listeners. The red-dot view is
 * bound as a plain View with no type check. unbind clears all bound fields and listeners and
 * throws if it is called a second time.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class HomeMessage_ViewBinding implements Unbinder {
  private HomeMessage target;

  private View view7f0a02e9;

  private View view7f0a01c9;

  private View view7f0a0209;

  private View view7f0a0208;

  public HomeMessage_ViewBinding(HomeMessage target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMessage_ViewBinding(final HomeMessage target, View source) {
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
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'headRightText' and method 'onClick'");
    target.headRightText = Utils.castView(view, R.id.head_right_text, "field 'headRightText'", TextView.class);
    view7f0a01c9 = view;
    // Each listener forwards to the same onClick. The debouncing base class lets through one click
    // per frame across all these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Without a class argument, findRequiredView accepts any view type, which matches the plain
    // View field.
    target.homeMsgSystemRedview = Utils.findRequiredView(source, R.id.home_msg_system_redview, "field 'homeMsgSystemRedview'");
    view = Utils.findRequiredView(source, R.id.home_msg_system, "field 'homeMsgSystem' and method 'onClick'");
    target.homeMsgSystem = Utils.castView(view, R.id.home_msg_system, "field 'homeMsgSystem'", RelativeLayout.class);
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_msg_service, "field 'homeMsgService' and method 'onClick'");
    target.homeMsgService = Utils.castView(view, R.id.home_msg_service, "field 'homeMsgService'", RelativeLayout.class);
    view7f0a0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMessage target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.headRightText = null;
    target.homeMsgSystemRedview = null;
    target.homeMsgSystem = null;
    target.homeMsgService = null;

    // Removing the listeners releases the reference to the activity that each one holds through
    // the captured target.
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
  }
}
