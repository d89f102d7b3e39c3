/*
 * Lists one time slot per row, showing its time and a status label.
 */
package com.mobile.myzx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.CallPhysicianPopRvBean;

import java.util.List;

/**
 * @describe 电话问诊有号源弹窗列表的数据显示
 */
public class CallPhysicianPopRvAdapter extends BaseQuickAdapter<CallPhysicianPopRvBean.DataListBean.DataBean, BaseViewHolder> {

    public CallPhysicianPopRvAdapter(List<CallPhysicianPopRvBean.DataListBean.DataBean> data) {
        super(R.layout.item_call_physician_pop_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallPhysicianPopRvBean.DataListBean.DataBean item) {
        // Status "1" reads "可预约" and any other value leaves the label empty. A null status throws
        // at equals, after the time has already been set.
        helper.setText(R.id.day, item.getTime())
                .setText(R.id.status,item.getStatus().equals("1")?"可预约":"");
    }
}
