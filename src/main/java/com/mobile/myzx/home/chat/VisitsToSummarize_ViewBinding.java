/*
 * Connects VisitsToSummarize's layout views to the activity's fields by id and routes back-arrow
 * clicks to the activity's onClick. The constructor does all the lookups in one pass. unbind
 * clears the fields and detaches the listener, and it may run only once per binding.
 */
package com.mobile.myzx.home.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class VisitsToSummarize_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the binding as already cleared.
   */
  private VisitsToSummarize target;

  /**
   * Holds the clicked view separately so its listener can still be removed after the activity's
   * liftImage field has been cleared.
   */
  private View liftImageView;

  @UiThread
  public VisitsToSummarize_ViewBinding(VisitsToSummarize target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitsToSummarize_ViewBinding(final VisitsToSummarize target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // both the field and the method that need it, for the error message.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    // castView checks the found view's type, so a layout that gives this id to a non-ImageView
    // fails here.
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
    // then passes the view on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.visitsSummarizeTime = Utils.findRequiredViewAsType(source, R.id.visits_summarize_time, "field 'visitsSummarizeTime'", TextView.class);
    target.visitsSummarizeKs = Utils.findRequiredViewAsType(source, R.id.visits_summarize_ks, "field 'visitsSummarizeKs'", TextView.class);
    target.visitsSummarizeJb = Utils.findRequiredViewAsType(source, R.id.visits_summarize_jb, "field 'visitsSummarizeJb'", TextView.class);
    target.visitsSummarizeYijian = Utils.findRequiredViewAsType(source, R.id.visits_summarize_yijian, "field 'visitsSummarizeYijian'", TextView.class);
    target.visitsSummarizeContent = Utils.findRequiredViewAsType(source, R.id.visits_summarize_content, "field 'visitsSummarizeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitsToSummarize target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.visitsSummarizeTime = null;
    target.visitsSummarizeKs = null;
    target.visitsSummarizeJb = null;
    target.visitsSummarizeYijian = null;
    target.visitsSummarizeContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
  }
}
