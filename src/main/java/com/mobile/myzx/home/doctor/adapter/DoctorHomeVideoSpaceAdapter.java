/*
 * Fills each row of the video list on a doctor home page from one VolistBean.DataBean.ItemsBean,
 * showing its title, length and cover image. BaseQuickAdapter calls convert for each bound row,
 * and the Context kept by the constructor is used for the Glide load.
 */
package com.mobile.myzx.home.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.BuildConfig;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.VolistBean;

/**
 * @Explain 视频空间
 */
public class DoctorHomeVideoSpaceAdapter extends BaseQuickAdapter<VolistBean.DataBean.ItemsBean, BaseViewHolder> {
    private Context mContext;
    public DoctorHomeVideoSpaceAdapter(Context context) {
        super(R.layout.adapter_doctor_home_video_space);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VolistBean.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // String.valueOf makes setText show the number itself; a bare int would match the setText
        // overload that takes a string resource id.
        helper.setText(R.id.tv_time, String.valueOf(item.getVideo_long()));
        ImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(BuildConfig.IMG_URL+item.getBig()).into(iv_img);
    }
}
