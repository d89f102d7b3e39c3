/*
 * Connects ShowBigImg's pager and dot container to the views with matching ids, failing if either
 * is absent or of another type, and clears both fields on unbind.
 */
package com.mobile.myzx.help;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class ShowBigImg_ViewBinding implements Unbinder {
  private ShowBigImg target;

  @UiThread
  public ShowBigImg_ViewBinding(ShowBigImg target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigImg_ViewBinding(ShowBigImg target, View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.llShowPoint = Utils.findRequiredViewAsType(source, R.id.ll_showPoint, "field 'llShowPoint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowBigImg target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.llShowPoint = null;
  }
}
