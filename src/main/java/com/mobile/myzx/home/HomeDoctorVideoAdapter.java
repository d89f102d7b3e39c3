/*
 * Shows video channel entries as list rows. Each row gets the video title and length and the
 * doctor's name, job title and hospital as text. The doctor's avatar and the video cover are
 * loaded through the RequestManager passed in.
 */
package com.mobile.myzx.home;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.VideoChannelBean;

import java.util.ArrayList;

class HomeDoctorVideoAdapter extends BaseQuickAdapter<VideoChannelBean, BaseViewHolder> {

    private final RequestManager requestManager;

    public HomeDoctorVideoAdapter(RequestManager requestManager) {
        // Starts with an empty list, so rows appear only after items are added through the base
        // adapter's data methods.
        super(R.layout.item_home_video, new ArrayList<>());
        this.requestManager = requestManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChannelBean item) {
        // Share-button taps go to the base adapter's child-click listener and are not handled in
        // this class.
        helper.setText(R.id.textVideoTitle, item.getTitle())
                .setText(R.id.textVideoTime, item.getVideo_long())
                .setText(R.id.textUserName, item.getDoctor().getName())
                .setText(R.id.textUserTitle, item.getDoctor().getJob_title())
                .setText(R.id.textUserHospital, item.getDoctor().getHname())
                .addOnClickListener(R.id.buttonShare);
        // Both images are loaded on every bind, so a recycled row's image views get the new item's
        // pictures.
        requestManager.load(item.getDoctor().getAvatar())
                .into((ImageView) helper.getView(R.id.imageUserAvatar));
        requestManager.load(item.getPic())
                .into((ImageView) helper.getView(R.id.imageVideoCover));
    }

}
