/*
 * Shows one of three pickers for a doctor search, chosen by the "type" argument: a two-level
 * region list, a two-level department list, or a filter panel of consult type, price and title.
 * onCreateView binds the views, shows the section for the chosen mode, creates empty adapters and
 * resolves the IBackInterface host. onResume then fetches that mode's data over HTTP and fills the
 * adapters, and it stops refetching once a 200 response sets isLoadData. Clicks record choices in
 * selectionMap (region and department modes) or filterMap (filter mode), and those maps are handed
 * to the host.
 */
package com.mobile.myzx.home;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fastlib.net.Request;
import com.hjq.toast.ToastUtils;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.LookDoctorPriceAdapter;
import com.mobile.myzx.adapter.LookDoctorScreenAdapter;
import com.mobile.myzx.adapter.LookDoctorScreenAdapter2;
import com.mobile.myzx.adapter.LookDoctorScreenRvAdapter;
import com.mobile.myzx.adapter.LookDoctorScreenRvAdapter2;
import com.mobile.myzx.adapter.LookDoctorTitleAdapter;
import com.mobile.myzx.adapter.LookDoctorTypeAdapter;
import com.mobile.myzx.bean.ScreeningSearchCityBean;
import com.mobile.myzx.bean.SearchDepartmentBean;
import com.mobile.myzx.bean.SearchDoctorScreeningBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The fragment is also the click listener for the reset and submit text views that initView wires.
 */
