/*
 * Fills each row of a recommended-items list from a RecommendListBean, using the row layout given
 * to the base adapter.
 */
package com.mobile.myzx.home.doctor.video;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.VideoDetailsBean;

public class VideoDetailsAdapter extends BaseQuickAdapter<VideoDetailsBean.RecommendListBean, BaseViewHolder> {
    public VideoDetailsAdapter() {
        super(R.layout.adapter_video_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailsBean.RecommendListBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // String.valueOf turns the count into text; if getClick returns an int, passing it bare
        // would pick setText's string-resource-id overload.
        helper.setText(R.id.tv_read_number, String.valueOf(item.getClick()));
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Glide loads the picture asynchronously into the row's image, scoped to the adapter's
        // context.
        Glide.with(mContext).load(item.getPic()).into(iv_img);
    }
}
