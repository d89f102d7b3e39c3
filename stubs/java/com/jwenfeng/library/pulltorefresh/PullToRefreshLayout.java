/* Stand-in for jwenfeng's PullToRefreshLayout, which no registry here serves; written from the app's calls.
   showView(status) switches between the content (0), loading (1), empty (2) and error (3) views. The app sets no
   refresh listener, so there is no pull gesture to switch on or off. */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {
    private View statusView;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanRefresh(boolean canRefresh) {
    }

    public void setCanLoadMore(boolean canLoadMore) {
    }

    public void showView(int status) {
        if (statusView != null) {
            removeView(statusView);
            statusView = null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(status == 0 ? VISIBLE : GONE);
        }
        if (status == 0) {
            return;
        }
        if (status == 1) {
            statusView = new ProgressBar(getContext());
        } else {
            TextView text = new TextView(getContext());
            text.setText(status == 2 ? "暂无数据" : "加载失败");
            statusView = text;
        }
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
