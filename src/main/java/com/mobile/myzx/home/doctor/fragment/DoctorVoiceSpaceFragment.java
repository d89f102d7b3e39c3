/*
 * Lists a doctor's voice entries with pull-to-refresh and paged load-more. It uses the same
 * adapter, detail screen and search type 4 as DoctorHomeVoiceSpaceFragment, but it reads the
 * doctor id from the host activity's intent instead of fragment arguments. initView wires the list
 * and the listener, then autoRefresh fires onRefresh for page 1. From there the page field drives
 * each getVoiceData call and decides whether the result replaces or extends the adapter's items.
 */
package com.mobile.myzx.home.doctor.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.home.doctor.DoctorSpaceViewActivity;
import com.mobile.myzx.home.doctor.VoiceDetailsActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorVoiceSpaceAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 声音空间
 */
public class DoctorVoiceSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pulltorefreshlayout)
    SmartRefreshLayout pulltorefreshlayout;
    private DoctorVoiceSpaceAdapter mDoctorVoiceSpaceAdapter;
    /**
     * Holds the page of the pending or last request. The listener callbacks set it, and a failed
     * load-more decrements it.
     */
    private int page = 1;

    /**
     * Stores no arguments, because the doctor id is taken from getActivity's intent at request
     * time.
     */
    public static DoctorVoiceSpaceFragment getInstance() {
        return new DoctorVoiceSpaceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_voice_space;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mDoctorVoiceSpaceAdapter = new DoctorVoiceSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = DensityUtils.dp2px(getContext(), 10);
            }
        });
        recyclerview.setAdapter(mDoctorVoiceSpaceAdapter);
        mDoctorVoiceSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            Bundle bundle = new Bundle();
            // The tapped item is passed whole to VoiceDetailsActivity as a Serializable extra
            // under data.
            bundle.putSerializable("data", mDoctorVoiceSpaceAdapter.getItem(i));
            startActivity(new Intent(getContext(), VoiceDetailsActivity.class)
                    .putExtras(bundle)
            );
        });
        // Displayed whenever the adapter has no items, including after setNewData(null) in the
        // callback.
        mDoctorVoiceSpaceAdapter.setEmptyView(R.layout.layout_empty, recyclerview);
        pulltorefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getVoiceData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getVoiceData();
            }
        });
        // Runs after the listener is registered, because the refresh it starts reaches onRefresh,
        // which loads page 1.
        pulltorefreshlayout.autoRefresh();
    }


    private void getVoiceData() {
        Map<String, Object> map = new HashMap<>();
        // For did 25 the keyword is did:25. Type 4 matches the home-page voice list, but no rows
        // key is sent here.
        map.put("keyword", "did:" + getActivity().getIntent().getStringExtra("did"));
        map.put("type", "4");
        map.put("p", page);

        HttpRequest.addNormal(HttpRequest.getApiService().getPageSearchList(map), DoctorVoiceSpaceFragment.this, new RequestBaseCallBack<List<PageSearchListBean.DataBean>>() {

            @Override
            public void onSuccess(List<PageSearchListBean.DataBean> data) {
                // Finishing both indicators covers whichever gesture started the request.
                pulltorefreshlayout.finishRefresh();
                pulltorefreshlayout.finishLoadMore();
                // A null list or an empty first page disables load-more and clears the adapter so
                // the empty layout appears.
                if (data == null || (page == 1 && data.size() == 0)) {
                    pulltorefreshlayout.setEnableLoadMore(false);
                    mDoctorVoiceSpaceAdapter.setNewData(null);
                    return;
                }
                // An empty later page stops further paging. For example, page 2 with 0 items turns
                // load-more off and keeps page 1 visible.
                if (data.size() == 0) {
                    pulltorefreshlayout.setEnableLoadMore(false);
                } else {
                    pulltorefreshlayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the items so a refresh starts over, while any higher page is
                // appended.
                if (page == 1) {
                    mDoctorVoiceSpaceAdapter.setNewData(data);
                } else {
                    mDoctorVoiceSpaceAdapter.addData(data);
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
