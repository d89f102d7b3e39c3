/*
 * Shows each refusal reason string as one row of item_by_inqu_refused_text, putting the text in
 * itemByInqRefused_text.
 */
package com.mobile.myzx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;

import java.util.List;

/**
 * 拒诊原因列表的adapter
 */
public class ByInquiringRefusedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ByInquiringRefusedAdapter(List<String> data) {
        super(R.layout.item_by_inqu_refused_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.itemByInqRefused_text,item);
    }

}
