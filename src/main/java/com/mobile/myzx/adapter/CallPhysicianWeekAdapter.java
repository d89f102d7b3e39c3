/*
 * Draws three selectable slots for each day, for AM, PM and NM, and routes their clicks through
 * the adapter's child click listener. Each bind resets the slots from the item's values, so a
 * recycled row picks up the new day's state.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.CallPhysicianBean;

import java.util.List;

/**
 * @describe 电话问诊选择有什么时间段可以选择预约
 */
public class CallPhysicianWeekAdapter extends BaseQuickAdapter<CallPhysicianBean.DataBean.ItemsBean, BaseViewHolder> {

    public CallPhysicianWeekAdapter(List<CallPhysicianBean.DataBean.ItemsBean> data) {
        super(R.layout.item_call_physician_appointment_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallPhysicianBean.DataBean.ItemsBean item) {
        TextView amSlot = helper.getView(R.id.callPhysician_yuyue);
        TextView pmSlot = helper.getView(R.id.callPhysician_yuyue2);
        TextView nmSlot = helper.getView(R.id.callPhysician_yuyue3);
        // Listeners are attached on every bind and before the checks below. A slot closed by 0
        // loses its listener there and gets it back when the view is later bound to a day where
        // that slot is open.
        helper.addOnClickListener(R.id.callPhysician_yuyue).addOnClickListener(R.id.callPhysician_yuyue2)
                .addOnClickListener(R.id.callPhysician_yuyue3);
        // A value of 0 whitens the slot and clears its click listener. 1 makes it visible in the
        // layout's blue. Other values leave the view as it is.
        if (item.getAM() == 0){
            amSlot.setBackground(mContext.getDrawable(R.color.white));
            amSlot.setOnClickListener(null);
        }else if (item.getAM() == 1){
            amSlot.setVisibility(View.VISIBLE);
            amSlot.setBackground(mContext.getDrawable(R.color.c007cff));
                }
        if (item.getPM() == 0){
            pmSlot.setBackground(mContext.getDrawable(R.color.white));
            pmSlot.setOnClickListener(null);
        }else if (item.getPM() == 1){
            pmSlot.setVisibility(View.VISIBLE);
            pmSlot.setBackground(mContext.getDrawable(R.color.c007cff));
        }
        if (item.getNM() == 0){
            nmSlot.setBackground(mContext.getDrawable(R.color.white));
            nmSlot.setOnClickListener(null);
        }else if (item.getNM() == 1){
            nmSlot.setVisibility(View.VISIBLE);
            nmSlot.setBackground(mContext.getDrawable(R.color.c007cff));
        }

    }
}
