/*
 * Bottom popup for a province, city and district choice, loading each level from getCities and
 * showing it as a list sorted and grouped by word, with a side letter index. A tap at the current
 * level records the item in selectedCities, updates its header label and loads the next level with
 * the item's id as parent. A district tap, or an empty next level, calls result, which hands the
 * three choices to the listener and dismisses. Hot cities, shown only at province level, jump
 * straight to districts. Constructor defaults seed selectedCities once in onCreate, and onShow
 * always starts at provinces.
 */
package com.mobile.myzx.cities;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.StickyDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.mobile.myzx.R;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class CityListBottomPopupView extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Each level string is both a key in the selection maps and the level argument sent to
     * getCities.
     */
    private static final String LEVEL_PROVINCE = "province";
    private static final String LEVEL_CITY = "city";
    private static final String LEVEL_DISTRICT = "district";

    private RecyclerView listHotCities;
    private final CityAdapter hotCityAdapter = new CityAdapter(R.layout.item_city_hot);
    private RecyclerView listCities;
    private final CityAdapter cityAdapter = new CityAdapter(R.layout.item_city);
    private LinearLayoutManager layoutManager;

    private HashMap<String, CityList> allCitiesData = new HashMap<>();
    private SideIndexBar indexBar;
    /**
     * Current choice per level, filled top-down; changing a higher level removes the lower
     * entries, so a city never outlives a changed province.
     */
    private HashMap<String, City> selectedCities = new HashMap<>();
    /**
     * Filled by the constructor, possibly with nulls, and emptied once setDefaultCities has
     * applied it.
     */
    private HashMap<String, City> defaultCities = new HashMap<>();
    private final OnSelectedListener onSelectedListener;
    private TextView overlay;
    private AppBarLayout appbarLayout;
    private TextView textProvince;
    private TextView textCity;
    private TextView textDistrict;
    private View layoutHotCities;
    private TextView textSelectionLabel;
    /**
     * Level of the list on screen; selectedCities reads it to decide what a tap means.
     */
    private String currentLevel = LEVEL_PROVINCE;

    /**
     * Only stores the defaults; applying them needs the header views, so that happens later in
     * onCreate.
     */
    public CityListBottomPopupView(Context context, City defaultProvince, City defaultCity
            , City defaultDistrict, OnSelectedListener listener) {
        super(context);
        defaultCities.put(LEVEL_PROVINCE, defaultProvince);
        defaultCities.put(LEVEL_CITY, defaultCity);
        defaultCities.put(LEVEL_DISTRICT, defaultDistrict);
        this.onSelectedListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        listHotCities = findViewById(R.id.listHotCities);
        listCities = findViewById(R.id.list);
        indexBar = findViewById(R.id.indexBar);
        overlay = findViewById(R.id.overlay);
        appbarLayout = findViewById(R.id.appbarLayout);
        textProvince = findViewById(R.id.textProvince);
        textProvince.setOnClickListener(v -> {
            if (allCitiesData.containsKey(LEVEL_PROVINCE)) {
                setCityList(LEVEL_PROVINCE, allCitiesData.get(LEVEL_PROVINCE));
            } else {
                loadCities(LEVEL_PROVINCE, "");
            }
        });
        textCity = findViewById(R.id.textCity);
        textCity.setOnClickListener(v -> {
            if (allCitiesData.containsKey(LEVEL_CITY)) {
                setCityList(LEVEL_CITY, allCitiesData.get(LEVEL_CITY));
            } else {
                // Uses the recorded province's id as parent, so a province must already be in
                // selectedCities.
                loadCities(LEVEL_CITY, selectedCities.get(LEVEL_PROVINCE).getId());
            }
        });
        textDistrict = findViewById(R.id.textDistrict);
        textDistrict.setOnClickListener(v -> {
            if (allCitiesData.containsKey(LEVEL_DISTRICT)) {
                setCityList(LEVEL_DISTRICT, allCitiesData.get(LEVEL_DISTRICT));
            } else {
                // Likewise needs a recorded city.
                loadCities(LEVEL_DISTRICT, selectedCities.get(LEVEL_CITY).getId());
            }
        });
        textSelectionLabel = findViewById(R.id.textSelectionLabel);
        findViewById(R.id.buttonClose).setOnClickListener(v -> dismiss());

        //热门城市
        layoutHotCities = findViewById(R.id.layoutHotCities);
        listHotCities.setLayoutManager(new FlexboxLayoutManager(getContext()));
        //城市数据
        layoutManager = new LinearLayoutManager(getContext());
        listCities.setLayoutManager(layoutManager);

        hotCityAdapter.bindToRecyclerView(listHotCities);
        cityAdapter.bindToRecyclerView(listCities);
        // A hot city carries its province, so one tap fills both upper levels and goes straight to
        // the district list; its province must be non-null.
        hotCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            City hotCity = ((CityAdapter) adapter).getItem(position);
            selectedProvince(hotCity.getProvince());
            selectedCity(hotCity);
            loadCities(LEVEL_DISTRICT, hotCity.getId());
        });
        cityAdapter.setOnItemClickListener(this);

        // Each index letter scrolls the list to the first row in that group.
        indexBar.setOverlayTextView(overlay).setOnIndexChangedListener((index, y) -> {
            scrollToSection(index);
        });

        // Runs after the views are found, since the select methods write into the header labels.
        setDefaultCities();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Every show starts at provinces, even with defaults; the defaults only decide which row
        // in each level is checked once that level loads.
        loadCities(LEVEL_PROVINCE, "");
    }

    private void loadCities(final String level, final String pid) {
        // The context is cast to LifecycleOwner, so the popup has to be opened from a
        // lifecycle-aware host such as an activity.
        HttpRequest.addProgress(HttpRequest.getApiService().getCities(level, pid, ""), (LifecycleOwner) getContext(),
                getContext(), new RequestCallBack<CityList>() {
                    @Override
                    public void onSuccess(CityList result) {
                        // An empty next level ends the chain. For a city with no districts, result
                        // returns the choices made so far, usually with a null district.
                        if (result == null || result.getList() == null || result.getList().size() == 0) {
                            CityListBottomPopupView.this.result();
                            return;
                        }
                        setCityList(level, result);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // On failure the current list and selections stay as they were.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void setCityList(String level, CityList cities) {
        this.currentLevel = level;
        if (cities == null) {
            return;
        }
        // Hot cities appear only at province level, scrolling away with the list; at other levels
        // the block is hidden and marked not to scroll.
        if (level.equals(LEVEL_PROVINCE)) {
            layoutHotCities.setVisibility(View.VISIBLE);
            ((AppBarLayout.LayoutParams) layoutHotCities.getLayoutParams())
                    .setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        } else {
            layoutHotCities.setVisibility(View.GONE);
            ((AppBarLayout.LayoutParams) layoutHotCities.getLayoutParams())
                    .setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }

        // Replaced at every level, even while hidden.
        hotCityAdapter.setNewData(cities.getHot());
        // Sorts a copy by word, ignoring case, so each letter group is contiguous for the sticky
        // headers and the index. The sort is stable, so words b, a, B come out as a, b, B. Every
        // word must be non-null.
        List<City> data = new ArrayList<>(cities.getList());
        Collections.sort(data, (o1, o2) -> o1.getWord().compareToIgnoreCase(o2.getWord()));
        cityAdapter.setNewData(data);
        // Checks and scrolls to the row matching this level's recorded choice by id, or scrolls to
        // the top when none matches (-1).
        int selectedPosition = cityAdapter.selectedCity(selectedCities.get(level));
        layoutManager.scrollToPosition(selectedPosition == -1 ? 0 : selectedPosition);

        // Drops the previous sticky decoration before adding the new one, so group headers are not
        // drawn twice; the count is never more than one.
        if (listCities.getItemDecorationCount() == 1) {
            listCities.removeItemDecorationAt(0);
        }
        listCities.addItemDecoration(getItemDecoration(data));
    }

    /**
     * Headers are read from the same sorted list given to the adapter, so a header's position
     * lines up with its row.
     */
    private StickyDecoration getItemDecoration(List<City> data) {
        return StickyDecoration.Builder
                .init(position -> data.get(position).getWord())
                .setGroupBackground(Color.parseColor("#F7F9FA"))
                .setGroupTextSize(SizeUtils.sp2px(12))
                .setGroupTextColor(Color.parseColor("#333333"))
                .setTextSideMargin(SizeUtils.dp2px(15))
                .setDivideHeight(0)
                .setDivideColor(0)
                .build();
    }

    /**
     * Scrolls to the first row whose word equals the letter, ignoring case; a letter with no rows
     * leaves the list in place. Letters collapse the app bar, and the top marker expands it.
     */
    private void scrollToSection(String section) {
        if (TextUtils.isEmpty(section)) {
            return;
        }
        // "↑" index jumps back to the top
        if (section.equals("\u2191")) {
            appbarLayout.setExpanded(true);
            layoutManager.scrollToPosition(0);
        } else {
            appbarLayout.setExpanded(false);
            for (int i = 0, count = cityAdapter.getItemCount(); i < count; i++) {
                City city = cityAdapter.getItem(i);
                if (section.equalsIgnoreCase(city.getWord())) {
                    layoutManager.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        City city = ((CityAdapter) adapter).getItem(position);
        // Checks the tapped row at once, before the next level's request returns and replaces the
        // list.
        cityAdapter.selectedPosition(position);

        selectedCities(city);
    }

    /**
     * Advances one level per tap. Province and city taps record the item and load its children by
     * id; a district tap records it and finishes.
     */
    private void selectedCities(City city) {
        if (currentLevel.equals(LEVEL_PROVINCE)) {
            selectedProvince(city);
            loadCities(LEVEL_CITY, city.getId());
        } else if (currentLevel.equals(LEVEL_CITY)) {
            selectedCity(city);
            loadCities(LEVEL_DISTRICT, city.getId());
        } else if (currentLevel.equals(LEVEL_DISTRICT)) {
            selectedDistrict(city);
            result();
        }
    }

    /**
     * 设置默认地址
     */
    private void setDefaultCities() {
        // Applied top-down and stops at the first null, so a district is ignored without a city,
        // and a city without a province.
        City province = defaultCities.get(LEVEL_PROVINCE);
        City city = defaultCities.get(LEVEL_CITY);
        City district = defaultCities.get(LEVEL_DISTRICT);
        if (province != null) {
            selectedProvince(province);

            if (city != null) {
                selectedCity(city);
                if (district != null) {
                    selectedDistrict(district);

                }
            }
        }
        // Cleared so the defaults are applied only once.
        defaultCities.clear();
    }

    private void selectedDistrict(City city) {
        textDistrict.setText(city.getName());
        textDistrict.setVisibility(View.VISIBLE);
        // Once a district is chosen, the prompt label is hidden.
        textSelectionLabel.setVisibility(View.GONE);

        if (selectedCities.containsKey(LEVEL_DISTRICT) && selectedCities.get(LEVEL_DISTRICT) != city) {
            selectedCities.remove(LEVEL_DISTRICT);
        }
        selectedCities.put(LEVEL_DISTRICT, city);
    }

    private void selectedCity(City city) {
        textCity.setText(city.getName());
        textCity.setVisibility(View.VISIBLE);

        // Compared by reference, not id: a new City object for the same place, such as one from a
        // fresh response, still clears the district. The first selection clears nothing.
        if (selectedCities.containsKey(LEVEL_CITY) && selectedCities.get(LEVEL_CITY) != city) {
            textDistrict.setVisibility(View.GONE);
            textSelectionLabel.setVisibility(View.VISIBLE);
            selectedCities.remove(LEVEL_CITY);
            selectedCities.remove(LEVEL_DISTRICT);
        }
        selectedCities.put(LEVEL_CITY, city);
    }

    private void selectedProvince(City city) {
        textProvince.setText(city.getName());
        textProvince.setVisibility(View.VISIBLE);

        // Same reference rule as selectedCity; a changed province clears both lower levels and
        // hides their labels.
        if (selectedCities.containsKey(LEVEL_PROVINCE) && selectedCities.get(LEVEL_PROVINCE) != city) {
            textCity.setVisibility(View.GONE);
            textDistrict.setVisibility(View.GONE);
            textSelectionLabel.setVisibility(View.VISIBLE);
            selectedCities.remove(LEVEL_PROVINCE);
            selectedCities.remove(LEVEL_CITY);
            selectedCities.remove(LEVEL_DISTRICT);
        }
        selectedCities.put(LEVEL_PROVINCE, city);
    }

    private void result() {
        // Any of the three may be null, for example when a level returned no children.
        City province = selectedCities.get(LEVEL_PROVINCE);
        City city = selectedCities.get(LEVEL_CITY);
        City district = selectedCities.get(LEVEL_DISTRICT);
        Timber.d("选择城市: Province: %s, City: %s, District: %s", province, city, district);
        // The listener gets the choices in province, city, district order; the popup then closes.
        onSelectedListener.onSelected(province, city, district);
        dismiss();
    }

    public static void show(Context context, City defaultProvince, City defaultCity
            , City defaultDistrict, OnSelectedListener listener) {
        // A new popup is built per call with dragging off, so no selection carries over between
        // calls except through the defaults.
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(new CityListBottomPopupView(context, defaultProvince, defaultCity
                        , defaultDistrict, listener)).show();
    }

    public static void show(Context context, OnSelectedListener listener) {
        // Opens with no level preselected.
        show(context, null, null, null, listener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_city_list;
    }

    /**
     * Called once per completed choice, from result; a null argument marks a level that was not
     * chosen.
     */
    public interface OnSelectedListener {
        void onSelected(City province, City city, City district);
    }
}
