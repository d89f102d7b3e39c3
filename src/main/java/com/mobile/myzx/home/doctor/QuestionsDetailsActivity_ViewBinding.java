/*
 * Binds QuestionsDetailsActivity's fourteen views into its fields. The two clickable ones, the
 * lift_image back image and iv_more, get debounced listeners that both call the activity's
 * onClick, which tells them apart by id. The one-argument constructor searches the window's decor
 * view, so it only works after the activity has set its content view. Any missing id or wrong view
 * class makes the constructor throw. unbind() clears the fields and listeners and may run only
 * once.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.myzx.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds QuestionsDetailsActivity's views and sends back and more clicks to onClick.
 */
public class QuestionsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). That null then makes any further unbind() call throw.
   */
  private QuestionsDetailsActivity target;

  /**
   * The only two views that carry listeners, kept so unbind() can detach them.
   */
  private View liftImageView;
  private View ivMoreView;

  public QuestionsDetailsActivity_ViewBinding(QuestionsDetailsActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsDetailsActivity_ViewBinding(final QuestionsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate because the uncast view is also needed for the listener
    // and for liftImageView.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The layout's iv_head must really be a CircleImageView, or this cast fails at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The second clickable view. Its debounced listener shares ButterKnife's global debounce with
    // lift_image, so a tap on one right after the other may be dropped.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tvReadNumber'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    QuestionsDetailsActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the activity keeps no views after
    // unbinding.
    target.liftImage = null;
    target.headText = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDes = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvOffice = null;
    target.tvContent = null;
    target.ivMore = null;
    target.tvReadNumber = null;
    target.recyclerview = null;
    target.appbarlayout = null;

    // Both stored views are non-null here, because the constructor either set them or threw.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
