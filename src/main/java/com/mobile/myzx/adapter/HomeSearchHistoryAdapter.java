/*
 * Shows past search terms in item_home_search, one plain string per row, in the order of the list
 * passed to the constructor.
 */
package com.mobile.myzx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;

import java.util.List;

public class HomeSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeSearchHistoryAdapter(List<String> homeSeachBeans) {
        super(R.layout.item_home_search,homeSeachBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_home_search_rv_text,item);
    }
}
