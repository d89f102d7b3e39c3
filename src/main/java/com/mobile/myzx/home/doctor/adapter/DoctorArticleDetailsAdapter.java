/*
 * Fills each row of the article-detail recommendation list from one ArticleDetailsBean.RecomdBean.
 * BaseQuickAdapter inflates the layout passed to super and calls convert for every bound row.
 * convert sets four text views and starts two Glide loads, using the Context kept by the
 * constructor.
 */
package com.mobile.myzx.home.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.ArticleDetailsBean;

/**
 * @Explain 图文详情
 */
public class DoctorArticleDetailsAdapter extends BaseQuickAdapter<ArticleDetailsBean.RecomdBean, BaseViewHolder> {
    private Context mContext;
    public DoctorArticleDetailsAdapter(Context context) {
        super(R.layout.adapter_doctor_article_details);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailsBean.RecomdBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());
        helper.setText(R.id.tv_name, item.getDoctorname());
        // Joins four fields with single spaces; string concatenation turns any null field into the
        // text "null".
        helper.setText(R.id.tv_job, item.getTidname()+" "+item.getKeshiname1()+" "+item.getKeshiname2()+" "+item.getHidname());
        ImageView mImageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getOrigin()).into(mImageView);
        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getSmall()).into(iv_head);
    }
}
