/*
 * Binds MeHealthRecordsActivity's header, list and add-button views to its fields. Clicks on the
 * back arrow, the header's right text and the add button go to its onClick through debouncing
 * listeners. Each clickable view is looked up once, cast into its field and kept in a private
 * field so unbind can remove its listener. unbind nulls the target first, so calling it twice
 * throws IllegalStateException.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class MeHealthRecordsActivity_ViewBinding implements Unbinder {
  private MeHealthRecordsActivity target;

  private View liftImageClickView;

  private View headRightTextClickView;

  private View meArchivesBtnClickView;

  /**
   * For an activity the root to search is its window's decor view, so the content layout must
   * already be set when this runs.
   */
  public MeHealthRecordsActivity_ViewBinding(MeHealthRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeHealthRecordsActivity_ViewBinding(final MeHealthRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both uses;
    // castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageClickView = view;
    // All three listeners share ButterKnife's debounce, so a quick second click on any of them is
    // ignored until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'headRightText' and method 'onClick'");
    target.headRightText = Utils.castView(view, R.id.head_right_text, "field 'headRightText'", TextView.class);
    headRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meArchivesRv = Utils.findRequiredViewAsType(source, R.id.me_archives_rv, "field 'meArchivesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.me_archives_btn, "field 'meArchivesBtn' and method 'onClick'");
    target.meArchivesBtn = Utils.castView(view, R.id.me_archives_btn, "field 'meArchivesBtn'", TextView.class);
    meArchivesBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeHealthRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.headText = null;
    target.headRightText = null;
    target.meArchivesRv = null;
    target.meArchivesBtn = null;

    liftImageClickView.setOnClickListener(null);
    liftImageClickView = null;
    headRightTextClickView.setOnClickListener(null);
    headRightTextClickView = null;
    meArchivesBtnClickView.setOnClickListener(null);
    meArchivesBtnClickView = null;
  }
}
