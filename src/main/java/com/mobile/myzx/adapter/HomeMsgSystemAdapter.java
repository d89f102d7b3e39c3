/*
 * Shows system messages one per row, with title, time and content. A marker view is displayed only
 * for messages whose read flag marks them unread.
 */
package com.mobile.myzx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeMsgSystemBean;

import java.util.List;

public class HomeMsgSystemAdapter extends BaseQuickAdapter<HomeMsgSystemBean.DataBean.ItemsBean, BaseViewHolder> {

    public HomeMsgSystemAdapter(List<HomeMsgSystemBean.DataBean.ItemsBean> data) {
        super(R.layout.item_home_msg_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMsgSystemBean.DataBean.ItemsBean item) {
        // Only a read flag of exactly "0" shows the marker; any other value, null included, hides
        // it. Calling equals on the literal keeps a null flag from throwing.
        helper.itemView.findViewById(R.id.home_msg_system_state).setVisibility("0".equals(item.getRead()) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.home_msg_system_title, item.getTitle())
                .setText(R.id.home_msg_system_day, item.getAdd_time())
                .setText(R.id.home_msg_system_content, item.getContent());
    }
}
