/*
 * Shows up to SIZE doctors for one department in a list, fetched as page 1 of the doctor search.
 * newInstance stores the department id under "kid". initView builds the list and its adapter. The
 * request callbacks in initData fill that adapter and set its empty view, so initView has to run
 * before initData. Tapping a row opens HomeDoctorDetailsActivity with the doctor's cpdid passed as
 * "id".
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fastlib.net.Request;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.HomeDoctorAdapter;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.HomeDoctorBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;

/**
 * One hot-doctor tab of the home page: the first doctors of one department ("0" for all) from the
 * doctor search; a tap opens the doctor's page.
 */
public class HomeHotDoctorsFragment extends MyLazyFragment<MainActivity> {

    /**
     * The number of doctors shown per tab, sent to the server as "limit".
     */
    private static final int SIZE = 3;

    private HomeDoctorAdapter homeDoctorAdapter;
    private RecyclerView list;

    /**
     * Passing "0" means no department filter. initData then leaves "kid" out of the request.
     */
    public static HomeHotDoctorsFragment newInstance(String kid) {
        Bundle args = new Bundle();
        args.putString("kid", kid);
        HomeHotDoctorsFragment fragment = new HomeHotDoctorsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_hot_doctors;
    }

    @Override
    protected void initView() {
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        homeDoctorAdapter = new HomeDoctorAdapter(Glide.with(this));
        list.setAdapter(homeDoctorAdapter);
        // The position indexes the adapter's current data. The listener receives the base adapter
        // type, so a cast is needed to get a typed item.
        homeDoctorAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeDoctorBean.DataBean.ItemsBean item = ((HomeDoctorAdapter) adapter).getItem(position);
            startActivity(new Intent(getActivity(), HomeDoctorDetailsActivity.class).putExtra("id", item.getCpdid()));
        });
    }

    @Override
    protected void initData() {
        Request request = new Request(FastUrl.searchdoctor(), this);
        // A missing argument counts as "0". For example, newInstance("0") sends only page=1 and
        // limit=3, while newInstance("5") also sends kid=5.
        String kid = requireArguments().getString("kid", "0");
        if (!"0".equals(kid)) {
            request.put("kid", kid);
        }
        request.put("page", "1");
        request.put("limit", String.valueOf(SIZE));
        request.setListener(new NewSimpleListener<HomeDoctorBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeDoctorBean.DataBean> raw, HomeDoctorBean.DataBean data) {
                // Success needs both code 200 and a non-null data. Otherwise the server's msg is
                // shown as a toast and the list keeps whatever it showed before.
                if (raw.getCode() == 200 && data != null) {
                    homeDoctorAdapter.setNewData(data.getItems());
                } else {
                    toast(raw.getMsg());
                }
                // The empty view is set only after a reply has arrived, so the no-data layout does
                // not flash while the request is in flight. It shows only if the adapter's data is
                // empty.
                homeDoctorAdapter.setEmptyView(R.layout.null_layout_data_search, list);
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                // A failed request also sets the empty view, so the tab shows the placeholder
                // instead of staying blank.
                super.onErrorListener(r, error);
                homeDoctorAdapter.setEmptyView(R.layout.null_layout_data_search, list);
            }
        }).start();
    }
}
