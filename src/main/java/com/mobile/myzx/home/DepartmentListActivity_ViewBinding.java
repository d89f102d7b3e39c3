/*
 * Wires DepartmentListActivity to its layout. Each annotated field is looked up by id in the
 * source view and checked against its declared type, and each clickable view also gets a listener
 * that forwards to onViewClicked. The clickable views are kept in their own fields so unbind can
 * detach the listeners. unbind then nulls the activity's fields and those references, and may run
 * only once.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class DepartmentListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private DepartmentListActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach each view to remove its
   * listener after those fields are nulled.
   */
  private View liftImageClickView;
  private View homeKeshiErkeClickView;
  private View homeKeshiGukeClickView;
  private View homeKeshiFuchankeClickView;
  private View homeKeshiPifukeClickView;
  private View homeKeshiKouqiangClickView;
  private View homeKeshiYankeClickView;
  private View homeKeshiNeikeClickView;
  private View homeKeshiErbihouClickView;

  @UiThread
  public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
    // Searches from the window's decor view, so the content must already be in place when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentListActivity_ViewBinding(final DepartmentListActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener; the description string goes
    // into the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, rather than leaving a wrongly typed
    // field.
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap does not run the action twice. Each listener here forwards the tapped view to
    // onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only gets a field, since no click handler names it.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    // The eight tile bindings below repeat one pattern: look up the view, cast it to LinearLayout,
    // keep it for unbind, then forward clicks.
    view = Utils.findRequiredView(source, R.id.home_keshi_erke, "field 'homeKeshiErke' and method 'onViewClicked'");
    target.homeKeshiErke = Utils.castView(view, R.id.home_keshi_erke, "field 'homeKeshiErke'", LinearLayout.class);
    homeKeshiErkeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_guke, "field 'homeKeshiGuke' and method 'onViewClicked'");
    target.homeKeshiGuke = Utils.castView(view, R.id.home_keshi_guke, "field 'homeKeshiGuke'", LinearLayout.class);
    homeKeshiGukeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_fuchanke, "field 'homeKeshiFuchanke' and method 'onViewClicked'");
    target.homeKeshiFuchanke = Utils.castView(view, R.id.home_keshi_fuchanke, "field 'homeKeshiFuchanke'", LinearLayout.class);
    homeKeshiFuchankeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_pifuke, "field 'homeKeshiPifuke' and method 'onViewClicked'");
    target.homeKeshiPifuke = Utils.castView(view, R.id.home_keshi_pifuke, "field 'homeKeshiPifuke'", LinearLayout.class);
    homeKeshiPifukeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_kouqiang, "field 'homeKeshiKouqiang' and method 'onViewClicked'");
    target.homeKeshiKouqiang = Utils.castView(view, R.id.home_keshi_kouqiang, "field 'homeKeshiKouqiang'", LinearLayout.class);
    homeKeshiKouqiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_yanke, "field 'homeKeshiYanke' and method 'onViewClicked'");
    target.homeKeshiYanke = Utils.castView(view, R.id.home_keshi_yanke, "field 'homeKeshiYanke'", LinearLayout.class);
    homeKeshiYankeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_neike, "field 'homeKeshiNeike' and method 'onViewClicked'");
    target.homeKeshiNeike = Utils.castView(view, R.id.home_keshi_neike, "field 'homeKeshiNeike'", LinearLayout.class);
    homeKeshiNeikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_keshi_erbihou, "field 'homeKeshiErbihou' and method 'onViewClicked'");
    target.homeKeshiErbihou = Utils.castView(view, R.id.home_keshi_erbihou, "field 'homeKeshiErbihou'", LinearLayout.class);
    homeKeshiErbihouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound by type only and gets no listener.
    target.homeDepartmentListRv = Utils.findRequiredViewAsType(source, R.id.home_department_list_rv, "field 'homeDepartmentListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentListActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the click views that the first one
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Nulls every view field so the activity stops referencing the unbound views.
    target.liftImage = null;
    target.headText = null;
    target.homeKeshiErke = null;
    target.homeKeshiGuke = null;
    target.homeKeshiFuchanke = null;
    target.homeKeshiPifuke = null;
    target.homeKeshiKouqiang = null;
    target.homeKeshiYanke = null;
    target.homeKeshiNeike = null;
    target.homeKeshiErbihou = null;
    target.homeDepartmentListRv = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer hold the activity; the reference is then cleared.
    liftImageClickView.setOnClickListener(null);
    liftImageClickView = null;
    homeKeshiErkeClickView.setOnClickListener(null);
    homeKeshiErkeClickView = null;
    homeKeshiGukeClickView.setOnClickListener(null);
    homeKeshiGukeClickView = null;
    homeKeshiFuchankeClickView.setOnClickListener(null);
    homeKeshiFuchankeClickView = null;
    homeKeshiPifukeClickView.setOnClickListener(null);
    homeKeshiPifukeClickView = null;
    homeKeshiKouqiangClickView.setOnClickListener(null);
    homeKeshiKouqiangClickView = null;
    homeKeshiYankeClickView.setOnClickListener(null);
    homeKeshiYankeClickView = null;
    homeKeshiNeikeClickView.setOnClickListener(null);
    homeKeshiNeikeClickView = null;
    homeKeshiErbihouClickView.setOnClickListener(null);
    homeKeshiErbihouClickView = null;
  }
}
