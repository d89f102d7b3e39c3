/*
 * Binds the update-phone screen's views to an MSUpdatePhone instance and routes four of its
 * clickable views to that instance's onClick(View). Construction looks up every view by id, casts
 * it to the declared field type and assigns it straight into the target's fields. The four
 * clickable views are also kept here so unbind() can detach their listeners. unbind() must run at
 * most once: it clears the target's view fields and these listeners, and a second call fails.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.mobile.myzx.help.AccountTxtView;

public class MSUpdatePhone_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value means the bindings are gone and
   * acts as the guard against unbinding twice.
   */
  private MSUpdatePhone target;

  /**
   * These four fields keep the views whose click listeners are installed, so unbind() can remove
   * those listeners.
   */
  private View liftImageView;
  private View msUdpateBtnView;
  private View msUpdateCodeBtnView;
  private View msUpdateBtnView;

  /**
   * Uses the activity's decor view as the search root, so every id must exist somewhere in the
   * activity's window.
   */
  public MSUpdatePhone_ViewBinding(MSUpdatePhone target) {
    this(target, target.getWindow().getDecorView());
  }

  public MSUpdatePhone_ViewBinding(final MSUpdatePhone target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing. The description
    // string names the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // Each of the four listeners forwards to the same target.onClick(View), which tells the
    // buttons apart by the view passed in. The debouncing listener drops repeated clicks arriving
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.msUdpatePhone = Utils.findRequiredViewAsType(source, R.id.ms_udpate_phone, "field 'msUdpatePhone'", TextView.class);
    target.msUdpateCode = Utils.findRequiredViewAsType(source, R.id.ms_udpate_code, "field 'msUdpateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ms_udpate_btn, "field 'msUdpateBtn' and method 'onClick'");
    target.msUdpateBtn = Utils.castView(view, R.id.ms_udpate_btn, "field 'msUdpateBtn'", TextView.class);
    msUdpateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.msUpdatePhone = Utils.findRequiredViewAsType(source, R.id.ms_update_phone, "field 'msUpdatePhone'", AccountTxtView.class);
    view = Utils.findRequiredView(source, R.id.ms_update_code_btn, "field 'msUpdateCodeBtn' and method 'onClick'");
    target.msUpdateCodeBtn = Utils.castView(view, R.id.ms_update_code_btn, "field 'msUpdateCodeBtn'", TextView.class);
    msUpdateCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.msUpdatePhoneView = Utils.findRequiredView(source, R.id.ms_update_phone_view, "field 'msUpdatePhoneView'");
    target.msUpdateCode = Utils.findRequiredViewAsType(source, R.id.ms_update_code, "field 'msUpdateCode'", EditText.class);
    target.msUpdateCodeView = Utils.findRequiredView(source, R.id.ms_update_code_view, "field 'msUpdateCodeView'");
    view = Utils.findRequiredView(source, R.id.ms_update_btn, "field 'msUpdateBtn' and method 'onClick'");
    target.msUpdateBtn = Utils.castView(view, R.id.ms_update_btn, "field 'msUpdateBtn'", TextView.class);
    msUpdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MSUpdatePhone target = this.target;
    // A second unbind() lands here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.msUdpatePhone = null;
    target.msUdpateCode = null;
    target.msUdpateBtn = null;
    target.layout1 = null;
    target.layout2 = null;
    target.msUpdatePhone = null;
    target.msUpdateCodeBtn = null;
    target.msUpdatePhoneView = null;
    target.msUpdateCode = null;
    target.msUpdateCodeView = null;
    target.msUpdateBtn = null;

    // Clearing each listener drops the anonymous inner classes that hold the activity, so the
    // views no longer keep the target reachable.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    msUdpateBtnView.setOnClickListener(null);
    msUdpateBtnView = null;
    msUpdateCodeBtnView.setOnClickListener(null);
    msUpdateCodeBtnView = null;
    msUpdateBtnView.setOnClickListener(null);
    msUpdateBtnView = null;
  }
}
