/*
 * Shows each SingleStringBean in the list as one text row, using its getName value and the
 * item_medical_evaluation layout.
 */
package com.mobile.myzx.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.SingleStringBean;

import java.util.List;

public class MedicalEvaluationAdapter extends BaseQuickAdapter<SingleStringBean, BaseViewHolder> {


    public MedicalEvaluationAdapter(@Nullable List<SingleStringBean> data) {
        super(R.layout.item_medical_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleStringBean item) {
        helper.setText(R.id.itemByInqDes_text,item.getName());
    }
}
