/*
 * Shows the video list of one channel and tag pair inside the health pager, loaded page by page.
 * The two ids go in through getInstance's arguments and are read in initView, which then starts a
 * refresh. Refresh resets page to 1 and load-more raises it, and both call getDatas, whose result
 * replaces the rows for page 1 or appends them otherwise. Tapping a row opens the video screen by
 * vid; tapping its share icon opens the share popup.
 */
package com.mobile.myzx.healthy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.VideoChannelBean;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.share.SharedBottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthyTabFragment extends MyLazyFragment<MainActivity> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pulltorefreshlayout)
    SmartRefreshLayout pulltorefreshlayout;
    private HealthyTabAdapter mHealthyTabAdapter;
    private String channel_id;
    private String tag_id;
    /**
     * The start value of 10 is replaced by 1 when the refresh started by autoRefresh reaches
     * onRefresh, before any request is sent.
     */
    private int page = 10;

    /**
     * The ids are stored in the arguments bundle rather than in fields, so they are still there if
     * the fragment manager recreates the fragment.
     */
    public static HealthyTabFragment getInstance(String channel_id, String tag_id) {
        HealthyTabFragment zxFragment = new HealthyTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channel_id);
        bundle.putString("tag_id", tag_id);
        zxFragment.setArguments(bundle);
        return zxFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_healthy_tab;
    }

    @Override
    protected void initView() {
        // Arguments are present only for instances made by getInstance.
        channel_id = getArguments().getString("channel_id");
        tag_id = getArguments().getString("tag_id");
        mHealthyTabAdapter = new HealthyTabAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mHealthyTabAdapter);

        mHealthyTabAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            startActivity(new Intent(getContext(), VideoDetailsActivity.class)
                    .putExtra("vid", mHealthyTabAdapter.getItem(position).getVid()));
        });
        mHealthyTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                VideoChannelBean item = ((HealthyTabAdapter) adapter).getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.iv_share) {
                    SharedBottomPopupView.showPageShared(requireContext(),
                            item.getTitle(), item.getDescription(), item.getShare_url(), item.getPic());
                }
            }
        });
        pulltorefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; after pages 1 and 2 are loaded, the next load-more
                // asks for page 3.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDatas();
            }
        });
        // Starts the first load; initData stays empty because all loading goes through this
        // listener.
        pulltorefreshlayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    /**
     * Requests a fixed 10 rows for the current page of this channel and tag.
     */
    public void getDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel_id", channel_id);
        map.put("tag_id", tag_id);
        map.put("page", page);
        map.put("pageNum", 10);
        map.put("debug", 1);
        HttpRequest.addNormal(HttpRequest.getApiService().getVideoChannel(map), this,
                new RequestBaseCallBack<List<VideoChannelBean>>() {
                    @Override
                    public void onSuccess(List<VideoChannelBean> videoChannelBeans) {
                        // Both indicators are stopped, since either a refresh or a load-more may
                        // have started this call.
                        pulltorefreshlayout.finishRefresh();
                        pulltorefreshlayout.finishLoadMore();
                        // A null result, or an empty first page, clears the list and turns
                        // load-more off.
                        if (videoChannelBeans == null || (page == 1 && videoChannelBeans.size() == 0)) {
                            pulltorefreshlayout.setEnableLoadMore(false);
                            mHealthyTabAdapter.setNewData(null);
                            return;
                        } else {
                            // An empty later page keeps the rows already shown and turns load-more
                            // off; any non-empty page turns it back on, even with fewer than 10
                            // rows.
                            if (videoChannelBeans.size() == 0) {
                                pulltorefreshlayout.setEnableLoadMore(false);
                            } else {
                                pulltorefreshlayout.setEnableLoadMore(true);
                            }
                            // Page 1 replaces the rows, later pages are appended after them.
                            if (page == 1) {
                                mHealthyTabAdapter.setNewData(videoChannelBeans);
                            } else {
                                mHealthyTabAdapter.addData(videoChannelBeans);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // On failure the indicators stop and the rows stay unchanged. A failed
                        // load-more steps the page number back, so the next one asks for it again.
                        if (page > 1) page--;
                        pulltorefreshlayout.finishRefresh();
                        pulltorefreshlayout.finishLoadMore();
                    }
                });
    }

}
