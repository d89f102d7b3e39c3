/*
 * Binds MeUserMsg's views for ButterKnife. Four clickable views get their activity field and a
 * debouncing listener that forwards to target.onClick; head_text and me_user_des_phone are only
 * looked up and cast. unbind clears the six activity fields, then detaches and drops the four
 * listeners, and a repeated call throws.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeUserMsg_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as released.
   */
  private MeUserMsg target;

  /**
   * Kept so unbind can remove each click listener after the activity fields are cleared.
   */
  private View liftImageClick;
  private View headRightTextClick;
  private View userDesIconClick;
  private View userDesNameClick;

  public MeUserMsg_ViewBinding(MeUserMsg target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public MeUserMsg_ViewBinding(final MeUserMsg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a missing view fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageClick = view;
    // Clicks that arrive before the previous one has been handled are dropped; the rest go to
    // onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'headRightText' and method 'onClick'");
    target.headRightText = Utils.castView(view, R.id.head_right_text, "field 'headRightText'", TextView.class);
    headRightTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_user_des_icon, "field 'meUserDesIcon' and method 'onClick'");
    target.meUserDesIcon = Utils.castView(view, R.id.me_user_des_icon, "field 'meUserDesIcon'", CircleImageView.class);
    userDesIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_user_des_name, "field 'meUserDesName' and method 'onClick'");
    target.meUserDesName = Utils.castView(view, R.id.me_user_des_name, "field 'meUserDesName'", TextView.class);
    userDesNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone row is not clickable, so it is looked up and cast in one call.
    target.meUserDesPhone = Utils.findRequiredViewAsType(source, R.id.me_user_des_phone, "field 'meUserDesPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MeUserMsg target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.headRightText = null;
    target.meUserDesIcon = null;
    target.meUserDesName = null;
    target.meUserDesPhone = null;

    // Detaching the listeners stops these views from calling into the released activity.
    liftImageClick.setOnClickListener(null);
    liftImageClick = null;
    headRightTextClick.setOnClickListener(null);
    headRightTextClick = null;
    userDesIconClick.setOnClickListener(null);
    userDesIconClick = null;
    userDesNameClick.setOnClickListener(null);
    userDesNameClick = null;
  }
}
