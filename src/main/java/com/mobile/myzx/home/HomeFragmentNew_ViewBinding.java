/*
 * Connects HomeFragmentNew's four view fields and its onClick handler to the views under a given
 * root, and undoes that on unbind. The constructor looks up each id in source through
 * Utils.findRequired* calls, whose string argument names the field or method in the error raised
 * when an id is missing. Every clickable view is kept in its own field so that unbind can later
 * remove its listener. Each listener is a DebouncingOnClickListener that passes the tapped view to
 * target.onClick, which switches on its id.
 */
package com.mobile.myzx.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private HomeFragmentNew target;

  /**
   * There is one field per clickable view, kept only so unbind can detach that view's listener.
   * This one holds buttonHomeSearch.
   */
  private View view7f090329;

  private View view7f090083;

  private View view7f090072;

  private View view7f09008a;

  private View view7f090081;

  private View view7f090328;

  private View view7f090326;

  private View view7f090324;

  private View view7f0900fe;

  private View view7f090089;

  private View view7f090087;

  private View view7f090078;

  /**
   * source must contain the four field views and all twelve button ids; a missing id makes the
   * constructor fail before any later lookup runs.
   */
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // Field views are assigned straight into the fragment. The class argument checks that the view
    // found has the expected type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listVideos = Utils.findRequiredViewAsType(source, R.id.list, "field 'listVideos'", RecyclerView.class);
    // The local variable view is reused for each button: the button is found, stored in its own
    // field, then given a listener. The debouncing listener drops rapid repeat taps before they
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.buttonHomeSearch, "method 'onClick'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeNewMessage, "method 'onClick'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCertifiedMedicalInstitution, "method 'onClick'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeQuickInquiry, "method 'onClick'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeFindDoctor, "method 'onClick'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeSubsequentVisit, "method 'onClick'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeVideoInquiry, "method 'onClick'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeTellInquiry, "method 'onClick'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeAppointment, "method 'onClick'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomePsychologicalCounselling, "method 'onClick'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeHealthyCheckup, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonHomeDoctorsMore, "method 'onClick'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so a later call fails at the check above
    // rather than partway through.
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.refreshLayout = null;
    target.listVideos = null;

    // Each listener is removed before its field is set to null, because the field is the only
    // reference kept to that view.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
