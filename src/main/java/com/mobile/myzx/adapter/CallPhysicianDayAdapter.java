/*
 * Shows one selectable day per row: a weekday label, and the date without its first five
 * characters.
 */
package com.mobile.myzx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.CallPhysicianBean;

import java.util.List;

/**
 * @describe 预约图文问诊选择日期
 */
public class CallPhysicianDayAdapter extends BaseQuickAdapter<CallPhysicianBean.DataBean.ItemsBean, BaseViewHolder> {

    public CallPhysicianDayAdapter(List<CallPhysicianBean.DataBean.ItemsBean> data) {
        super(R.layout.item_call_physician_day, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallPhysicianBean.DataBean.ItemsBean item) {
       TextView tv_callPhysician_week = helper.getView(R.id.callPhysician_week);
        // Week runs from 1 to 7 starting on Sunday, the same numbering as java.util.Calendar. Any
        // other value leaves the label unchanged, so a recycled row keeps whatever an earlier bind
        // set.
        if (item.getWeek() == 1){
            tv_callPhysician_week.setText("星期日");
        }else if (item.getWeek() == 2){
            tv_callPhysician_week.setText("星期一");
        }else if (item.getWeek() == 3){
            tv_callPhysician_week.setText("星期二");
        }else if (item.getWeek() == 4){
            tv_callPhysician_week.setText("星期三");
        }else if (item.getWeek() == 5){
            tv_callPhysician_week.setText("星期四");
        }else if (item.getWeek() == 6){
            tv_callPhysician_week.setText("星期五");
        }else if (item.getWeek() == 7){
            tv_callPhysician_week.setText("星期六");
        }

        // substring(5) turns a yyyy-MM-dd string into MM-dd. A day shorter than five characters
        // throws.
        helper.setText(R.id.callPhysician_date, item.getDay().substring(5));
    }

}
