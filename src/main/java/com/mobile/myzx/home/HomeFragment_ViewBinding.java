/*
 * Looks up every view HomeFragment uses in the given root view, stores each one in the fragment's
 * field, and attaches a debouncing click listener to eighteen views. Every listener forwards to
 * the fragment's single onClick, so onClick has to tell the views apart by id. Five of the
 * clickable views, the four search filter rows and home_keshi_more, are kept only in this binding
 * and have no field on the fragment. The constructor throws as soon as a required id is missing
 * from the layout or has the wrong type. unbind() undoes the whole binding and may run only once.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFragment's views and sends the clicks of its entries, filters and departments to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private HomeFragment target;

  /**
   * These hold every view that got a listener, so unbind() can detach the listeners. Each listener
   * captures target, so a view still holding one keeps the fragment reachable.
   */
  private View homeMsgLayoutView;
  private View homeSearchLlAddressView;
  private View homeSearchLlDepartmentView;
  private View homeSearchLlScreeningView;
  private View homeSearchLlSortingView;
  private View homeKeshiNeikeView;
  private View homeKeshiGukeView;
  private View homeKeshiPifukeView;
  private View homeKeshiErkeView;
  private View homeKeshiKouqiangView;
  private View homeKeshiYankeView;
  private View homeKeshiFuchankeView;
  private View homeKeshiMoreView;
  private View homeKeshiMoveView;
  private View homeSearchLayoutView;
  private View homeTextLayoutView;
  private View homeCallLayoutView;
  private View homedoctorLayoutView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view is not of
    // the given class. The quoted description only feeds that exception message.
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    target.meRefresh = Utils.findRequiredViewAsType(source, R.id.me_refresh, "field 'meRefresh'", SmartRefreshLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.homeMsgImg = Utils.findRequiredViewAsType(source, R.id.home_msg_img, "field 'homeMsgImg'", ImageView.class);
    target.foldLayout = Utils.findRequiredViewAsType(source, R.id.fold_layout, "field 'foldLayout'", LinearLayout.class);
    // Finding and casting are two separate steps here because the uncast view is also needed for
    // the listener and for the stored reference that unbind() clears.
    view = Utils.findRequiredView(source, R.id.home_text_layout, "field 'homeTextLayout' and method 'onClick'");
    target.homeTextLayout = Utils.castView(view, R.id.home_text_layout, "field 'homeTextLayout'", LinearLayout.class);
    homeTextLayoutView = view;
    // ButterKnife's debouncer drops a click that arrives before the main thread has run the
    // re-enable step posted after the previous click. This applies across all debounced views, so
    // two quick taps are not both delivered to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_call_layout, "field 'homeCallLayout' and method 'onClick'");
    target.homeCallLayout = Utils.castView(view, R.id.home_call_layout, "field 'homeCallLayout'", LinearLayout.class);
    homeCallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four TextViews are only the filter labels. The clickable areas around them are the
    // home_search_ll_* containers, which are bound further down without fields.
    target.homeHeadRdAddress = Utils.findRequiredViewAsType(source, R.id.home_search_rd_address, "field 'homeHeadRdAddress'", TextView.class);
    target.homeHeadRdDepartment = Utils.findRequiredViewAsType(source, R.id.home_search_rd_department, "field 'homeHeadRdDepartment'", TextView.class);
    target.homeHeadRdScreening = Utils.findRequiredViewAsType(source, R.id.home_search_rd_screening, "field 'homeHeadRdScreening'", TextView.class);
    target.homeHeadRdSorting = Utils.findRequiredViewAsType(source, R.id.home_search_rd_sorting, "field 'homeHeadRdSorting'", TextView.class);
    target.homeHeadRg = Utils.findRequiredViewAsType(source, R.id.home_head_rg, "field 'homeHeadRg'", RadioGroup.class);
    // The id home_search_layout lands in the field homeHeadLayout. The names differ, so search by
    // id when changing the layout.
    view = Utils.findRequiredView(source, R.id.home_search_layout, "field 'homeHeadLayout' and method 'onClick'");
    target.homeHeadLayout = Utils.castView(view, R.id.home_search_layout, "field 'homeHeadLayout'", LinearLayout.class);
    homeSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homedoctor_layout, "field 'homedoctorLayout' and method 'onClick'");
    target.homedoctorLayout = Utils.castView(view, R.id.homedoctor_layout, "field 'homedoctorLayout'", LinearLayout.class);
    homedoctorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_msg_layout, "field 'homeMsgLayout' and method 'onClick'");
    target.homeMsgLayout = Utils.castView(view, R.id.home_msg_layout, "field 'homeMsgLayout'", LinearLayout.class);
    homeMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The department entries from here down are cast to LinearLayout, except home_keshi_move. A
    // layout change to any of them must keep the view class in line with its field type, or the
    // cast throws.
    view = Utils.findRequiredView(source, R.id.home_keshi_neike, "field 'homeKeshiNeike' and method 'onClick'");
    target.homeKeshiNeike = Utils.castView(view, R.id.home_keshi_neike, "field 'homeKeshiNeike'", LinearLayout.class);
    homeKeshiNeikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_guke, "field 'homeKeshiGuke' and method 'onClick'");
    target.homeKeshiGuke = Utils.castView(view, R.id.home_keshi_guke, "field 'homeKeshiGuke'", LinearLayout.class);
    homeKeshiGukeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_pifuke, "field 'homeKeshiPifuke' and method 'onClick'");
    target.homeKeshiPifuke = Utils.castView(view, R.id.home_keshi_pifuke, "field 'homeKeshiPifuke'", LinearLayout.class);
    homeKeshiPifukeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_erke, "field 'homeKeshiErke' and method 'onClick'");
    target.homeKeshiErke = Utils.castView(view, R.id.home_keshi_erke, "field 'homeKeshiErke'", LinearLayout.class);
    homeKeshiErkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_kouqiang, "field 'homeKeshiKouqiang' and method 'onClick'");
    target.homeKeshiKouqiang = Utils.castView(view, R.id.home_keshi_kouqiang, "field 'homeKeshiKouqiang'", LinearLayout.class);
    homeKeshiKouqiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_yanke, "field 'homeKeshiYanke' and method 'onClick'");
    target.homeKeshiYanke = Utils.castView(view, R.id.home_keshi_yanke, "field 'homeKeshiYanke'", LinearLayout.class);
    homeKeshiYankeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_fuchanke, "field 'homeKeshiFuchanke' and method 'onClick'");
    target.homeKeshiFuchanke = Utils.castView(view, R.id.home_keshi_fuchanke, "field 'homeKeshiFuchanke'", LinearLayout.class);
    homeKeshiFuchankeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This entry is cast to TextView, unlike the LinearLayout entries above it.
    view = Utils.findRequiredView(source, R.id.home_keshi_move, "field 'homeKeshiMove' and method 'onClick'");
    target.homeKeshiMove = Utils.castView(view, R.id.home_keshi_move, "field 'homeKeshiMove'", TextView.class);
    homeKeshiMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for their clicks. The fragment gets no field for them,
    // and only the reference kept here allows the listener to be removed later.
    view = Utils.findRequiredView(source, R.id.home_search_ll_address, "method 'onClick'");
    homeSearchLlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_ll_department, "method 'onClick'");
    homeSearchLlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_ll_screening, "method 'onClick'");
    homeSearchLlScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_ll_sorting, "method 'onClick'");
    homeSearchLlSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_more, "method 'onClick'");
    homeKeshiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once the fragment's views are no longer in use. A second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call fails at the check above
    // instead of clearing things twice.
    this.target = null;

    // Nulls every field the constructor filled, so the fragment holds no views from the destroyed
    // layout.
    target.homeRv = null;
    target.meRefresh = null;
    target.appBar = null;
    target.homeMsgImg = null;
    target.foldLayout = null;
    target.homeTextLayout = null;
    target.homeCallLayout = null;
    target.homeHeadRdAddress = null;
    target.homeHeadRdDepartment = null;
    target.homeHeadRdScreening = null;
    target.homeHeadRdSorting = null;
    target.homeHeadRg = null;
    target.homeHeadLayout = null;
    target.homedoctorLayout = null;
    target.homeMsgLayout = null;
    target.homeKeshiNeike = null;
    target.homeKeshiGuke = null;
    target.homeKeshiPifuke = null;
    target.homeKeshiErke = null;
    target.homeKeshiKouqiang = null;
    target.homeKeshiYanke = null;
    target.homeKeshiFuchanke = null;
    target.homeKeshiMove = null;

    // Each stored view is non-null at this point, because the constructor either set all eighteen
    // or threw. Detaching the listener drops the views' references back to the fragment.
    homeMsgLayoutView.setOnClickListener(null);
    homeMsgLayoutView = null;
    homeSearchLlAddressView.setOnClickListener(null);
    homeSearchLlAddressView = null;
    homeSearchLlDepartmentView.setOnClickListener(null);
    homeSearchLlDepartmentView = null;
    homeSearchLlScreeningView.setOnClickListener(null);
    homeSearchLlScreeningView = null;
    homeSearchLlSortingView.setOnClickListener(null);
    homeSearchLlSortingView = null;
    homeKeshiNeikeView.setOnClickListener(null);
    homeKeshiNeikeView = null;
    homeKeshiGukeView.setOnClickListener(null);
    homeKeshiGukeView = null;
    homeKeshiPifukeView.setOnClickListener(null);
    homeKeshiPifukeView = null;
    homeKeshiErkeView.setOnClickListener(null);
    homeKeshiErkeView = null;
    homeKeshiKouqiangView.setOnClickListener(null);
    homeKeshiKouqiangView = null;
    homeKeshiYankeView.setOnClickListener(null);
    homeKeshiYankeView = null;
    homeKeshiFuchankeView.setOnClickListener(null);
    homeKeshiFuchankeView = null;
    homeKeshiMoreView.setOnClickListener(null);
    homeKeshiMoreView = null;
    homeKeshiMoveView.setOnClickListener(null);
    homeKeshiMoveView = null;
    homeSearchLayoutView.setOnClickListener(null);
    homeSearchLayoutView = null;
    homeTextLayoutView.setOnClickListener(null);
    homeTextLayoutView = null;
    homeCallLayoutView.setOnClickListener(null);
    homeCallLayoutView = null;
    homedoctorLayoutView.setOnClickListener(null);
    homedoctorLayoutView = null;
  }
}
