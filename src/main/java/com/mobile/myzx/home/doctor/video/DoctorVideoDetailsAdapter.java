/*
 * Binds each doctor video entry to a row by putting its title in tv_title and loading its picture
 * into iv_img with Glide. The screen that owns the adapter supplies the data and attaches the
 * click handling.
 */
package com.mobile.myzx.home.doctor.video;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.VideoDetailsBean;

/**
 * 视频详情
 */
public class DoctorVideoDetailsAdapter extends BaseQuickAdapter<VideoDetailsBean.DoctorVideoListBean, BaseViewHolder> {
    public DoctorVideoDetailsAdapter() {
        super(R.layout.adapter_video_doctor_details_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoDetailsBean.DoctorVideoListBean data) {
        baseViewHolder.setText(R.id.tv_title, data.getTitle());
        ImageView imageView = baseViewHolder.getView(R.id.iv_img);
        // Loading into a reused ImageView replaces that view's earlier Glide request, so recycled
        // rows do not keep showing an old picture.
        Glide.with(mContext).load(data.getPic())
                .into(imageView);
    }
}
