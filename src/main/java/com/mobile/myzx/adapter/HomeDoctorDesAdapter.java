/*
 * Binds the review entries of a doctor-detail response into item_home_doctor_layout, one per row.
 * It uses the same view ids and fields as HomeDoctorAllCommentAdapter: nickname, comment time and
 * three star ratings, each filling one text view. The constructor's list becomes the adapter's
 * data.
 */
package com.mobile.myzx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeDoctorDesBean;

import java.util.List;

public class HomeDoctorDesAdapter extends BaseQuickAdapter<HomeDoctorDesBean.DataBean.CommentBean, BaseViewHolder> {

    public HomeDoctorDesAdapter(List<HomeDoctorDesBean.DataBean.CommentBean> data) {
        super(R.layout.item_home_doctor_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDoctorDesBean.DataBean.CommentBean item) {
        helper.setText(R.id.item_home_doctor_des_name, item.getNickname())
                .setText(R.id.item_home_doctor_des_day, item.getComment_time())
                .setText(R.id.item_home_doctor_des_effect, item.getUser_cure_star())
                .setText(R.id.item_home_doctor_des_attitude, item.getDoctor_service_star())
                .setText(R.id.item_home_doctor_des_tag, item.getUser_opinion_star());
    }
}
