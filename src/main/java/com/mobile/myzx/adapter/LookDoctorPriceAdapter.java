/*
 * Offers price filters as radio buttons in a list and keeps at most one of them checked. setCheck
 * marks a row and redraws every row, and clearNotifyDataSetChanged returns the list to no
 * selection.
 */
package com.mobile.myzx.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.SearchDoctorScreeningBean;

import java.util.List;

public class LookDoctorPriceAdapter extends BaseQuickAdapter<SearchDoctorScreeningBean.DataBean.PriceBean, BaseViewHolder> {
    /**
     * -1 is not a layout position, so no button starts checked.
     */
    private int mPosition = -1;

    public LookDoctorPriceAdapter(List<SearchDoctorScreeningBean.DataBean.PriceBean> priceBeans) {
        super(R.layout.item_look_doctor_type, priceBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDoctorScreeningBean.DataBean.PriceBean item) {
        RadioButton view = helper.getView(R.id.ietm_screen_rb_bg);
        helper.setText(R.id.ietm_screen_rb_bg, item.getName());
        // The checked state is set both ways because a recycled row would otherwise keep an
        // earlier row's checked state.
        if (mPosition == helper.getLayoutPosition()) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
    }

    public void setCheck(int pos) {
        mPosition = pos;
        notifyDataSetChanged();
    }

    public void clearNotifyDataSetChanged() {
        mPosition = -1;
        notifyDataSetChanged();
    }
}
