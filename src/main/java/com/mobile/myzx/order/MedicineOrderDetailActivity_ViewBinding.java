/*
 * Binds the medicine order detail screen's views to the activity's fields by looking each one up
 * by resource id in a root view. It also puts a debounced click handler on the lift_image view
 * that forwards to the activity's onClick. The one-argument constructor uses the window's decor
 * view as that root. unbind() reverses every step, nulling the fields and detaching the listener,
 * and it works only once: a second call throws IllegalStateException.
 */
package com.mobile.myzx.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MedicineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); once it is null, the bindings count as cleared.
   */
  private MedicineOrderDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view later.
   */
  private View view7f0a02e9;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * lookups below find nothing and throw.
   */
  public MedicineOrderDetailActivity_ViewBinding(MedicineOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineOrderDetailActivity_ViewBinding(final MedicineOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageStatusLeft = Utils.findRequiredViewAsType(source, R.id.imageStatusLeft, "field 'imageStatusLeft'", ImageView.class);
    target.imageStatusRight = Utils.findRequiredViewAsType(source, R.id.imageStatusRight, "field 'imageStatusRight'", ImageView.class);
    target.textExpressNo = Utils.findRequiredViewAsType(source, R.id.textExpressNo, "field 'textExpressNo'", TextView.class);
    target.textMedicineNo = Utils.findRequiredViewAsType(source, R.id.textMedicineNo, "field 'textMedicineNo'", TextView.class);
    target.textDateTime = Utils.findRequiredViewAsType(source, R.id.textDateTime, "field 'textDateTime'", TextView.class);
    target.textPatientInfo = Utils.findRequiredViewAsType(source, R.id.textPatientInfo, "field 'textPatientInfo'", TextView.class);
    target.textDrug = Utils.findRequiredViewAsType(source, R.id.textDrug, "field 'textDrug'", TextView.class);
    target.textMedicalFee = Utils.findRequiredViewAsType(source, R.id.textMedicalFee, "field 'textMedicalFee'", TextView.class);
    target.textConsultationFee = Utils.findRequiredViewAsType(source, R.id.textConsultationFee, "field 'textConsultationFee'", TextView.class);
    target.textProcessFee = Utils.findRequiredViewAsType(source, R.id.textProcessFee, "field 'textProcessFee'", TextView.class);
    target.textExpressFee = Utils.findRequiredViewAsType(source, R.id.textExpressFee, "field 'textExpressFee'", TextView.class);
    target.textOrderTotal = Utils.findRequiredViewAsType(source, R.id.textOrderTotal, "field 'textOrderTotal'", TextView.class);
    target.textOrderDiscount = Utils.findRequiredViewAsType(source, R.id.textOrderDiscount, "field 'textOrderDiscount'", TextView.class);
    target.textOrderAmount = Utils.findRequiredViewAsType(source, R.id.textOrderAmount, "field 'textOrderAmount'", TextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textOrderActualAmount = Utils.findRequiredViewAsType(source, R.id.textOrderActualAmount, "field 'textOrderActualAmount'", TextView.class);
    // Fields typed as plain View use findRequiredView, which checks only that the id exists and
    // does no cast.
    target.layoutStatus = Utils.findRequiredView(source, R.id.layoutStatus, "field 'layoutStatus'");
    target.layoutAddressConfirm = Utils.findRequiredView(source, R.id.layoutAddressConfirm, "field 'layoutAddressConfirm'");
    target.layoutAddress = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress'");
    target.layoutBottom = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.textUserNameConfirm = Utils.findRequiredViewAsType(source, R.id.textUserNameConfirm, "field 'textUserNameConfirm'", TextView.class);
    target.textPhoneConfirm = Utils.findRequiredViewAsType(source, R.id.textPhoneConfirm, "field 'textPhoneConfirm'", TextView.class);
    target.textAddressConfirm = Utils.findRequiredViewAsType(source, R.id.textAddressConfirm, "field 'textAddressConfirm'", TextView.class);
    target.textDetailAddressConfirm = Utils.findRequiredViewAsType(source, R.id.textDetailAddressConfirm, "field 'textDetailAddressConfirm'", TextView.class);
    target.buttonEditReceivingAddress = Utils.findRequiredView(source, R.id.buttonEditReceivingAddress, "field 'buttonEditReceivingAddress'");
    target.buttonOrderPayment = Utils.findRequiredView(source, R.id.buttonOrderPayment, "field 'buttonOrderPayment'");
    target.layoutOrderDiscount = Utils.findRequiredView(source, R.id.layoutOrderDiscount, "field 'layoutOrderDiscount'");
    // This view is looked up only to attach the click handler and is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.lift_image, "method 'onClick'");
    view7f0a02e9 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any other work, so a repeated unbind() finds null and
    // throws instead of clearing twice.
    MedicineOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.refreshLayout = null;
    target.imageStatusLeft = null;
    target.imageStatusRight = null;
    target.textExpressNo = null;
    target.textMedicineNo = null;
    target.textDateTime = null;
    target.textPatientInfo = null;
    target.textDrug = null;
    target.textMedicalFee = null;
    target.textConsultationFee = null;
    target.textProcessFee = null;
    target.textExpressFee = null;
    target.textOrderTotal = null;
    target.textOrderDiscount = null;
    target.textOrderAmount = null;
    target.textUserName = null;
    target.textPhone = null;
    target.textAddress = null;
    target.textOrderActualAmount = null;
    target.layoutStatus = null;
    target.layoutAddressConfirm = null;
    target.layoutAddress = null;
    target.layoutBottom = null;
    target.textUserNameConfirm = null;
    target.textPhoneConfirm = null;
    target.textAddressConfirm = null;
    target.textDetailAddressConfirm = null;
    target.buttonEditReceivingAddress = null;
    target.buttonOrderPayment = null;
    target.layoutOrderDiscount = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
