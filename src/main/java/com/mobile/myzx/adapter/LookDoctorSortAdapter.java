/*
 * Creates one item_look_doctor_type row per sort group from the given list. Binding writes no
 * fields, so each row shows the layout exactly as inflated.
 */
package com.mobile.myzx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.LookDoctorSortsBean;

import java.util.List;

public class LookDoctorSortAdapter extends BaseQuickAdapter<LookDoctorSortsBean.DataBean, BaseViewHolder>{


    public LookDoctorSortAdapter(List<LookDoctorSortsBean.DataBean> data) {
        super(R.layout.item_look_doctor_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookDoctorSortsBean.DataBean item) {
    }

}
