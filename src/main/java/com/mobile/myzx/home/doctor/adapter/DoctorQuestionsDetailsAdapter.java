/*
 * Fills each row of the recommendation list under a question's detail screen from one
 * QuestionsDetailsBean.RecomdBean. convert runs for each bound row and sets the title, content,
 * doctor name and a four-part job line. It then loads the head image through Glide with the
 * constructor's Context.
 */
package com.mobile.myzx.home.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.QuestionsDetailsBean;

/**
 * @Explain 提问详情
 */
public class DoctorQuestionsDetailsAdapter extends BaseQuickAdapter<QuestionsDetailsBean.RecomdBean, BaseViewHolder> {
    private Context mContext;
    public DoctorQuestionsDetailsAdapter(Context context) {
        super(R.layout.adapter_doctor_question_details);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsDetailsBean.RecomdBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_name, item.getDoctorname());
        helper.setText(R.id.tv_job, item.getTidname()+" "+item.getKid1name()+" "+item.getKid2name()+" "+item.getHidname());
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The head image value goes to Glide unchanged, with no BuildConfig.IMG_URL prefix.
        Glide.with(mContext).load(item.getSmall()).into(iv_head);
    }
}
