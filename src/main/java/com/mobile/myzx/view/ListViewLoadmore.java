/*
 * A ListView that asks an OnLoadMoreListener for more rows when a scroll comes to rest with the
 * first row off screen. setLoadMoreListener must be called first: it attaches the footer, hides it
 * and registers this view as its own scroll listener. isLoading blocks further requests until the
 * caller calls finishLoading or resetLoading. hasMore, switched by disableLoadMore and
 * enableLoadMore, turns requests off and on along with the footer.
 */
package com.mobile.myzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.mobile.myzx.R;

import unnamed.OnLoadMoreListener;

/**
 * Description：自定义ListView
 */
public class ListViewLoadmore extends ListView implements AbsListView.OnScrollListener {


    private LoadingMoreFooter loadingFooter;

    private OnLoadMoreListener loadMoreListener;
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * First visible position from the latest onScroll; 0 means the top row is showing, which
     * blocks loading.
     */
    private int firstVisibleItem;

    public ListViewLoadmore(Context context) {
        super(context, null);
        initFooter(context);
    }

    public ListViewLoadmore(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initFooter(context);
    }

    public ListViewLoadmore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFooter(context);
    }

    /**
     * 初始化Footer View
     *
     * @param context 上下文
     */
    private void initFooter(Context context) {
        // The footer is built once per view and reused by every add and remove below.
        loadingFooter = new LoadingMoreFooter(context);

        //# 设置加载中样式
        ProgressView pv = new ProgressView(context);
        // Indicator style 0, tinted with colorAccent.
        pv.setIndicatorId(0);
        pv.setIndicatorColor(ContextCompat.getColor(context, R.color.colorAccent));
        loadingFooter.setLoadingView(pv);
    }

    /**
     * 禁用上拉加载更多
     */
    public void disableLoadMore() {
        hasMore = false;
        removeFooterView(loadingFooter);
    }

    /**
     * 恢复上拉加载更多
     */
    public void enableLoadMore() {
        hasMore = true;
        addFooterView(loadingFooter);
    }

    /**
     * 重置加载状态
     */
    public void resetLoading() {
        if (loadingFooter != null) {
            loadingFooter.hide();
        }
        isLoading = false;
    }

    /**
     * 停止加载
     */
    public void finishLoading() {
        if (loadingFooter != null) {
            loadingFooter.hide();
        }
        isLoading = false;
    }

    /**
     * 加载完毕
     */
    public void setNoMoreState() {
        // Only changes the footer's look; hasMore is unchanged, so a later idle scroll can still
        // request more unless disableLoadMore is called.
        if (loadingFooter != null) {
            loadingFooter.showEndLayout();
        }
    }

    /**
     * 自定义FootView
     *
     * @param view
     */
    public void setFootLoadingView(View view) {
        if (loadingFooter != null) {
            loadingFooter.setLoadingView(view);
        }
    }

    /**
     * 设置加载更多监听器
     *
     * @param listener 监听器
     */
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;

        // The footer is added here while hidden, so it is already in the list when showLoading
        // runs.
        addFooterView(loadingFooter);
        loadingFooter.hide();

        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动停止且不在顶部时加载更多
        if (!isLoading && scrollState == OnScrollListener.SCROLL_STATE_IDLE && firstVisibleItem != 0) {
            // Example: a fling stops with item 5 at the top, nothing is loading, hasMore is true
            // and a listener is set. The footer shows, isLoading becomes true and onLoadMore runs
            // once. Later idle scrolls do nothing until finishLoading or resetLoading.
            if (hasMore && loadMoreListener != null) {
                if (loadingFooter != null) {
                    loadingFooter.showLoading();
                }

                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only recorded here; the load decision waits for the idle state in onScrollStateChanged.
        this.firstVisibleItem = firstVisibleItem;
    }
}
