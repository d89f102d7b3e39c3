/*
 * Binds WebViewActivity's views and back-image click handler from a root view, and unbind later
 * detaches them. Construct it once after the layout is set, and unbind it once.
 */
package com.mobile.myzx.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view7f0a02e9;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view spans the whole window, so the lookups below search everything setContentView
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'textTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.lift_image, "method 'onClick'");
    view7f0a02e9 = view;
    // Debouncing keeps rapid repeat taps from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.textTitle = null;
    target.progress = null;

    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
