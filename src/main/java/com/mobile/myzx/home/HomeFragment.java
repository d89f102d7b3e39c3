package com.mobile.myzx.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fastlib.net.Request;
import com.fastlib.utils.ContextHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.HomeDoctorAdapter;
import com.mobile.myzx.adapter.LookDoctorPopuAdapter;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.HomeDoctorBean;
import com.mobile.myzx.bean.HomeSystemSumBean;
import com.mobile.myzx.bean.LookDoctorSortsBean;
import com.mobile.myzx.help.AppBarStateChangeListener;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PrefUtil;
import com.mobile.myzx.help.PublicMethods;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.rongim.RongImHelper;
import com.mobile.myzx.util.AppShortCutUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@Deprecated
public class HomeFragment extends MyLazyFragment<MainActivity> implements LookDoctorFragment.IBackInterface, View.OnClickListener {
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.me_refresh)
    SmartRefreshLayout meRefresh;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.home_msg_img)
    ImageView homeMsgImg;
    @BindView(R.id.fold_layout)
    LinearLayout foldLayout;
    @BindView(R.id.home_text_layout)
    LinearLayout homeTextLayout;
    @BindView(R.id.home_call_layout)
    LinearLayout homeCallLayout;
    @BindView(R.id.home_search_rd_address)
    TextView homeHeadRdAddress;
    @BindView(R.id.home_search_rd_department)
    TextView homeHeadRdDepartment;
    @BindView(R.id.home_search_rd_screening)
    TextView homeHeadRdScreening;
    @BindView(R.id.home_search_rd_sorting)
    TextView homeHeadRdSorting;
    @BindView(R.id.home_head_rg)
    RadioGroup homeHeadRg;
    @BindView(R.id.home_search_layout)
    LinearLayout homeHeadLayout;
    @BindView(R.id.homedoctor_layout)
    LinearLayout homedoctorLayout;

    @BindView(R.id.home_msg_layout)
    LinearLayout homeMsgLayout;
    @BindView(R.id.home_keshi_neike)
    LinearLayout homeKeshiNeike;
    @BindView(R.id.home_keshi_guke)
    LinearLayout homeKeshiGuke;
    @BindView(R.id.home_keshi_pifuke)
    LinearLayout homeKeshiPifuke;
    @BindView(R.id.home_keshi_erke)
    LinearLayout homeKeshiErke;
    @BindView(R.id.home_keshi_kouqiang)
    LinearLayout homeKeshiKouqiang;
    @BindView(R.id.home_keshi_yanke)
    LinearLayout homeKeshiYanke;
    @BindView(R.id.home_keshi_fuchanke)
    LinearLayout homeKeshiFuchanke;
    @BindView(R.id.home_keshi_move)
    TextView homeKeshiMove;
    private boolean isClickOff;
    private int cacheClickId;
    Unbinder unbinder;
    private int page = 1;
    private int size = 10;
    private Map<String, String> searchMap = new HashMap<>();
    private HomeDoctorAdapter homeDoctorAdapter;
    private LookDoctorPopuAdapter lookDoctorPopuAdapter;
    private LookDoctorFragment lookDoctorFragment;
    private FragmentManager fm;
    private FragmentTransaction transaction;
    private Map<String, Fragment> cacheFragmentMap;
    private boolean isExpanded;
    private PopupWindow pw;
    private Badge badge;
    private Fragment mFragment;

    private int prePosition;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public HomeFragment() {
        cacheFragmentMap = new LinkedHashMap<String, Fragment>(4, 0.75f, true);
        isExpanded = true;
    }

    @Override
    protected void initView() {

        initRvData();
        badge = new QBadgeView(getActivity()).bindTarget(homeMsgImg).setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeTextSize(8, true);
        badge.setBadgePadding(2, true);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.d("TAG", "onStateChanged: i=" +i);

            }
        });
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    Log.d("TAG", "onStateChanged: 1111111111");
                } else if (state == State.COLLAPSED) {
                    Log.d("TAG", "onStateChanged: 2222222222");
                    isExpanded = false;
                    if (isClickOff) {
                        selectClick();
                    }
                    //首页列表没展开
                } else {
                    isExpanded = true;
                    removeLookFrag();
                    Log.d("TAG", "onStateChanged: 3333333333");
                }
            }
        });
        meRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                searchDoctor(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                searchDoctor(false);
            }
        });

        String aa = PrefUtil.getSetTTing(getActivity(), "aab", "");
        Log.v("aa", aa);

    }

    @Override
    protected void initData() {
        cacheFragmentMap.clear();
        searchDoctor(false);
        lookDoctorPopuAdapter = new LookDoctorPopuAdapter(null, prePosition);
        getPopuData();
    }

    @Override
    @OnClick({R.id.home_msg_layout, R.id.home_search_ll_address, R.id.home_search_ll_department,
            R.id.home_search_ll_screening, R.id.home_search_ll_sorting,
            R.id.home_keshi_neike, R.id.home_keshi_guke, R.id.home_keshi_pifuke, R.id.home_keshi_erke, R.id.home_keshi_kouqiang, R.id.home_keshi_yanke, R.id.home_keshi_fuchanke, R.id.home_keshi_more, R.id.home_keshi_move,
            R.id.home_search_layout, R.id.home_text_layout, R.id.home_call_layout, R.id.homedoctor_layout})
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), HomeInquiryAct.class);
        Intent searchIntent = new Intent(getActivity(), HomeSerchActivity.class);
        switch (view.getId()) {
            case R.id.home_search_layout:
                searchIntent.putExtra("type", "search");
                startActivity(searchIntent);
                break;
            case R.id.home_search_ll_address:
            case R.id.home_search_ll_department:
            case R.id.home_search_ll_screening:
            case R.id.home_search_ll_sorting:
                cacheClickId = view.getId();
                isClickOff = true;
                if (isExpanded) {
                    appBar.setExpanded(false);
                } else {
                    selectClick();
                }
                break;
            case R.id.homedoctor_layout:
                searchIntent.putExtra("type", "lookDoctor");
                startActivity(searchIntent);
                break;
            case R.id.home_keshi_neike:
                intentData(96, "\u5185\u79d1", 1, 1, "department");
                break;
            case R.id.home_keshi_guke:
                intentData(9, "\u9aa8\u79d1", 2, 2, "department");
                break;
            case R.id.home_keshi_pifuke:
                intentData(56, "\u76ae\u80a4\u79d1", 55, 2, "department");
                break;
            case R.id.home_keshi_erke:
                intentData(3, "\u513f\u79d1", 3, 1, "department");
                break;
            case R.id.home_keshi_kouqiang:
                intentData(47, "\u53e3\u8154\u79d1", 13, 2, "department");
                break;
            case R.id.home_keshi_yanke:
                intentData(48, "\u773c\u79d1", 13, 2, "department");
                break;
            case R.id.home_keshi_fuchanke:
                intentData(95, "\u5987\u4ea7\u79d1", 5, 1, "department");
                break;
            case R.id.home_keshi_more:
                startActivity(DepartmentListActivity.class);
                break;
            case R.id.home_keshi_move:
                searchIntent.putExtra("type", "lookDoctor");
                startActivity(searchIntent);
                break;
            case R.id.home_text_layout:
                if (PublicMethods.setLogin(getActivity())) {
                    intent.putExtra("type", "1");
                    intent.putExtra("inquiryType", "2");
                    startActivity(intent);
                }
                break;
            case R.id.home_call_layout:
                if (PublicMethods.setLogin(getActivity())) {
                    intent.putExtra("type", "1");
                    intent.putExtra("inquiryType", "1");
                    startActivity(intent);
                }
                break;
            case R.id.home_msg_layout:
                if (PublicMethods.setLogin(getActivity())) {
                    startActivity(VideoDetailsActivity.class);
                }
                break;
        }
    }

    private void selectClick() {
        isClickOff = false;
        if (R.id.home_search_ll_address == cacheClickId) {
            toggleFragment("0");
            if (pw != null) {
                pw.dismiss();
            }
        } else if (R.id.home_search_ll_department == cacheClickId) {
            toggleFragment("1");
            if (pw != null) {
                pw.dismiss();
            }
        } else if (R.id.home_search_ll_screening == cacheClickId) {
            toggleFragment("2");
            if (pw != null) {
                pw.dismiss();
            }
        } else if (R.id.home_search_ll_sorting == cacheClickId) {
            setPopupWindows();
            removeLookFrag();
        }
    }

    public void intentData(int id, String name, int parent, int level, String type) {
        Intent intent = new Intent(getActivity(), HomeSerchActivity.class);
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("name", name);
        intent.putExtra("parent", String.valueOf(parent));
        intent.putExtra("level", String.valueOf(level));
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 初始化列表
     */
    private void initRvData() {
        homeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeDoctorAdapter = new HomeDoctorAdapter(Glide.with(this));
        homeRv.setNestedScrollingEnabled(true);
        homeRv.setAdapter(homeDoctorAdapter);

        homeDoctorAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeDoctorAdapter homeDoctorAdapter = (HomeDoctorAdapter) adapter;
            HomeDoctorBean.DataBean.ItemsBean item = homeDoctorAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), HomeDoctorDetailsActivity.class);
            intent.putExtra("id", item.getCpdid());
            startActivity(intent);
        });

    }

    /**
     * 获取首页系统消息数量
     */
    public void getSystemSumb() {
        String doctorId = (String) BaseHelper.getSp(getActivity()).getParam("doctorId", "");
        Request request = new Request(FastUrl.getSystemSum(), this);//请求
        request.put("user_id", doctorId);
        request.setListener(new NewSimpleListener<HomeSystemSumBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeSystemSumBean.DataBean> raw, HomeSystemSumBean.DataBean data) {
                if (raw.getCode() == 200) {
                    AppShortCutUtil.setCount(data.getNum(), mActivity);
                    findViewById(R.id.home_msg_system_redview).setVisibility(data.getNum() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);

            }
        }).start();
    }


    /**
     * 设置PopupWindow
     */
    public void setPopupWindows() {
        View view = View.inflate(getActivity(), R.layout.look_doctor_popuwindows, null);
        pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.showAsDropDown(homeHeadRg);
        RecyclerView popupRecycler = view.findViewById(R.id.look_docotr_popu_rv);
        popupRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        popupRecycler.setAdapter(lookDoctorPopuAdapter);
        lookDoctorPopuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            prePosition = position;
            lookDoctorPopuAdapter = (LookDoctorPopuAdapter) adapter;
            LookDoctorSortsBean.DataBean.ItemsBean item = lookDoctorPopuAdapter.getItem(position);
            homeHeadRdSorting.setTextColor(ContextCompat.getColor(getActivity(), R.color.c007cff));
            pw.dismiss();
            searchMap.put("sort", String.valueOf(item.getK()));
            searchDoctor(true);
        });
        if (lookDoctorPopuAdapter.getData().size() == 0) {
            getPopuData();
        } else {
            lookDoctorPopuAdapter.setNewData(lookDoctorPopuAdapter.getData(), prePosition);
        }

    }

    /**
     * 获取排序规则
     */
    public void getPopuData() {
        Request request = new Request(FastUrl.sorts(), this);//请求

        request.setListener(new NewSimpleListener<LookDoctorSortsBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<LookDoctorSortsBean.DataBean> raw, LookDoctorSortsBean.DataBean data) {
                if (raw.getCode() == 200) {
                    lookDoctorPopuAdapter.setNewData(data.getItems());
                }
            }
        }).start();
    }

    /**
     * 切换fragment
     *
     * @param type type==0代表地区筛选，type==1代表科室筛选，type==2代表更多筛选
     */
    public void toggleFragment(String type) {
        fm = getChildFragmentManager();
        transaction = fm.beginTransaction();
        if (lookDoctorFragment != null && !lookDoctorFragment.isHidden()) {
            transaction.hide(lookDoctorFragment);
            String typeFlag = lookDoctorFragment.getArguments().getString("type");
            if (typeFlag.equals(type)) {
                transaction.commit();
                toggleHomeViewState(true);
                return;
            }
        }
        toggleHomeViewState(false);
        if (!cacheFragmentMap.containsKey(type)) {
            lookDoctorFragment = new LookDoctorFragment();
            Bundle b = new Bundle();
            b.putString("type", type);
            lookDoctorFragment.setArguments(b);
            transaction.add(R.id.home_look_doctor_fragment, lookDoctorFragment);
            cacheFragmentMap.put(type, lookDoctorFragment);
        } else {
            lookDoctorFragment = (LookDoctorFragment) cacheFragmentMap.get(type);
            if (lookDoctorFragment == null) {
                return;
            }
            lookDoctorFragment.onResume();
        }
        transaction.show(lookDoctorFragment).commit();
    }


    @Override
    public void setSelectedFragment(Fragment selectedFragment) {
        this.mFragment = selectedFragment;
    }

    /**
     * 处理地区和科室筛选结果
     */
    @Override
    public void sendMessage(String type, Map map) {
        String province = (String) map.get("province");
        String city = (String) map.get("city");
        String cityTitle = (String) map.get("city_title");
        String kid1 = (String) map.get("kid1");
        String kid2 = (String) map.get("kid2");
        String kid2Title = (String) map.get("kid2_title");
        switch (type) {
            case "0":
                if (province.equals("-1")) {
                    searchMap.remove("province");
                    searchMap.remove("city");
                } else {
                    searchMap.put("province", province);
                    searchMap.put("city", city);
                }
                homeHeadRdAddress.setText(cityTitle);
                homeHeadRdAddress.setTextColor(ContextCompat.getColor(getContext(), province.equals("-1") ? R.color.c33333 : R.color.c007cff));
                searchDoctor(true);
                break;
            case "1":
                if (kid1.equals("-1")) {
                    searchMap.remove("kid1");
                    searchMap.remove("kid2");
                } else {
                    searchMap.put("kid1", kid1);
                    searchMap.put("kid2", kid2);
                }
                homeHeadRdDepartment.setText(kid2Title);
                homeHeadRdDepartment.setTextColor(ContextCompat.getColor(getContext(), kid1.equals("-1") ? R.color.c33333 : R.color.c007cff));
                searchDoctor(true);
                break;
            case "2":

                break;
        }
        removeLookFrag();
    }

    @Override
    public void sendScreen(Map map) {
        String type = (String) map.get("type");
        String price = (String) map.get("price");
        String title = (String) map.get("title");
        if (type == null || type.equals("")) {
            homeHeadRdScreening.setTextColor(ContextCompat.getColor(getContext(), R.color.c33333));
        } else {
            homeHeadRdScreening.setTextColor(ContextCompat.getColor(getContext(), R.color.c007cff));
        }
        removeLookFrag();
        if (type != null) {
            searchMap.put("servicetype", type);
        }
        if (price != null) {
            searchMap.put("price", price);
        }
        if (title != null) {
            searchMap.put("dtid", title);
        }
        searchDoctor(true);

    }

    public void removeLookFrag() {
        if (lookDoctorFragment != null) {
            toggleHomeViewState(true);
            transaction = fm.beginTransaction();

            transaction.hide(lookDoctorFragment);
            transaction.commit();
        }
    }

    /**
     * 切换首页部分视图可视状态
     *
     * @param visible true代表可视,false代表不可视
     */
    private void toggleHomeViewState(boolean visible) {
        homeRv.setVisibility(visible ? View.VISIBLE : View.GONE);
        meRefresh.setEnableLoadMore(visible);
        mActivity.mBottomNavigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * 搜索医生
     *
     * @param refresh true刷新,false加载
     */
    private void searchDoctor(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Request request = new Request(FastUrl.searchdoctor(), this);//请求
        searchMap.put("page", page + "");
        searchMap.put("limit", size + "");
        request.put(searchMap);
        request.setListener(new NewSimpleListener<HomeDoctorBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeDoctorBean.DataBean> raw, HomeDoctorBean.DataBean data) {
                if (raw.getCode() == 200) {
                    if (!refresh && meRefresh.getState() != RefreshState.Refreshing) {
                        homeDoctorAdapter.addData(data.getItems());
                    } else {
                        homeDoctorAdapter.setNewData(data.getItems());
                        homeDoctorAdapter.setEmptyView(R.layout.null_layout_data_search, homeRv);
                    }
                    if (data.getItems() != null) {
                        meRefresh.setNoMoreData(data.getItems().size() < size);
                    }
                } else {
                    toast(raw.getMsg());
                    if (page > 1) page--;
                }
                meRefresh.closeHeaderOrFooter();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
                if (page > 1) page--;
                meRefresh.closeHeaderOrFooter();
            }
        }).start();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }


    @Override
    public void onResume() {
        PrefUtil.setSetTTing(getActivity(), "aa", PrefUtil.getSetTTing(getActivity(), "aa", "") + "----HomeFragment.onResume_1");
        Log.d("TAG", "onResume: home");
        super.onResume();
        PrefUtil.setSetTTing(getActivity(), "aa", PrefUtil.getSetTTing(getActivity(), "aa", "") + "----HomeFragment.onResume_2");

        String token = (String) BaseHelper.getSp(ContextHolder.getContext()).getParam("token", "");
        // 已登录时获取消息数量并登录融云
        if (token != null && !token.equals("")) {
            getSystemSumb();
            RongImHelper.userLogin();
        }
        PrefUtil.setSetTTing(getActivity(), "aa", PrefUtil.getSetTTing(getActivity(), "aa", "") + "----HomeFragment.onResume_3");

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (pw != null) {
                pw.dismiss();
            }
            return false;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_fragment;
    }
}
