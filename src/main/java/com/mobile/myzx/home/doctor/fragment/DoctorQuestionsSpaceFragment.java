/*
 * Lists question entries for the doctor whose id the host activity's intent carries, with
 * pull-to-refresh and paged load-more. initView sets up the RecyclerView, the adapter, item clicks
 * and the refresh listener, then calls autoRefresh, which fires onRefresh and the first
 * getQuestionsData. The shared page field picks the requested page and also decides whether the
 * callback replaces or appends adapter data. onRefresh resets page to 1, onLoadMore increments it,
 * and a failed load-more steps it back.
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
import com.mobile.myzx.home.doctor.QuestionsDetailsActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorQuestionsSpaceAdapter;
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
 * @describe 提问空间
 */
public class DoctorQuestionsSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pulltorefreshlayout)
    SmartRefreshLayout pulltorefreshlayout;
    private DoctorQuestionsSpaceAdapter mDoctorQuestionsSpaceAdapter;
    /**
     * Holds the page of the pending or last request. Only the listener callbacks and onFailure
     * change it.
     */
    private int page = 1;

    /**
     * No arguments are stored, because getQuestionsData reads the doctor id from the hosting
     * activity's intent.
     */
    public static DoctorQuestionsSpaceFragment getInstance() {
        return new DoctorQuestionsSpaceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_questions_space;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mDoctorQuestionsSpaceAdapter = new DoctorQuestionsSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = DensityUtils.dp2px(getContext(), 10);
            }
        });
        recyclerview.setAdapter(mDoctorQuestionsSpaceAdapter);
        mDoctorQuestionsSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            Bundle bundle = new Bundle();
            // The tapped item goes to QuestionsDetailsActivity as a Serializable extra under data.
            bundle.putSerializable("data", mDoctorQuestionsSpaceAdapter.getItem(i));
            startActivity(new Intent(getContext(), QuestionsDetailsActivity.class)
                    .putExtras(bundle)
            );
        });
        // This layout shows whenever the adapter holds no items, as after setNewData(null) in the
        // callback.
        mDoctorQuestionsSpaceAdapter.setEmptyView(R.layout.layout_empty, recyclerview);
        pulltorefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getQuestionsData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getQuestionsData();
            }
        });
        // This call has to come after the listener is set, because autoRefresh starts a refresh
        // that calls onRefresh to load page 1.
        pulltorefreshlayout.autoRefresh();
    }


    private void getQuestionsData() {
        Map<String, Object> map = new HashMap<>();
        // For did 25 the keyword is did:25. Type 2 separates this list from the voice lists, which
        // send 4.
        map.put("keyword", "did:" + getActivity().getIntent().getStringExtra("did"));
        map.put("type", "2");
        map.put("p", page);

        HttpRequest.addNormal(HttpRequest.getApiService().getPageSearchList(map), DoctorQuestionsSpaceFragment.this, new RequestBaseCallBack<List<PageSearchListBean.DataBean>>() {

            @Override
            public void onSuccess(List<PageSearchListBean.DataBean> data) {
                // Both finish calls run because the callback cannot tell whether a refresh or a
                // load-more started the request.
                pulltorefreshlayout.finishRefresh();
                pulltorefreshlayout.finishLoadMore();
                // A null list or an empty first page disables load-more and clears the adapter, so
                // the empty layout shows.
                if (data == null || (page == 1 && data.size() == 0)) {
                    pulltorefreshlayout.setEnableLoadMore(false);
                    mDoctorQuestionsSpaceAdapter.setNewData(null);
                    return;
                }
                // An empty later page ends paging. For example, page 3 returning 0 items turns
                // load-more off and leaves pages 1 and 2 on screen.
                if (data.size() == 0) {
                    pulltorefreshlayout.setEnableLoadMore(false);
                } else {
                    pulltorefreshlayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the items, so a refresh drops earlier pages, while higher pages
                // append.
                if (page == 1) {
                    mDoctorQuestionsSpaceAdapter.setNewData(data);
                } else {
                    mDoctorQuestionsSpaceAdapter.addData(data);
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
