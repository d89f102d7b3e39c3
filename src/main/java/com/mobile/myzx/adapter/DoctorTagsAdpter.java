/*
 * Shows each doctor tag string in its own item_home_doctor_tag row, setting only the doctor_tag
 * text view.
 */
package com.mobile.myzx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;

import java.util.List;

/**
 * @describe 医生列表标签
 */
public class DoctorTagsAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DoctorTagsAdpter(List<String> data) {
        super(R.layout.item_home_doctor_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.doctor_tag,item);
    }
}
