/*
 * Shows a short preview of one doctor's videos, loaded once when the view is built, and opens the
 * video details screen on tap. getInstance stores the doctor id in the arguments, initView reads
 * it into did, sets up the list, disables both pull gestures and calls getVideoData. That request
 * goes to getVolist rather than the page search, and its response wraps the rows in getItems(),
 * which the callback either shows under view 0 or replaces with an empty list under view 2.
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
import com.mobile.myzx.bean.VolistBean;
import com.mobile.myzx.home.doctor.DoctorSpaceViewActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorHomeVideoSpaceAdapter;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;

import java.util.HashMap;

public class DoctorHomeVideoSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {
    /**
     * Create through this factory so initView finds "did" in a non-null arguments bundle.
     */
    public static DoctorHomeVideoSpaceFragment getInstance(String did) {
        DoctorHomeVideoSpaceFragment doctorHomeVideoSpaceFragment = new DoctorHomeVideoSpaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        doctorHomeVideoSpaceFragment.setArguments(bundle);
        return doctorHomeVideoSpaceFragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private DoctorHomeVideoSpaceAdapter mDoctorHomeVideoSpaceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_home_video_space;
    }

    @Override
    protected void initView() {
        did = getArguments().getString("did", "");
        mDoctorHomeVideoSpaceAdapter = new DoctorHomeVideoSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, the first included, gets a 10dp top gap in pixels for the current
                // density.
                outRect.top = DensityUtils.dp2px(getContext(), 10f);
            }
        });
        recyclerview.setAdapter(mDoctorHomeVideoSpaceAdapter);
        // Only the video id is passed, as "vid", together with "space" set to true, rather than
        // the whole bean.
        mDoctorHomeVideoSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                startActivity(new Intent(getContext(), VideoDetailsActivity.class)
                        .putExtra("vid", mDoctorHomeVideoSpaceAdapter.getItem(i).getId())
                        .putExtra("space", true)));
        // With refresh and load-more both disabled, getVideoData runs only from this call.
        pulltorefreshlayout.setCanRefresh(false);
        pulltorefreshlayout.setCanLoadMore(false);
        getVideoData();
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.pulltorefreshlayout)
    PullToRefreshLayout pulltorefreshlayout;
    private int page = 1;
    private int rows = 3;
    private String did;

    private void getVideoData() {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the page search calls, no "type" is sent; the endpoint is getVolist.
        map.put("keyword", "did:" + did);
        map.put("p", page);
        map.put("rows", rows);
        HttpRequest.addNormal(HttpRequest.getApiService().getVolist(map), DoctorHomeVideoSpaceFragment.this, new RequestBaseCallBack<VolistBean.DataBean>() {
            @Override
            public void onSuccess(VolistBean.DataBean dataBeans) {
                // The rows sit in getItems() of the response; with page always 1, a null or empty
                // items list goes to the else branch.
                if (dataBeans.getItems() != null && !(page == 1 && dataBeans.getItems().size() == 0)) {
                    // View 0 is shown with the rows; the else branch switches to view 2.
                    pulltorefreshlayout.showView(0);
                    mDoctorHomeVideoSpaceAdapter.setNewData(dataBeans.getItems());
                } else {
                    pulltorefreshlayout.setCanLoadMore(false);
                    pulltorefreshlayout.showView(2);
                    // Null data removes rows from any earlier load.
                    mDoctorHomeVideoSpaceAdapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }
}
