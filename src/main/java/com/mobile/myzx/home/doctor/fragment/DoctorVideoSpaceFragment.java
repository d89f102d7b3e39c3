/*
 * Lists a doctor's videos with pull-to-refresh and paged load-more, using the same page-driven
 * flow as the question and voice lists but calling the getVolist endpoint. The result arrives
 * wrapped in VolistBean.DataBean, and its getItems list feeds the adapter. autoRefresh in initView
 * triggers the first load through onRefresh, and the page field then steers both the request and
 * whether data is replaced or appended. A tap opens VideoDetailsActivity with the item's id
 * instead of the whole item.
 */
package com.mobile.myzx.home.doctor.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.VolistBean;
import com.mobile.myzx.home.doctor.DoctorSpaceViewActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorVideoSpaceAdapter;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 视频空间
 */
public class DoctorVideoSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pulltorefreshlayout)
    SmartRefreshLayout pulltorefreshlayout;
    private DoctorVideoSpaceAdapter mDoctorVideoSpaceAdapter;
    /**
     * Holds the page of the pending or last request. The refresh listener sets it to 1, load-more
     * increments it, and onFailure steps a failed load-more back.
     */
    private int page = 1;

    /**
     * Takes no arguments, because getVideoData reads the doctor id from the hosting activity's
     * intent.
     */
    public static DoctorVideoSpaceFragment getInstance() {
        return new DoctorVideoSpaceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_video_space;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mDoctorVideoSpaceAdapter = new DoctorVideoSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = DensityUtils.dp2px(getContext(), 10);
            }
        });
        recyclerview.setAdapter(mDoctorVideoSpaceAdapter);
        mDoctorVideoSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            // Only the item's id is sent, under vid, together with the flag space set to true.
            startActivity(new Intent(getContext(), VideoDetailsActivity.class)
                    .putExtra("vid", mDoctorVideoSpaceAdapter.getItem(i).getId())
                    .putExtra("space", true)
            );
        });
        // Shown while the adapter is empty, as after setNewData(null) below.
        mDoctorVideoSpaceAdapter.setEmptyView(R.layout.layout_empty, recyclerview);
        pulltorefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getVideoData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getVideoData();
            }
        });
        // Placed after the listener is registered, because the refresh it starts runs onRefresh
        // and loads page 1.
        pulltorefreshlayout.autoRefresh();
    }


    private void getVideoData() {
        Map<String, Object> map = new HashMap<>();
        // Unlike the page-search requests of the other lists, this one sends no type key. For did
        // 25 the keyword is did:25.
        map.put("keyword", "did:" + getActivity().getIntent().getStringExtra("did"));
        map.put("p", page);

        HttpRequest.addNormal(HttpRequest.getApiService().getVolist(map), DoctorVideoSpaceFragment.this, new RequestBaseCallBack<VolistBean.DataBean>() {

            @Override
            public void onSuccess(VolistBean.DataBean data) {
                // The request may come from either gesture, so both indicators are finished.
                pulltorefreshlayout.finishRefresh();
                pulltorefreshlayout.finishLoadMore();
                // The check is on getItems: a null list or an empty first page turns load-more off
                // and clears the adapter.
                if (data.getItems() == null || (page == 1 && data.getItems().size() == 0)) {
                    pulltorefreshlayout.setEnableLoadMore(false);
                    mDoctorVideoSpaceAdapter.setNewData(null);
                    return;
                }
                // A later page with no items ends paging. For example, page 2 returning 0 items
                // disables load-more and keeps page 1 shown.
                if (data.getItems().size() == 0) {
                    pulltorefreshlayout.setEnableLoadMore(false);
                } else {
                    pulltorefreshlayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the adapter's items, so a refresh discards earlier pages, while
                // later pages append.
                if (page == 1) {
                    mDoctorVideoSpaceAdapter.setNewData(data.getItems());
                } else {
                    mDoctorVideoSpaceAdapter.addData(data.getItems());
                }

            }

            @Override
            public void onFailure(String msg, int code) {
                // A failed load-more asks for the same page next time.
                if (page > 1) {
                    page--;
                }
                pulltorefreshlayout.finishRefresh();
                pulltorefreshlayout.finishLoadMore();
            }

        });

    }

}
