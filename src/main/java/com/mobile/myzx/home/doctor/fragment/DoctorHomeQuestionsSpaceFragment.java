/*
 * Shows a short preview of one doctor's questions, loaded once when the view is built, and opens a
 * question's details on tap. getInstance stores the doctor id in the arguments, initView copies it
 * into did, disables both pull gestures and calls getQuestionsData. The request sends type "2"
 * with page 1 and 3 rows; the callback fills the list and shows view 0, or shows view 2 and
 * empties the adapter.
 */
package com.mobile.myzx.home.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.home.doctor.DoctorSpaceViewActivity;
import com.mobile.myzx.home.doctor.QuestionsDetailsActivity;
import com.mobile.myzx.home.doctor.adapter.DoctorHomeQuestionsSpaceAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;

import java.util.HashMap;
import java.util.List;

public class DoctorHomeQuestionsSpaceFragment extends MyLazyFragment<DoctorSpaceViewActivity> {
    /**
     * Use this factory so that getArguments() in initView is non-null and carries "did".
     */
    public static DoctorHomeQuestionsSpaceFragment getInstance(String did) {
        DoctorHomeQuestionsSpaceFragment doctorHomeQuestionsSpaceFragment = new DoctorHomeQuestionsSpaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        doctorHomeQuestionsSpaceFragment.setArguments(bundle);
        return doctorHomeQuestionsSpaceFragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private DoctorHomeQuestionsSpaceAdapter mDoctorHomeQuestionsSpaceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_home_questions_space;
    }

    @Override
    protected void initView() {
        // The id defaults to an empty string when the arguments lack "did".
        did = getArguments().getString("did", "");
        mDoctorHomeQuestionsSpaceAdapter = new DoctorHomeQuestionsSpaceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike the article lists, no item decoration is added, so rows sit without extra gaps.
        recyclerview.setAdapter(mDoctorHomeQuestionsSpaceAdapter);
        mDoctorHomeQuestionsSpaceAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Bundle mBundle = new Bundle();
            // The tapped question's bean goes to the details screen whole under the "data" key.
            mBundle.putSerializable("data", mDoctorHomeQuestionsSpaceAdapter.getItem(i));
            startActivity(new Intent(getContext(), QuestionsDetailsActivity.class)
                    .putExtras(mBundle));
        });
        // Both gestures are off, so getQuestionsData runs only from this call, once per view
        // creation.
        pulltorefreshlayout.setCanLoadMore(false);
        pulltorefreshlayout.setCanRefresh(false);
        getQuestionsData();
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.pulltorefreshlayout)
    PullToRefreshLayout pulltorefreshlayout;
    private int page = 1;
    private int rows = 3;
    private String did;

    private void getQuestionsData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", "did:" + did);
        // Type "2" is what this list sends; the article lists send "3" to the same search call.
        map.put("type", "2");
        map.put("p", page);
        map.put("rows", rows);
        HttpRequest.addNormal(HttpRequest.getApiService().getPageSearchList(map), DoctorHomeQuestionsSpaceFragment.this, new RequestBaseCallBack<List<PageSearchListBean.DataBean>>() {
            @Override
            public void onSuccess(List<PageSearchListBean.DataBean> dataBeans) {
                // page is fixed at 1, so a null or empty result always goes to the else branch.
                if (dataBeans != null && !(page == 1 && dataBeans.size() == 0)) {
                    // View 0 is shown with the rows; the else branch shows view 2 instead.
                    pulltorefreshlayout.showView(0);
                    mDoctorHomeQuestionsSpaceAdapter.setNewData(dataBeans);
                } else {
                    pulltorefreshlayout.setCanLoadMore(false);
                    pulltorefreshlayout.showView(2);
                    // Setting null data drops rows left from any earlier load.
                    mDoctorHomeQuestionsSpaceAdapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }
}
