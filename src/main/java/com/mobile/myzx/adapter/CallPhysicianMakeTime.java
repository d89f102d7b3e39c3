/*
 * Shows or hides the appointment label of each row from the item's AM and PM values; no text is
 * bound.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.CallPhysicianBean;

import java.util.List;

public class CallPhysicianMakeTime extends BaseQuickAdapter<CallPhysicianBean.DataBean.ItemsBean, BaseViewHolder> {

    public CallPhysicianMakeTime(List<CallPhysicianBean.DataBean.ItemsBean> data) {
        super(R.layout.item_call_physician_make_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallPhysicianBean.DataBean.ItemsBean items) {
       TextView appointmentLabel = helper.getView(R.id.item_call_yuyue);
      // The visibility set here is overwritten by the next check, which looks at PM as well. For
      // example, AM 0 with PM 1 ends visible.
      if (items.getAM() == 0){
          appointmentLabel.setVisibility(View.GONE);
      }else {
          appointmentLabel.setVisibility(View.VISIBLE);
      }
        // The label stays shown while either half-day is open.
        if (items.getPM() == 0 && items.getAM() == 0){
            appointmentLabel.setVisibility(View.GONE);
        }else {
            appointmentLabel.setVisibility(View.VISIBLE);
        }
    }
}
