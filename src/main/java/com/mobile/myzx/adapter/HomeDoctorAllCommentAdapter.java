/*
 * Binds one review per row into item_home_doctor_layout: the reviewer nickname, the comment time
 * and three star values, each written to its own text view. The list given to the constructor
 * becomes the adapter's data. The same layout and view ids serve HomeDoctorDesAdapter for its
 * review items.
 */
package com.mobile.myzx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeDoctorAllCommentBean;

import java.util.List;

public class HomeDoctorAllCommentAdapter extends BaseQuickAdapter<HomeDoctorAllCommentBean.DataBean.ListBean, BaseViewHolder> {

    public HomeDoctorAllCommentAdapter(List<HomeDoctorAllCommentBean.DataBean.ListBean> data) {
        super(R.layout.item_home_doctor_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDoctorAllCommentBean.DataBean.ListBean item) {
        helper.setText(R.id.item_home_doctor_des_name, item.getNickname())
                .setText(R.id.item_home_doctor_des_day, item.getComment_time())
                .setText(R.id.item_home_doctor_des_effect, item.getUser_cure_star())
                .setText(R.id.item_home_doctor_des_attitude, item.getDoctor_service_star())
                .setText(R.id.item_home_doctor_des_tag, item.getUser_opinion_star());
    }
}
