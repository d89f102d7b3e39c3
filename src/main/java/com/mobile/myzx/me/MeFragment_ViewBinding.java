/*
 * Wires a MeFragment to its layout. The constructor looks up the avatar and name views into the
 * fragment's fields. It then attaches a debouncing click listener to ten button views, and each
 * one passes the clicked view to the fragment's onViewClicked, so that method must tell the
 * buttons apart by id. The button views are kept in private fields only so unbind can detach their
 * listeners. unbind works once: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private MeFragment target;

  /**
   * Held so unbind can remove this button's listener; each button field below serves the same
   * purpose.
   */
  private View buttonMeProfileView;

  private View buttonMeSettingsView;

  private View buttonMeInquiryRecordsView;

  private View buttonMeOrdersView;

  private View buttonMePatientsView;

  private View buttonMeAddressView;

  private View buttonMeFollowingDoctorsView;

  private View buttonMeVisitedDoctorsView;

  private View buttonMeFavoritesView;

  private View buttonMeWatchHistoryView;

  /**
   * source must be the inflated fragment view holding every id used here. ButterKnife's
   * findRequiredView throws IllegalStateException, naming the field or method, when an id is
   * absent, so a layout that drops any of these views fails at bind time rather than on click.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's type, so the avatar view must be a
    // CircleImageView or binding fails.
    target.imageUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageUserAvatar, "field 'imageUserAvatar'", CircleImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonMeProfile, "method 'onViewClicked'");
    buttonMeProfileView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, which guards against a double tap firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeSettings, "method 'onViewClicked'");
    buttonMeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeInquiryRecords, "method 'onViewClicked'");
    buttonMeInquiryRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeOrders, "method 'onViewClicked'");
    buttonMeOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMePatients, "method 'onViewClicked'");
    buttonMePatientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeAddress, "method 'onViewClicked'");
    buttonMeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeFollowingDoctors, "method 'onViewClicked'");
    buttonMeFollowingDoctorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeVisitedDoctors, "method 'onViewClicked'");
    buttonMeVisitedDoctorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeFavorites, "method 'onViewClicked'");
    buttonMeFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMeWatchHistory, "method 'onViewClicked'");
    buttonMeWatchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first, before the fragment's view fields are
    // released.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUserAvatar = null;
    target.textUserName = null;

    // Removing the listener drops the anonymous listener, which holds the fragment, from a view
    // that may outlive this binding.
    buttonMeProfileView.setOnClickListener(null);
    buttonMeProfileView = null;
    buttonMeSettingsView.setOnClickListener(null);
    buttonMeSettingsView = null;
    buttonMeInquiryRecordsView.setOnClickListener(null);
    buttonMeInquiryRecordsView = null;
    buttonMeOrdersView.setOnClickListener(null);
    buttonMeOrdersView = null;
    buttonMePatientsView.setOnClickListener(null);
    buttonMePatientsView = null;
    buttonMeAddressView.setOnClickListener(null);
    buttonMeAddressView = null;
    buttonMeFollowingDoctorsView.setOnClickListener(null);
    buttonMeFollowingDoctorsView = null;
    buttonMeVisitedDoctorsView.setOnClickListener(null);
    buttonMeVisitedDoctorsView = null;
    buttonMeFavoritesView.setOnClickListener(null);
    buttonMeFavoritesView = null;
    buttonMeWatchHistoryView.setOnClickListener(null);
    buttonMeWatchHistoryView = null;
  }
}
