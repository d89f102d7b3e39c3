/*
 * Binds the login screen's widgets from a root view into a LoginActivity's fields, and sends
 * clicks on four of them to the activity's onClick through debounced listeners. The constructor
 * must run after the activity's layout is in place, because each lookup is required and fails when
 * its ID is missing. unbind reverses this: it nulls the target's fields and detaches the
 * listeners. It may be called once, and a second call throws.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.mobile.myzx.help.AccountTxtView;
import com.mobile.myzx.help.VerifyCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The four click targets are kept apart from the target's fields so that unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View liftImageView;
  private View loginFuwuView;
  private View loginYinsiView;
  private View loginBtnLayoutView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each ID is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports this description in its error if the ID is absent, and castView
    // then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", AccountTxtView.class);
    // loginBtn gets no listener here; clicks on the login button area reach onClick through
    // loginBtnLayout below.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_fuwu, "field 'loginFuwu' and method 'onClick'");
    target.loginFuwu = Utils.castView(view, R.id.login_fuwu, "field 'loginFuwu'", TextView.class);
    loginFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yinsi, "field 'loginYinsi' and method 'onClick'");
    target.loginYinsi = Utils.castView(view, R.id.login_yinsi, "field 'loginYinsi'", TextView.class);
    loginYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.editLayoutView = Utils.findRequiredView(source, R.id.edit_layout_view, "field 'editLayoutView'");
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", TextView.class);
    target.loginCodeErrorLayout = Utils.findRequiredView(source, R.id.login_code_errorLayout, "field 'loginCodeErrorLayout'");
    target.loginLoadingImg = Utils.findRequiredViewAsType(source, R.id.login_loading_img, "field 'loginLoadingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn_layout, "field 'loginBtnLayout' and method 'onClick'");
    // No cast is needed because the field takes a plain View, so the found view is assigned as it
    // is.
    target.loginBtnLayout = view;
    loginBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buttonBackground = Utils.findRequiredViewAsType(source, R.id.buttonBackground, "field 'buttonBackground'", TextView.class);
    target.buttonShadow = Utils.findRequiredView(source, R.id.buttonShadow, "field 'buttonShadow'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.edUsername = null;
    target.loginBtn = null;
    target.loginText = null;
    target.loginCheck = null;
    target.loginFuwu = null;
    target.loginYinsi = null;
    target.verifyCodeView = null;
    target.editLayout = null;
    target.editLayoutView = null;
    target.loginCode = null;
    target.loginCodeErrorLayout = null;
    target.loginLoadingImg = null;
    target.loginBtnLayout = null;
    target.buttonBackground = null;
    target.buttonShadow = null;

    // Listeners are removed through the saved references because the target's matching fields were
    // nulled above.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    loginFuwuView.setOnClickListener(null);
    loginFuwuView = null;
    loginYinsiView.setOnClickListener(null);
    loginYinsiView = null;
    loginBtnLayoutView.setOnClickListener(null);
    loginBtnLayoutView = null;
  }
}
