/*
 * Binds ArticleDetailsActivity's thirteen view fields by id and attaches click handling to the
 * back arrow and the expand arrow. Both clickable views forward to the activity's single onClick,
 * which tells them apart by id. unbind nulls every field and removes both listeners, and it may be
 * called only once.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.myzx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  /**
   * The raw back-arrow view is kept so its listener can be removed after the field is cleared.
   */
  private View liftImageView;

  /**
   * Kept for the same reason for the expand arrow.
   */
  private View ivMoreView;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // Lookups use the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
    // castView checks that the view really is an ImageView before it is stored.
    target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
    liftImageView = view;
    // The debouncing listener ignores rapid repeat taps and passes the tapped view on, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call for views that have no
    // click handler.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The avatar view is checked as a CircleImageView, the type the activity field declares.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The expand arrow needs both the field, because the activity hides and shows it, and the
    // click handler.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // Fails on the second call, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liftImage = null;
    target.appbarlayout = null;
    target.headText = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvOffice = null;
    target.tvContent = null;
    target.ivMore = null;
    target.tvReadNumber = null;
    target.recyclerview = null;

    // Detaches both listeners so the views no longer refer to the activity through the anonymous
    // listeners.
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
