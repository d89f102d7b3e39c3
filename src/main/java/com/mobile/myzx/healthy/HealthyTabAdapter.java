/*
 * Binds one video row per VideoChannelBean: title, video length, the doctor's name, job title and
 * hospital, plus the doctor's avatar and the cover image loaded through Glide. The share icon is
 * registered as a child click, handled in HealthyTabFragment.
 */
package com.mobile.myzx.healthy;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.VideoChannelBean;

class HealthyTabAdapter extends BaseQuickAdapter<VideoChannelBean, BaseViewHolder> {
    /**
     * Kept only to start Glide loads for the two images.
     */
    private Context mContext;

    public HealthyTabAdapter(Context context) {
        super(R.layout.adapter_healthy_tab);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoChannelBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getVideo_long());
        // Each item needs a doctor object, since three text lines and the avatar all read from it.
        helper.setText(R.id.tv_name, item.getDoctor().getName());
        helper.setText(R.id.tv_job, item.getDoctor().getJob_title());
        helper.setText(R.id.tv_hospital, item.getDoctor().getHname());
        ImageView headImageView = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getDoctor().getAvatar()).into(headImageView);
        ImageView coverImageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getPic()).into(coverImageView);
        // Registering iv_share sends taps on it to the item-child listener instead of the row
        // click listener.
        helper.addOnClickListener(R.id.iv_share);
    }

}
