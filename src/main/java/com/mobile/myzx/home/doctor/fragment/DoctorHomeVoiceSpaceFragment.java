/*
 * Shows a short, fixed list of one doctor's voice entries on the doctor home page. initView sets
 * up the RecyclerView with DoctorVoiceSpaceAdapter, and getVoiceData then sends one page-search
 * request whose result goes straight into the adapter. The doctor id reaches the fragment only
 * through the arguments Bundle that getInstance fills, so instances should come from that factory.
 * Both pull gestures are switched off, so the list loads once per initView call.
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
import com.mobile.myzx.home.doctor.DoctorSpaceViewActivity;
import com.mobile.myzx.home.doctor.VoiceDetailsActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorVoiceSpaceAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 医生主页声音空间
 */
public class DoctorHomeVoiceSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pulltorefreshlayout)
    PullToRefreshLayout pulltorefreshlayout;
    private DoctorVoiceSpaceAdapter mDoctorVoiceSpaceAdapter;
    /**
     * Nothing in this class changes page or rows, so every request asks for page 1 with 3 rows.
     */
    private int page = 1;
    private int rows = 3;
    private String did;

    /**
     * Stores did in the arguments Bundle, and initView reads it back under the same key, so the
     * two key strings must stay in step.
     */
    public static DoctorHomeVoiceSpaceFragment getInstance(String did) {
        DoctorHomeVoiceSpaceFragment doctorVoiceSpaceFragment = new DoctorHomeVoiceSpaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        doctorVoiceSpaceFragment.setArguments(bundle);
        return doctorVoiceSpaceFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_home_voice_space;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        did = getArguments().getString("did", "");
        mDoctorVoiceSpaceAdapter = new DoctorVoiceSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Gives every row, the first one included, a top gap of 10 converted through
        // DensityUtils.dp2px.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = DensityUtils.dp2px(getContext(), 10);
            }
        });
        recyclerview.setAdapter(mDoctorVoiceSpaceAdapter);
        // The index i points into the adapter's current data, and the whole item travels to
        // VoiceDetailsActivity as a Serializable extra under data.
        mDoctorVoiceSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mDoctorVoiceSpaceAdapter.getItem(i));
            startActivity(new Intent(getContext(), VoiceDetailsActivity.class)
                    .putExtras(bundle)
            );
        });

        getVoiceData();

        pulltorefreshlayout.setCanRefresh(false);
        pulltorefreshlayout.setCanLoadMore(false);
    }

    private void getVoiceData() {
        Map<String, Object> map = new HashMap<>();
        // For did 25 the keyword becomes did:25. Type 4 is also what DoctorVoiceSpaceFragment
        // sends, so both lists query the same kind of entry.
        map.put("keyword", "did:" + did);
        map.put("type", "4");
        map.put("p", page);
        map.put("rows", rows);

        HttpRequest.addNormal(HttpRequest.getApiService().getPageSearchList(map), DoctorHomeVoiceSpaceFragment.this, new RequestBaseCallBack<List<PageSearchListBean.DataBean>>() {

            @Override
            public void onSuccess(List<PageSearchListBean.DataBean> data) {
                // Because page is always 1 here, any empty or null list takes this branch: it
                // shows layout state 2, clears the adapter and stops.
                if (data == null || (page == 1 && data.size() == 0)) {
                    pulltorefreshlayout.setCanLoadMore(false);
                    pulltorefreshlayout.showView(2);
                    mDoctorVoiceSpaceAdapter.setNewData(null);
                    return;
                }


                // Otherwise state 0 is shown and the list replaces whatever the adapter held, so a
                // repeated call never appends.
                pulltorefreshlayout.showView(0);

                mDoctorVoiceSpaceAdapter.setNewData(data);

            }

            @Override
            public void onFailure(String msg, int code) {

            }

        });

    }

}