public class LookDoctorFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag for the lifecycle and host-lookup logs; the filter handlers log under "look"
     * instead.
     */
    private static final String TAG = "TAG";

    /*search页面碎片通信*/
    private IBackInterface backInterface;

    /**
     * The left and right lists serve the region and department modes; the three screen_* lists
     * serve only the filter mode.
     */
    private RecyclerView rvLeft, rvRight, screen_type_rv, screen_price_rv, screen_title_rv;
    private TextView screenReset, screenBtn;
    private LookDoctorScreenAdapter lookDoctorScreenAdapter;
    private LookDoctorScreenAdapter2 lookDoctorScreenAdapter2;
    private LookDoctorScreenRvAdapter lookDoctorScreenRvAdapter;
    private LookDoctorScreenRvAdapter2 rightLookDoctorScreenRvAdapter;
    private boolean isLoadData;

    /**
     * Selection built by the region and department modes. Entries are put but never removed, so a
     * key written by an earlier click (for example city after a different province is chosen)
     * stays in the map that is sent to the host.
     */
    Map<String, String> selectionMap = new ArrayMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_look_doctor_fragment, container, false);
        // Arguments must carry "type": a null value makes the String switches in initViewData and
        // initData throw NullPointerException. Any value other than "0", "1" or "2" leaves both
        // layouts as inflated and loads nothing.
        String type = getArguments().getString("type"); //0.地区 1.科室 2.筛选
        initView(inflate);
        initViewData(inflate, type);
        // A new view has new, empty adapters, so onResume loads its data again.
        isLoadData = false;
        initBackInterface();
        // Registers this fragment with the host; on the HomeFragment path the host gets this call
        // twice, once inside initBackInterface and once here.
        backInterface.setSelectedFragment(this);
        return inflate;
    }


    /**
     * Uses the hosting activity when it implements IBackInterface. Otherwise it scans the
     * activity's fragments and casts any HomeFragment to IBackInterface, so HomeFragment must
     * implement it or the cast throws ClassCastException. With several matches the last one in the
     * list wins; with none, backInterface is left unchanged.
     */
    private void initBackInterface() {
        if (getActivity() instanceof IBackInterface) {
            backInterface = (IBackInterface) getActivity();
        } else {
            // Throws NullPointerException straight away when the fragment has no activity, before
            // the fragment manager is read.
            Objects.requireNonNull(getActivity());
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomeFragment) {
                    backInterface = (IBackInterface) fragment;
                    backInterface.setSelectedFragment(this);
                    Log.d(TAG, "initBackInterface: backInterface" + backInterface);
                }
            }
        }

    }

    public static void setBackInterface() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: LookDoctorFragment");
        // isLoadData is set only when a response returns code 200. A failed or non-200 load is
        // therefore retried on every resume, while a successful one is repeated only for a new view.
        if (!isLoadData) {
            // The mode is read again from the arguments because the local in onCreateView is not
            // kept in a field.
            String type = getArguments().getString("type"); //0.地区 1.科室 2.筛选
            initData(type);
        }
    }
    /**
     * Only logs the visibility change; loading is driven by onResume, not by this hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: LookDoctorFragment   isVisibleToUser="+isVisibleToUser);
    }

    /**
     * Returns true unconditionally and reads no state.
     */
    public boolean onBackPressed() {
        return true;
    }


    /**
     * Fixed radio buttons from the filter layout: two consult types, four price levels and three
     * titles. Reset clears them, but the values that submit sends come from the adapter clicks
     * stored in filterMap.
     */
    private RadioButton screen_type_rb_call, screen_type_rb_tuwen, screen_type_rb_10, screen_type_rb_20, screen_type_rb_30, screen_type_rb_50, screen_type_rb_zhuzhi, screen_type_rb_fuzhuren, screen_type_rb_zhuren;


    /**
     * Every view is looked up in every mode, because the layout holds both the list section and
     * the filter section and initViewData only toggles their visibility.
     */
    private void initView(View inflate) {
        rvLeft = inflate.findViewById(R.id.look_docotr_rv_left);
        rvRight = inflate.findViewById(R.id.look_docotr_rv_right);
        screen_type_rv = inflate.findViewById(R.id.look_doctor_screen_type_rv);
        screen_price_rv = inflate.findViewById(R.id.look_doctor_screen_price_rv);
        screen_title_rv = inflate.findViewById(R.id.look_doctor_screen_title_rv);

        screen_type_rb_call = inflate.findViewById(R.id.look_doctor_screen_type_rb_call);
        screen_type_rb_tuwen = inflate.findViewById(R.id.look_doctor_screen_type_rb_tuwen);

        screen_type_rb_10 = inflate.findViewById(R.id.look_doctor_screen_money_rb_10);
        screen_type_rb_20 = inflate.findViewById(R.id.look_doctor_screen_money_rb_20);
        screen_type_rb_30 = inflate.findViewById(R.id.look_doctor_screen_money_rb_30);
        screen_type_rb_50 = inflate.findViewById(R.id.look_doctor_screen_money_rb_50);
        screen_type_rb_zhuzhi = inflate.findViewById(R.id.look_doctor_screen_title_rb_zhuzhi);
        screen_type_rb_fuzhuren = inflate.findViewById(R.id.look_doctor_screen_title_rb_fuzhuren);
        screen_type_rb_zhuren = inflate.findViewById(R.id.look_doctor_screen_title_rb_zhuren);

        screenReset = inflate.findViewById(R.id.look_doctor_screen_reset);
        screenBtn = inflate.findViewById(R.id.look_doctor_screen_btn);
        screenReset.setOnClickListener(this);
        screenBtn.setOnClickListener(this);
    }

    /**
     * Starts the network load for the mode. Each loader sets isLoadData only on a 200 response,
     * and that flag stops onResume from calling this again.
     */
    private void initData(String type) {
        switch (type) {
            case "0":
                getCityData();
                break;
            case "1":
                getDepartmentData();
                break;
            case "2":
                getScreenData();
                break;
        }
    }

    /**
     * Shows the list section for modes "0" and "1" and the filter section for "2", then creates
     * adapters with null data that the network callbacks later fill through setNewData.
     */
    private void initViewData(View inflate, String type) {
        LinearLayout look_docotr_rv_layout = inflate.findViewById(R.id.look_docotr_rv_layout);
        LinearLayout look_docotr_screen_layout = inflate.findViewById(R.id.look_docotr_screen_layout);
        switch (type) {
            case "0":
                look_docotr_rv_layout.setVisibility(View.VISIBLE);
                look_docotr_screen_layout.setVisibility(View.GONE);
                rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
                lookDoctorScreenRvAdapter = new LookDoctorScreenRvAdapter(null);
                rvLeft.setAdapter(lookDoctorScreenRvAdapter);
                // Clicking a province highlights it, swaps the right list to that province's
                // cities and records its id as province. Only the "all regions" entry (id -1,
                // inserted by getCityData) reports to the host at once. Picking it sends province
                // "-1" with city_title "所有地区", and the right list gets its null subclass; other
                // provinces wait for a city click.
                lookDoctorScreenRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ScreeningSearchCityBean.DataBean.ItemsBean item = (ScreeningSearchCityBean.DataBean.ItemsBean) adapter.getItem(position);
                    lookDoctorScreenRvAdapter.setSelectPosition(position);
                    rightLookDoctorScreenRvAdapter.setNewData(item.getSubclass());
                    selectionMap.put("province", String.valueOf(item.getId()));
                    if (item.getId() == -1) {
                        selectionMap.put("city_title", item.getName());
                        backInterface.sendMessage(type, selectionMap);
                    }

                });


                rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
                rightLookDoctorScreenRvAdapter = new LookDoctorScreenRvAdapter2(null);
                rvRight.setAdapter(rightLookDoctorScreenRvAdapter);
                // Clicking a city records city and city_title, then reports the whole
                // selectionMap, so the province from the last left click goes with it.
                rightLookDoctorScreenRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ScreeningSearchCityBean.DataBean.ItemsBean.SubclassBean item = (ScreeningSearchCityBean.DataBean.ItemsBean.SubclassBean) adapter.getItem(position);
                    rightLookDoctorScreenRvAdapter.setSelectPosition(position);
                    selectionMap.put("city", String.valueOf(item.getId()));
                    selectionMap.put("city_title", item.getName());
                    backInterface.sendMessage(type, selectionMap);
                });
                break;
            case "1":
                look_docotr_screen_layout.setVisibility(View.GONE);
                look_docotr_rv_layout.setVisibility(View.VISIBLE);
                rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
                lookDoctorScreenAdapter = new LookDoctorScreenAdapter(null);
                rvLeft.setAdapter(lookDoctorScreenAdapter);
                // Same two-level flow as the region mode, keyed by department kid: kid1 comes from
                // the left list, and kid2 with kid2_title from the right. The placeholder kid "-1"
                // from getDepartmentData is compared as a string and reports immediately.
                lookDoctorScreenAdapter.setOnItemClickListener((adapter, view, position) -> {
                    SearchDepartmentBean.DataBean.ItemsBean item = (SearchDepartmentBean.DataBean.ItemsBean) adapter.getItem(position);
                    lookDoctorScreenAdapter.setSelectPosition(position);
                    lookDoctorScreenAdapter.notifyDataSetChanged();
                    lookDoctorScreenAdapter2.setNewData(item.getSubclass());
                    selectionMap.put("kid1", item.getKid());
                    if (item.getKid().equals("-1")) {
                        selectionMap.put("kid2_title", item.getName());
                        backInterface.sendMessage(type, selectionMap);
                    }

                });


                rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
                lookDoctorScreenAdapter2 = new LookDoctorScreenAdapter2(null);
                rvRight.setAdapter(lookDoctorScreenAdapter2);
                // Both the placeholder path and this path write kid2_title, so the host reads one
                // title key in either case.
                lookDoctorScreenAdapter2.setOnItemClickListener((adapter, view, position) -> {
                    SearchDepartmentBean.DataBean.ItemsBean.SubclassBean item = (SearchDepartmentBean.DataBean.ItemsBean.SubclassBean) adapter.getItem(position);
                    lookDoctorScreenAdapter2.setSelectPosition(position);
                    selectionMap.put("kid2", item.getKid());
                    selectionMap.put("kid2_title", item.getName());
                    backInterface.sendMessage(type, selectionMap);
                });
                break;
            case "2":
                look_docotr_rv_layout.setVisibility(View.GONE);
                look_docotr_screen_layout.setVisibility(View.VISIBLE);
                initScreenData();
                break;
        }
    }

    /**
     * Reset clears the radio buttons, the adapters' checks and the three filter values, and sends
     * nothing. Submit sends filterMap as it stands; before any pick or reset the map is empty, so
     * a first submit sends no keys at all.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.look_doctor_screen_reset) {//重置
            screen_type_rb_call.setChecked(false);
            screen_type_rb_tuwen.setChecked(false);
            screen_type_rb_10.setChecked(false);
            screen_type_rb_20.setChecked(false);
            screen_type_rb_30.setChecked(false);
            screen_type_rb_50.setChecked(false);
            screen_type_rb_zhuzhi.setChecked(false);
            screen_type_rb_fuzhuren.setChecked(false);
            screen_type_rb_zhuren.setChecked(false);

            lookDoctorTypeAdapter.clearNotifyDataSetChanged();
            lookDoctorPriceAdapter.clearNotifyDataSetChanged();
            lookDoctorTitleAdapter.clearNotifyDataSetChanged();

            // The keys are kept with empty values rather than removed, so after a reset the host
            // receives all three keys.
            filterMap.put("type", "");
            filterMap.put("price", "");
            filterMap.put("title", "");
        } else if (view.getId() == R.id.look_doctor_screen_btn) {//提交
            backInterface.sendScreen(filterMap);
            Log.i("look", "onClick:----> " + filterMap.get("type") + " ----" + filterMap.get("price") + "----" + filterMap.get("title"));
        }

    }

    /**
     * Filter-mode adapters. Only initScreenData creates them, so they stay null in the region and
     * department modes.
     */
    private LookDoctorTypeAdapter lookDoctorTypeAdapter;
    private LookDoctorPriceAdapter lookDoctorPriceAdapter;
    private LookDoctorTitleAdapter lookDoctorTitleAdapter;
    /**
     * Filter choices keyed type, price and title. A later pick in the same group overwrites the
     * earlier one, so each key holds at most one value.
     */
    private Map<String, String> filterMap = new HashMap<>();

    /**
     * Builds three selectable lists: a horizontal type row, a four-column price grid and a
     * horizontal title row. Each click marks the item checked in its adapter and stores its value
     * in filterMap.
     */
    private void initScreenData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        screen_type_rv.setLayoutManager(linearLayoutManager);
        lookDoctorTypeAdapter = new LookDoctorTypeAdapter(null);
        screen_type_rv.setAdapter(lookDoctorTypeAdapter);
        lookDoctorTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            lookDoctorTypeAdapter.setCheck(position);
            SearchDoctorScreeningBean.DataBean.TypeBean item = (SearchDoctorScreeningBean.DataBean.TypeBean) adapter.getItem(position);
            // Type is stored by its k string, while price and title store their numeric id as
            // text; for example an id of 3 becomes "3".
            String k = item.getK();
            filterMap.put("type", k);

            Log.i("look", "initData: 1--->" + k);
        });

        // Four columns, so eight price items fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        screen_price_rv.setLayoutManager(gridLayoutManager);
        lookDoctorPriceAdapter = new LookDoctorPriceAdapter(null);
        screen_price_rv.setAdapter(lookDoctorPriceAdapter);
        lookDoctorPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            lookDoctorPriceAdapter.setCheck(position);
            SearchDoctorScreeningBean.DataBean.PriceBean item = (SearchDoctorScreeningBean.DataBean.PriceBean) adapter.getItem(position);
            int id = item.getId();
            filterMap.put("price", String.valueOf(id));
            Log.i("look", "initData: 2--->" + id);
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        screen_title_rv.setLayoutManager(linearLayoutManager2);
        lookDoctorTitleAdapter = new LookDoctorTitleAdapter(null);
        screen_title_rv.setAdapter(lookDoctorTitleAdapter);
        lookDoctorTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            lookDoctorTitleAdapter.setCheck(position);
            SearchDoctorScreeningBean.DataBean.TitleBean item = (SearchDoctorScreeningBean.DataBean.TitleBean) adapter.getItem(position);
            int id = item.getId();
            filterMap.put("title", String.valueOf(id));
            Log.i("look", "initData: 3--->" + id);

        });

    }


    /**
     * Loads the regions, puts an "all regions" placeholder with id -1 and no cities first, and
     * preselects it. The right list receives the placeholder's null subclass, and province starts
     * as "-1".
     */
    public void getCityData() {
        Request request = new Request(FastUrl.citys(), this);
        request.setListener(new NewSimpleListener<ScreeningSearchCityBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<ScreeningSearchCityBean.DataBean> raw, ScreeningSearchCityBean.DataBean data) {
                // Only code 200 fills the lists and sets isLoadData; any other code leaves the
                // adapters as they were.
                if (raw.getCode() == 200) {
                    isLoadData = true;
                    //添加“所有地区”
                    ScreeningSearchCityBean.DataBean.ItemsBean itemsBean = new ScreeningSearchCityBean.DataBean.ItemsBean();
                    itemsBean.setId(-1);
                    itemsBean.setName("所有地区");
                    itemsBean.setSubclass(null);
                    // Index 0 makes the placeholder both the first row and the default selection.
                    // Once it is added the list cannot be empty, so the early return below fires
                    // only when items is null.
                    if (data.getItems() != null) data.getItems().add(0, itemsBean);
                    lookDoctorScreenRvAdapter.setNewData(data.getItems());
                    if (data.getItems() == null || data.getItems().size() == 0) return;
                    rightLookDoctorScreenRvAdapter.setNewData(data.getItems().get(0).getSubclass()); //设置第一条数据
                    selectionMap.put("province", String.valueOf(data.getItems().get(0).getId()));
                }
            }

            // A network failure shows the exception message as a toast and leaves isLoadData
            // false, so the next onResume tries again.
            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                ToastUtils.show(error.getMessage());
            }
        }).start();
    }

    /**
     * Same pattern as getCityData for departments: the placeholder "所有科室" with kid "-1" goes first
     * and is preselected as kid1.
     */
    public void getDepartmentData() {
        Request request = new Request(FastUrl.departs(), this);
        request.setListener(new NewSimpleListener<SearchDepartmentBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<SearchDepartmentBean.DataBean> raw, SearchDepartmentBean.DataBean data) {
                if (raw.getCode() == 200) {
                    isLoadData = true;
                    //添加“所有科室”
                    SearchDepartmentBean.DataBean.ItemsBean itemsBean = new SearchDepartmentBean.DataBean.ItemsBean();
                    itemsBean.setKid("-1");
                    itemsBean.setName("所有科室");
                    itemsBean.setSubclass(null);
                    if (data.getItems() != null) data.getItems().add(0, itemsBean);
                    lookDoctorScreenAdapter.setNewData(data.getItems());
                    if (data.getItems() == null || data.getItems().size() == 0) return;
                    lookDoctorScreenAdapter2.setNewData(data.getItems().get(0).getSubclass()); //设置第一条数据
                    // Item 0 is the placeholder here, so kid1 starts as "-1".
                    selectionMap.put("kid1", String.valueOf(data.getItems().get(0).getKid()));
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                ToastUtils.show(error.getMessage());
            }
        }).start();

    }

    /**
     * Fills the three filter adapters from one response. Unlike the other loaders it adds no
     * placeholder and preselects nothing.
     */
    public void getScreenData() {
        Request request = new Request(FastUrl.filters(), this);
        request.setListener(new NewSimpleListener<SearchDoctorScreeningBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<SearchDoctorScreeningBean.DataBean> raw, SearchDoctorScreeningBean.DataBean data) {
                // A non-200 code leaves the radio labels and the adapters untouched.
                if (raw.getCode() == 200) {
                    isLoadData = true;
                    // Entry 0 labels the picture-and-text button and entry 1 labels the call
                    // button. With fewer than two entries the buttons keep their own labels.
                    if (data.getType() != null && data.getType().size() >= 2) {
                        screen_type_rb_tuwen.setText(data.getType().get(0).getK());
                        screen_type_rb_call.setText(data.getType().get(1).getK());
                    }
                    lookDoctorTypeAdapter.setNewData(data.getType());
                    lookDoctorPriceAdapter.setNewData(data.getPrice());
                    lookDoctorTitleAdapter.setNewData(data.getTitle());
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                ToastUtils.show(error.getMessage());
            }
        }).start();
    }

    /**
     * Callback contract for the fragment's host. The fragment passes its live selectionMap or
     * filterMap field directly, not a copy made here, and later clicks keep changing that same
     * map.
     */
    public interface IBackInterface {
        void setSelectedFragment(Fragment fragment);

        /**
         * type is the mode string, "0" or "1". The map holds province, city and city_title keys in
         * region mode, or kid1, kid2 and kid2_title keys in department mode.
         */
        void sendMessage(String type, Map selectionMap);

        /**
         * Receives the type, price and title keys, which hold empty strings after a reset.
         */
        void sendScreen(Map filterMap);
    }
}
