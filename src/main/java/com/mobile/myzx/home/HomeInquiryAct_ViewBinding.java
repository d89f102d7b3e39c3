/*
 * Wires the views of an inquiry screen into a HomeInquiryAct. The constructor looks up each
 * required view under the given root, checks it against its field type and stores it on the
 * target. It also hooks three clickable views to the activity's single onClick. unbind reverses
 * this by nulling every assigned field and detaching the three listeners, and it may run only once
 * per binding.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.mobile.myzx.help.AccountTxtView;

public class HomeInquiryAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HomeInquiryAct target;

  /**
   * Kept only so unbind can remove the click listener from the lift_image view; the next two
   * fields do the same for the select and submit views.
   */
  private View view7f0a02e9;

  private View view7f0a01f8;

  private View view7f0a01f0;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found; the
   * content must already be set when this runs.
   */
  public HomeInquiryAct_ViewBinding(HomeInquiryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeInquiryAct_ViewBinding(final HomeInquiryAct target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws with the field and method named
    // in the message, so a missing view breaks binding at once rather than later.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    view7f0a02e9 = view;
    // DebouncingOnClickListener lets through one click per frame, so a quick double tap calls
    // onClick once. All three clickable views share target.onClick, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together; a view of the wrong
    // class is reported with the field name instead of failing later with a bare
    // ClassCastException.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.homeInquiryContent = Utils.findRequiredViewAsType(source, R.id.home_inquiry_content, "field 'homeInquiryContent'", EditText.class);
    target.homeInquiryRv = Utils.findRequiredViewAsType(source, R.id.home_inquiry_rv, "field 'homeInquiryRv'", RecyclerView.class);
    target.homeInquirySeeDoctor = Utils.findRequiredViewAsType(source, R.id.home_inquiry_see_doctor, "field 'homeInquirySeeDoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_inquiry_select, "field 'homeInquirySelect' and method 'onClick'");
    target.homeInquirySelect = Utils.castView(view, R.id.home_inquiry_select, "field 'homeInquirySelect'", TextView.class);
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeInquiryMoney = Utils.findRequiredViewAsType(source, R.id.home_inquiry_money, "field 'homeInquiryMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_inquiry_btn, "field 'homeInquiryRbBtn' and method 'onClick'");
    target.homeInquiryRbBtn = Utils.castView(view, R.id.home_inquiry_btn, "field 'homeInquiryRbBtn'", TextView.class);
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // AccountTxtView is a project view class, so binding fails if the layout uses a different type
    // for this id.
    target.homeInquiryPhone = Utils.findRequiredViewAsType(source, R.id.home_inquiry_phone, "field 'homeInquiryPhone'", AccountTxtView.class);
    target.homeInquiryPhoneLayout = Utils.findRequiredViewAsType(source, R.id.home_inquiry_phone_layout, "field 'homeInquiryPhoneLayout'", LinearLayout.class);
    target.homeInquiryPriceRv = Utils.findRequiredViewAsType(source, R.id.home_inquiry_price_rv, "field 'homeInquiryPriceRv'", RecyclerView.class);
    target.homeInquiryTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_inquiry_title_layout, "field 'homeInquiryTitleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeInquiryAct target = this.target;
    // The first call clears target, so a repeated unbind throws here instead of touching views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.liftImage = null;
    target.headText = null;
    target.homeInquiryContent = null;
    target.homeInquiryRv = null;
    target.homeInquirySeeDoctor = null;
    target.homeInquirySelect = null;
    target.homeInquiryMoney = null;
    target.homeInquiryRbBtn = null;
    target.homeInquiryPhone = null;
    target.homeInquiryPhoneLayout = null;
    target.homeInquiryPriceRv = null;
    target.homeInquiryTitleLayout = null;

    // Detaching the listeners removes the anonymous listeners' hold on the activity through the
    // captured target.
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
  }
}
