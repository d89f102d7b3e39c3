/*
 * Shows a paged, pull-to-refresh list of one doctor's articles and opens an article's details when
 * a row is tapped. initView builds the list and adapter, wires refresh and load-more to
 * getArticleData, then calls autoRefresh so the first page loads through the same onRefresh path.
 * The page field is the shared state: onRefresh resets it to 1, onLoadMore increments it before
 * the request, and the success callback reads it to decide whether to replace or append rows. The
 * doctor id comes from the hosting activity's intent extra "did", not from fragment arguments.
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
import com.mobile.myzx.home.doctor.ArticleDetailsActivity;
import com.mobile.myzx.home.doctor.DoctorSpaceViewActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorArticleSpaceAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class DoctorArticleSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {
    public static DoctorArticleSpaceFragment getInstance() {
        return new DoctorArticleSpaceFragment();
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private DoctorArticleSpaceAdapter mDoctorArticleSpaceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_article_space;
    }

    @Override
    protected void initView() {
        mDoctorArticleSpaceAdapter = new DoctorArticleSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, the first included, gets a 10dp gap above it, converted to pixels
                // for the current screen density.
                outRect.top = DensityUtils.dp2px(getContext(), 10f);
            }
        });
        recyclerview.setAdapter(mDoctorArticleSpaceAdapter);
        mDoctorArticleSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Bundle mBundle = new Bundle();
            // The tapped row's bean is passed whole under the "data" key, so the details screen
            // receives it through Bundle serialization.
            mBundle.putSerializable("data", mDoctorArticleSpaceAdapter.getItem(i));
            startActivity(new Intent(getContext(), ArticleDetailsActivity.class)
                    .putExtras(mBundle));
        });
        // The adapter shows this layout whenever it holds no rows, including after
        // setNewData(null) in the success callback.
        mDoctorArticleSpaceAdapter.setEmptyView(R.layout.layout_empty, recyclerview);
        pulltorefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incrementing before the fetch makes the request ask for the next page; onFailure
                // rolls it back if that request fails.
                page++;
                getArticleData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getArticleData();
            }
        });
        // autoRefresh fires onRefresh, which sets page to 1 and fetches, so the first load needs
        // no separate call here.
        pulltorefreshlayout.autoRefresh();
    }

    @Override
    protected void initData() {

    }
    @BindView(R.id.pulltorefreshlayout)
    SmartRefreshLayout pulltorefreshlayout;
    /**
     * 1-based page number sent as "p"; page 1 replaces the list and any higher page appends to it.
     */
    private int page = 1;

    private void getArticleData() {
        HashMap<String, Object> map = new HashMap<>();
        // The keyword is "did:" followed by the activity's "did" extra, and type "3" is sent here,
        // where the questions list sends "2".
        map.put("keyword", "did:" + getActivity().getIntent().getStringExtra("did"));
        map.put("type", "3");
        map.put("p", page);
        HttpRequest.addNormal(HttpRequest.getApiService().getPageSearchList(map), DoctorArticleSpaceFragment.this, new RequestBaseCallBack<List<PageSearchListBean.DataBean>>() {
            @Override
            public void onSuccess(List<PageSearchListBean.DataBean> dataBeans) {
                // Both indicators are finished whichever gesture started the request, so neither
                // is left spinning.
                pulltorefreshlayout.finishRefresh();
                pulltorefreshlayout.finishLoadMore();
                // A null list or an empty first page goes to the else branch and clears the list;
                // anything else is kept. Example: page 3 returning 0 items disables load-more, and
                // addData with the empty list leaves the shown rows as they were.
                if (dataBeans != null && !(page == 1 && dataBeans.size() == 0)) {
                    if (dataBeans.size() == 0) {
                        // An empty later page means no more rows, so load-more stays off until a
                        // refresh returns rows and re-enables it.
                        pulltorefreshlayout.setEnableLoadMore(false);
                    } else {
                        pulltorefreshlayout.setEnableLoadMore(true);
                    }
                    if (page == 1) {
                        mDoctorArticleSpaceAdapter.setNewData(dataBeans);
                    } else {
                        mDoctorArticleSpaceAdapter.addData(dataBeans);
                    }
                } else {
                    pulltorefreshlayout.setEnableLoadMore(false);
                    // Clearing the data makes the empty layout set in initView appear.
                    mDoctorArticleSpaceAdapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failed load-more asks for the same page next time.
                if (page > 1) {
                    page--;
                }
                // Finishing both indicators on failure too stops the spinner that started the
                // request.
                pulltorefreshlayout.finishRefresh();
                pulltorefreshlayout.finishLoadMore();
            }
        });
    }
}
