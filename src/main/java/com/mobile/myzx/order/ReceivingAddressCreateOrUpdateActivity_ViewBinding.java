/*
 * Connects ReceivingAddressCreateOrUpdateActivity to its layout by assigning seven view fields and
 * routing clicks on four views to the activity's onClick. The default checkbox and the confirm
 * button are both fields and click targets, so each is found once and then cast to its field type.
 * The back image and the region button only receive clicks. The four click views are held so that
 * unbind can detach their listeners after nulling the fields.
 */
package com.mobile.myzx.order;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class ReceivingAddressCreateOrUpdateActivity_ViewBinding implements Unbinder {
  private ReceivingAddressCreateOrUpdateActivity target;

  private View view7f0a00f5;

  private View view7f0a00ad;

  private View view7f0a02e9;

  private View view7f0a00cb;

  public ReceivingAddressCreateOrUpdateActivity_ViewBinding(
      ReceivingAddressCreateOrUpdateActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressCreateOrUpdateActivity_ViewBinding(
      final ReceivingAddressCreateOrUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.editDetailAddress, "field 'editDetailAddress'", EditText.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.editUserName, "field 'editUserName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkedDefault, "field 'checkedDefault' and method 'onClick'");
    // The field is typed as the Checkable interface rather than a concrete widget, so any view in
    // the layout that implements it can fill it.
    target.checkedDefault = Utils.castView(view, R.id.checkedDefault, "field 'checkedDefault'", Checkable.class);
    view7f0a00f5 = view;
    // Each of the four listeners is a ButterKnife debouncing wrapper that passes the clicked view
    // to onClick, where the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onClick'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", TextView.class);
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lift_image, "method 'onClick'");
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSelectAddress, "method 'onClick'");
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingAddressCreateOrUpdateActivity target = this.target;
    // Clearing target first makes a second unbind throw, since the fields and listeners are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.textAddress = null;
    target.editDetailAddress = null;
    target.editUserName = null;
    target.editPhone = null;
    target.checkedDefault = null;
    target.buttonConfirm = null;

    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
  }
}
