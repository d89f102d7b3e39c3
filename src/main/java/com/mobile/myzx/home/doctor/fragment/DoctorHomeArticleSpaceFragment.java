/*
 * Shows a short preview of one doctor's articles, fetched once when the view is built, and opens
 * an article's details on tap. getInstance stores the doctor id in the arguments; initView reads
 * it into did, builds the list, turns off both pull gestures and calls getArticleData a single
 * time. The request asks for page 1 with 3 rows, and the callback either fills the list and shows
 * layout view 0, or shows view 2 with an emptied adapter.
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

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.home.doctor.ArticleDetailsActivity;
import com.mobile.myzx.home.doctor.DoctorSpaceViewActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorArticleSpaceAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;

import java.util.HashMap;
import java.util.List;

public class DoctorHomeArticleSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {
    /**
     * Build the fragment through this factory: initView reads "did" from getArguments(), which is
     * null for an instance created with the bare constructor.
     */
    public static DoctorHomeArticleSpaceFragment getInstance(String did) {
        DoctorHomeArticleSpaceFragment doctorHomeArticleSpaceFragment = new DoctorHomeArticleSpaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        doctorHomeArticleSpaceFragment.setArguments(bundle);
        return doctorHomeArticleSpaceFragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private DoctorArticleSpaceAdapter mDoctorArticleSpaceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_home_article_space;
    }

    @Override
    protected void initView() {
        // Falls back to an empty string when the "did" key is absent from the arguments.
        did = getArguments().getString("did", "");
        mDoctorArticleSpaceAdapter = new DoctorArticleSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The row at adapter position 0 gets no top gap; every later row gets 10dp, so
                // spacing appears only between rows.
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.top = DensityUtils.dp2px(getContext(), 10f);
            }
        });
        recyclerview.setAdapter(mDoctorArticleSpaceAdapter);
        mDoctorArticleSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("data", mDoctorArticleSpaceAdapter.getItem(i));
            startActivity(new Intent(getContext(), ArticleDetailsActivity.class)
                    .putExtras(mBundle));
        });
        // With both gestures off, the layout here only switches between views in onSuccess, and
        // nothing calls getArticleData again after this first call.
        pulltorefreshlayout.setCanLoadMore(false);
        pulltorefreshlayout.setCanRefresh(false);
        getArticleData();
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.pulltorefreshlayout)
    PullToRefreshLayout pulltorefreshlayout;
    private int page = 1;
    /**
     * Sent as "rows" so the server returns a page of this size; page stays 1 because no gesture
     * changes it.
     */
    private int rows = 3;
    private String did;

    private void getArticleData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", "did:" + did);
        map.put("type", "3");
        // Type "3" is the value sent for this article list, matching the paged article fragment.
        map.put("p", page);
        map.put("rows", rows);
        HttpRequest.addNormal(HttpRequest.getApiService().getPageSearchList(map), DoctorHomeArticleSpaceFragment.this, new RequestBaseCallBack<List<PageSearchListBean.DataBean>>() {
            @Override
            public void onSuccess(List<PageSearchListBean.DataBean> dataBeans) {
                // page is always 1 here, so any null or empty result falls to the else branch.
                if (dataBeans != null && !(page == 1 && dataBeans.size() == 0)) {
                    // View 0 is shown before filling rows; the no-data branch switches to view 2
                    // instead.
                    pulltorefreshlayout.showView(0);
                    mDoctorArticleSpaceAdapter.setNewData(dataBeans);
                } else {
                    pulltorefreshlayout.setCanLoadMore(false);
                    pulltorefreshlayout.showView(2);
                    // Clearing the adapter drops any rows from an earlier successful load.
                    mDoctorArticleSpaceAdapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }
}
