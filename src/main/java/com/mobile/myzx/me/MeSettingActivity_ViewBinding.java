/*
 * Connects MeSettingActivity to its layout for ButterKnife. The constructor looks up each view by
 * id, stores it in the activity's fields, and attaches a debouncing listener that forwards clicks
 * to target.onClick, where the id decides the action. Each clickable view is also kept in a
 * private field so unbind can detach its listener later. unbind nulls the activity fields and the
 * listeners, and it can run once per binding.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class MeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private MeSettingActivity target;

  /**
   * These views are used only to remove their click listeners in unbind. rl_setting_updata has no
   * activity field, so updataClick is the only reference to it here.
   */
  private View liftImageClick;
  private View updataClick;
  private View updatePhoneClick;
  private View privacyPolicyClick;
  private View serviceClick;
  private View cleanClick;
  private View logoutClick;

  public MeSettingActivity_ViewBinding(MeSettingActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent. A
    // layout that lacks any of these views therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageClick = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then passes the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // head_text has no click handler, so it is looked up and cast in one call.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_setting_update_phone, "field 'meSettingUpdatePhone' and method 'onClick'");
    target.meSettingUpdatePhone = Utils.castView(view, R.id.me_setting_update_phone, "field 'meSettingUpdatePhone'", RelativeLayout.class);
    updatePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_privacy_policy, "field 'meSettingPrivacyPolicy' and method 'onClick'");
    target.meSettingPrivacyPolicy = Utils.castView(view, R.id.me_setting_privacy_policy, "field 'meSettingPrivacyPolicy'", RelativeLayout.class);
    privacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_service, "field 'meSettingService' and method 'onClick'");
    target.meSettingService = Utils.castView(view, R.id.me_setting_service, "field 'meSettingService'", RelativeLayout.class);
    serviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meSettingVersionText = Utils.findRequiredViewAsType(source, R.id.me_setting_version_text, "field 'meSettingVersionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_setting_clean, "field 'meSettingClean' and method 'onClick'");
    target.meSettingClean = Utils.castView(view, R.id.me_setting_clean, "field 'meSettingClean'", RelativeLayout.class);
    cleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_logout, "field 'meSettingLogout' and method 'onClick'");
    target.meSettingLogout = Utils.castView(view, R.id.me_setting_logout, "field 'meSettingLogout'", TextView.class);
    logoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meSettingClearText = Utils.findRequiredViewAsType(source, R.id.me_setting_clear_text, "field 'meSettingClearText'", TextView.class);
      // Bound for its click only; the activity declares no field for this view, so onClick matches
      // it by id.
      view = Utils.findRequiredView(source, R.id.rl_setting_updata, "method 'onClick'");
      updataClick=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
  }

  @Override
  public void unbind() {
    MeSettingActivity target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.meSettingUpdatePhone = null;
    target.meSettingPrivacyPolicy = null;
    target.meSettingService = null;
    target.meSettingVersionText = null;
    target.meSettingClean = null;
    target.meSettingLogout = null;
    target.meSettingClearText = null;

    // Listeners are removed so these views no longer call into the released activity.
    liftImageClick.setOnClickListener(null);
    liftImageClick = null;
    updatePhoneClick.setOnClickListener(null);
    updatePhoneClick = null;
    privacyPolicyClick.setOnClickListener(null);
    privacyPolicyClick = null;
    serviceClick.setOnClickListener(null);
    serviceClick = null;
    cleanClick.setOnClickListener(null);
    cleanClick = null;
    logoutClick.setOnClickListener(null);
    logoutClick = null;
      updataClick.setOnClickListener(null);
      updataClick = null;
  }
}
