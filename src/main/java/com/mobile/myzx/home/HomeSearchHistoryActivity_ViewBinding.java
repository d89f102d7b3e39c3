/*
 * Butter Knife binding for HomeSearchHistoryActivity: the constructor finds seven views in the
 * given root and stores them in the activity's fields. It makes four of them forward clicks to the
 * activity's onClick. unbind undoes both steps and may be called only once per binding.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class HomeSearchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private HomeSearchHistoryActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View liftImageView;
  private View homeSearchHistoryimgView;
  private View homeSearchHistorycleanView;
  private View homeSearchHistorydelView;

  public HomeSearchHistoryActivity_ViewBinding(HomeSearchHistoryActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchHistoryActivity_ViewBinding(final HomeSearchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this lookup throw, with the quoted text naming the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, then passes the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title, edit field and list are bound without listeners; the activity sets its own editor and
    // item listeners on them.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.homeSearchHistoryedit = Utils.findRequiredViewAsType(source, R.id.home_search_historyedit, "field 'homeSearchHistoryedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_search_historyimg, "field 'homeSearchHistoryimg' and method 'onClick'");
    target.homeSearchHistoryimg = Utils.castView(view, R.id.home_search_historyimg, "field 'homeSearchHistoryimg'", ImageView.class);
    homeSearchHistoryimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_historyclean, "field 'homeSearchHistoryclean' and method 'onClick'");
    target.homeSearchHistoryclean = Utils.castView(view, R.id.home_search_historyclean, "field 'homeSearchHistoryclean'", TextView.class);
    homeSearchHistorycleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_historydel, "field 'homeSearchHistorydel' and method 'onClick'");
    target.homeSearchHistorydel = Utils.castView(view, R.id.home_search_historydel, "field 'homeSearchHistorydel'", ImageView.class);
    homeSearchHistorydelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeSearchHistoryrv = Utils.findRequiredViewAsType(source, R.id.home_search_historyrv, "field 'homeSearchHistoryrv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSearchHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.homeSearchHistoryedit = null;
    target.homeSearchHistoryimg = null;
    target.homeSearchHistoryclean = null;
    target.homeSearchHistorydel = null;
    target.homeSearchHistoryrv = null;

    // Each listener is an inner object holding the activity, so it is removed before the view
    // reference is dropped.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    homeSearchHistoryimgView.setOnClickListener(null);
    homeSearchHistoryimgView = null;
    homeSearchHistorycleanView.setOnClickListener(null);
    homeSearchHistorycleanView = null;
    homeSearchHistorydelView.setOnClickListener(null);
    homeSearchHistorydelView = null;
  }
}
