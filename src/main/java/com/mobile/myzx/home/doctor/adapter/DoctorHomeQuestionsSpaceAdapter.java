/*
 * Fills each row of the question list on a doctor home page from one PageSearchListBean.DataBean.
 * BaseQuickAdapter calls convert for every bound row. convert writes the title, content, doctor
 * name and a job line, then loads only the head image with the Context kept by the constructor.
 */
package com.mobile.myzx.home.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.BuildConfig;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.PageSearchListBean;

/**
 * @Explain 提问空间的adapter
 */
public class DoctorHomeQuestionsSpaceAdapter extends BaseQuickAdapter<PageSearchListBean.DataBean, BaseViewHolder> {
    private Context mContext;
    public DoctorHomeQuestionsSpaceAdapter(Context context) {
        super(R.layout.adapter_doctor_home_question_space);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageSearchListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_name, item.getDoctorname());
        // Joins three fields with spaces, not the four used by the detail adapters; a null field
        // shows as "null".
        helper.setText(R.id.tv_job, item.getTidname()+" "+item.getKsname()+" "+item.getHidname());
        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(BuildConfig.IMG_URL+item.getSmall()).into(iv_head);
    }
}
