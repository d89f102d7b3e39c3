/*
 * Fills each row of a doctor's video list from one VolistBean.DataBean.ItemsBean, showing its
 * title, creation date, click count and cover image. convert runs for each bound row and loads the
 * cover through Glide with the Context kept by the constructor.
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
 * @Explain 医生视频空间adapter
 */
public class DoctorVideoSpaceAdapter extends BaseQuickAdapter<VolistBean.DataBean.ItemsBean, BaseViewHolder> {
    private Context mContext;
    public DoctorVideoSpaceAdapter(Context context) {
        super(R.layout.adapter_doctor_video_space);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VolistBean.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreatedate());
        // Converted to a String so that setText shows the count instead of reading the number as a
        // string resource id.
        helper.setText(R.id.tv_read_number, String.valueOf(item.getClick()));
        ImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(BuildConfig.IMG_URL+item.getBig()).into(iv_img);
    }
}
