/*
 * Butter Knife binding for HomeSerchActivity, same pattern as the keyword screen's: seven views
 * are looked up and assigned to the activity's fields. Four of them also get a click listener that
 * calls the activity's onClick. unbind clears fields and listeners and throws if repeated.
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

public class HomeSerchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private HomeSerchActivity target;

  /**
   * Held solely to detach the four click listeners in unbind.
   */
  private View liftImageView;
  private View homeSearchImgView;
  private View homeSearchCleanView;
  private View homeSearchDelView;

  public HomeSerchActivity_ViewBinding(HomeSerchActivity target) {
    // The activity's decor view is the root every lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSerchActivity_ViewBinding(final HomeSerchActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message quotes this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // Debounced so a burst of taps triggers onClick once; the view passed on lets onClick pick its
    // branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    // The edit field gets no listener here; the activity installs its own click listener that
    // opens the keyword screen.
    target.homeSearchEdit = Utils.findRequiredViewAsType(source, R.id.home_search_edit, "field 'homeSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_search_img, "field 'homeSearchImg' and method 'onClick'");
    target.homeSearchImg = Utils.castView(view, R.id.home_search_img, "field 'homeSearchImg'", ImageView.class);
    homeSearchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_clean, "field 'homeSearchClean' and method 'onClick'");
    target.homeSearchClean = Utils.castView(view, R.id.home_search_clean, "field 'homeSearchClean'", TextView.class);
    homeSearchCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_del, "field 'homeSearchDel' and method 'onClick'");
    target.homeSearchDel = Utils.castView(view, R.id.home_search_del, "field 'homeSearchDel'", ImageView.class);
    homeSearchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The doctor list is bound as a plain field; its adapter is set in initView.
    target.homeSearchRv = Utils.findRequiredViewAsType(source, R.id.home_search_rv, "field 'homeSearchRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSerchActivity target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.homeSearchEdit = null;
    target.homeSearchImg = null;
    target.homeSearchClean = null;
    target.homeSearchDel = null;
    target.homeSearchRv = null;

    // Listeners are inner objects referencing the activity, so they are removed along with the
    // views.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    homeSearchImgView.setOnClickListener(null);
    homeSearchImgView = null;
    homeSearchCleanView.setOnClickListener(null);
    homeSearchCleanView = null;
    homeSearchDelView.setOnClickListener(null);
    homeSearchDelView = null;
  }
}
