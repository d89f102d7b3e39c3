/*
 * Shows the options of one sort group in a popup list, with a check mark beside the current
 * choice. Binding happens in the overridden onBindViewHolder rather than in convert, which stays
 * empty. setNewData swaps the options and the checked row together.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.LookDoctorSortsBean;

import java.util.List;

public class LookDoctorPopuAdapter extends BaseQuickAdapter<LookDoctorSortsBean.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * The row that shows the check mark: the position given at creation, then the one setNewData
     * passes.
     */
    private int prePosition;

    public LookDoctorPopuAdapter(List<LookDoctorSortsBean.DataBean.ItemsBean> data, int childPosition) {
        super(R.layout.item_look_doctor_title_popu_rv, data);
        this.prePosition = childPosition;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView view = holder.itemView.findViewById(R.id.item_look_doctor_title_popu_text);
        view.setText(getItem(position).getV());
        holder.itemView.findViewById(R.id.look_doctor_screen_right_img).setVisibility(prePosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookDoctorSortsBean.DataBean.ItemsBean item) {

    }

    public void setNewData(List<LookDoctorSortsBean.DataBean.ItemsBean> data, int prePosition) {
        this.prePosition = prePosition;
        // prePosition is updated before the parent call, so the refresh that setNewData triggers
        // already draws the new check mark.
        super.setNewData(data);
    }
}
