/*
 * Builds the home screen: a fixed row of department tabs over a ViewPager2 of hot-doctor pages, a
 * pull-to-refresh list of doctor videos loaded page by page, a set of shortcut buttons, and a
 * new-message badge fetched on every resume. initView wires the video adapter and the refresh
 * listener, and initData then calls autoRefresh on that listener, so initView has to run first.
 * The page field is state shared by the refresh listener and the request callback: it decides
 * which page is requested and whether the result replaces or extends the list.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fastlib.net.Request;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.HomeSystemSumBean;
import com.mobile.myzx.bean.SearchDepartmentBean;
import com.mobile.myzx.bean.VideoChannelBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PublicMethods;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestCallBack;
import com.mobile.myzx.me.WebInfoActivity;
import com.mobile.myzx.share.SharedBottomPopupView;
import com.mobile.myzx.util.AppShortCutUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentNew extends MyLazyFragment<MainActivity> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager2 pager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView listVideos;

    /**
     * One-based page number of the video list. It is reset to 1 on refresh and incremented before
     * each load-more. A failed load-more steps it back by one.
     */
    private int page = 1;
    private HomeDoctorVideoAdapter videoAdapter;

    @Override
    protected void initView() {
        // Glide.with(this) ties the adapter's image loads to this fragment's lifecycle.
        videoAdapter = new HomeDoctorVideoAdapter(Glide.with(this));
        // Tapping a row opens VideoDetailsActivity and passes the row's vid as the "vid" extra.
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            final VideoChannelBean item = ((HomeDoctorVideoAdapter) adapter).getItem(position);
            startActivity(new Intent(getContext(), VideoDetailsActivity.class).putExtra("vid", item.getVid()));
        });
        // Only buttonShare is handled here; a click on any other child view falls through and does
        // nothing.
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final VideoChannelBean item = ((HomeDoctorVideoAdapter) adapter).getItem(position);
            int id = view.getId();
            if (id == R.id.buttonShare){
                SharedBottomPopupView.showPageShared(requireContext(),item.getTitle(),item.getDescription(),item.getShare_url(),item.getPic());
            }
        });
        listVideos.setAdapter(videoAdapter);

        // Both callbacks go through getDoctorVideos. The page value they set first is the only
        // thing that tells the callback whether to replace or append.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens before the request so getDoctorVideos asks for the next
                // page; onFailure undoes it.
                page ++;
                getDoctorVideos();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDoctorVideos();
            }
        });
    }

    @Override
    protected void initData() {
        setupTabs();
        // autoRefresh starts the refresh indicator and fires onRefresh, so the first video page
        // loads from here with page set to 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds a fixed list of nine tabs, each holding a kid and a display name. The one list feeds
     * both the pager pages and the tab labels, so position i means the same entry in both.
     */
    private void setupTabs() {
        final ArrayList<SearchDepartmentBean.DataBean.ItemsBean> tabs = new ArrayList<>();

        SearchDepartmentBean.DataBean.ItemsBean bean;

        // Each tab gets a new bean. Reusing one instance would leave every list entry pointing at
        // the same object with the last values set.
        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("0");
        bean.setName("全部");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("3");
        bean.setName("儿科");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("9");
        bean.setName("骨科");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("5");
        bean.setName("妇产科");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("56");
        bean.setName("皮肤科");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("47");
        bean.setName("口腔科");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("48");
        bean.setName("眼科");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("1");
        bean.setName("内科");
        tabs.add(bean);

        bean = new SearchDepartmentBean.DataBean.ItemsBean();
        bean.setKid("85");
        bean.setName("耳鼻喉科");
        tabs.add(bean);

        // FragmentStateAdapter(this) keeps the page fragments in this fragment's child fragment
        // manager. Each page is a HomeHotDoctorsFragment built from its tab's kid; for example,
        // position 1 gets kid "3".
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return HomeHotDoctorsFragment.newInstance(tabs.get(position).getKid());
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });

        // attach() keeps tab selection and pager position in sync in both directions and labels
        // each tab from the same list.
        new TabLayoutMediator(tabLayout,pager,(tab, position) -> tab.setText(tabs.get(position).getName())).attach();
    }

    /**
     * One handler serves all twelve shortcut buttons and switches on the view id. Both intents are
     * built up front, although each branch uses at most one of them. Login-gated branches start
     * their screen only when PublicMethods.setLogin returns true.
     */
    @OnClick({R.id.buttonCertifiedMedicalInstitution,R.id.buttonHomeSearch, R.id.buttonHomeNewMessage, R.id.buttonHomeQuickInquiry, R.id.buttonHomeFindDoctor, R.id.buttonHomeSubsequentVisit, R.id.buttonHomeVideoInquiry, R.id.buttonHomeTellInquiry, R.id.buttonHomeAppointment, R.id.buttonHomePsychologicalCounselling, R.id.buttonHomeHealthyCheckup, R.id.buttonHomeDoctorsMore})
    void onClick(View view){
        final Intent intent = new Intent(getActivity(), HomeInquiryAct.class);
        final Intent intentSearch = new Intent(getActivity(), HomeSerchActivity.class);
        switch (view.getId()){
            case R.id.buttonHomeSearch:
                startActivity(intentSearch.putExtra("type","search"));
                break;
            case R.id.buttonHomeNewMessage:
                if (PublicMethods.setLogin(getActivity())){
                    startActivity(HomeMessage.class);
                }
                break;
            // Quick inquiry and phone inquiry both open HomeInquiryAct with type "1". They differ
            // only in inquiryType: "2" here and "1" for buttonHomeTellInquiry.
            case R.id.buttonHomeQuickInquiry:
                if (PublicMethods.setLogin(getActivity())){
                    intent.putExtra("type","1");
                    intent.putExtra("inquiryType","2");
                    startActivity(intent);
                }
                break;
            // Find doctor and doctors-more open the same search screen in "lookDoctor" mode; the
            // search button uses "search" mode instead.
            case R.id.buttonHomeFindDoctor:
                startActivity(intentSearch.putExtra("type","lookDoctor"));
                break;
            // Subsequent visit and video inquiry only show the same toast and open no screen.
            case R.id.buttonHomeSubsequentVisit:
                toast("敬请期待...");
            break;
            case R.id.buttonHomeVideoInquiry:
                toast("敬请期待...");
            break;
            case R.id.buttonHomeTellInquiry:
                if (PublicMethods.setLogin(getActivity())){
                    intent.putExtra("type","1");
                    intent.putExtra("inquiryType","1");
                    startActivity(intent);
                }
                break;
            // These three open WebInfoActivity by a type code and a title. The
            // certified-institution button instead opens a fixed URL through startUrl.
            case R.id.buttonHomeAppointment:
                WebInfoActivity.startType(requireActivity(),"10","预约挂号");
                break;
            case R.id.buttonHomePsychologicalCounselling:
                WebInfoActivity.startType(requireActivity(),"11","心理咨询");
                break;
            case R.id.buttonHomeHealthyCheckup:
                WebInfoActivity.startType(requireActivity(),"12","健康体检");
                break;
            case R.id.buttonHomeDoctorsMore:
                startActivity(intentSearch.putExtra("type","lookDoctor"));
            break;
            case R.id.buttonCertifiedMedicalInstitution:
                WebInfoActivity.startUrl(requireActivity(),"https://h5.clinic.example/#/pages/qualification/qualification","国家卫健委认证医疗机构");
        }
    }

    /**
     * The arguments bundle stays empty because the fragment takes no parameters.
     */
    public static HomeFragmentNew newInstance() {
        Bundle args = new Bundle();
        HomeFragmentNew fragment = new HomeFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_fragment_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge count is fetched again on each resume, so coming back from another screen
        // refreshes it.
        getSystemSumb();
    }

    /**
     * Sends the stored "doctorId" preference, or an empty string when none is stored, as user_id.
     * On code 200 the count goes to the app-icon badge through AppShortCutUtil, and
     * viewNewMessageBadge is shown only when the count is above zero: 3 shows it, 0 hides it.
     * Other codes change nothing here.
     */
    private void getSystemSumb() {
        final String userId = (String) BaseHelper.getSp(getActivity()).getParam("doctorId", "");
        final Request request = new Request(FastUrl.getSystemSum(), this);
        request.put("user_id", userId);
        request.setListener(new NewSimpleListener<HomeSystemSumBean.DataBean>() {
                    @Override
                    public void onRequestSecuss(Request r, HttpResult<HomeSystemSumBean.DataBean> raw, HomeSystemSumBean.DataBean data) {
                        if (raw.getCode() == 200) {
                            AppShortCutUtil.setCount(data.getNum(), mActivity);
                           findViewById(R.id.viewNewMessageBadge).setVisibility( data.getNum() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onErrorListener(Request r, Exception error) {
                        super.onErrorListener(r, error);
                    }
                }).start();
    }

    /**
     * Requests the video page held in page, with this fragment passed to HttpRequest.addNormal.
     * The callback reads page when the response arrives.
     */
    private void getDoctorVideos(){
        HttpRequest.addNormal(HttpRequest.getApiService().getHomeDoctorVideos(page),this,new RequestCallBack<List<VideoChannelBean>>(){
            @Override
            public void onSuccess(List<VideoChannelBean> videoChannelBeans) {
                if (videoChannelBeans != null && !videoChannelBeans.isEmpty()){
                    // A non-empty first page replaces the adapter data and ends the refresh. A
                    // later page appends and ends the load-more. For example, a refresh sets page
                    // to 1 and calls setNewData, and one load-more then sets page to 2 and calls
                    // addData.
                    if (page == 1){
                        videoAdapter.setNewData(videoChannelBeans);
                        refreshLayout.finishRefresh();
                    }else {
                        videoAdapter.addData(videoChannelBeans);
                        refreshLayout.finishLoadMore();
                    }
                }else {
                    // A null or empty result ends both indicators without touching the list, so an
                    // empty page 1 keeps the rows already shown.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failed load-more asks the same page again next time.
                if (page > 1) page--;
                // Ending both indicators covers whichever of refresh or load-more started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
