/*
 * Fills one item_homt_hot_office row per office from the list passed to the constructor. The only
 * field it writes is the office name, into item_home_hot_office_name.
 */
package com.mobile.myzx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeHotOfficeBean;

import java.util.List;

public class HomeHotOfficeAdapter extends BaseQuickAdapter<HomeHotOfficeBean, BaseViewHolder> {
    public HomeHotOfficeAdapter(List<HomeHotOfficeBean> data) {
        super(R.layout.item_homt_hot_office, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotOfficeBean item) {
        ImageView view = helper.getView(R.id.item_home_hot_office_icon);
        helper.setText(R.id.item_home_hot_office_name, item.getName());
    }
}
