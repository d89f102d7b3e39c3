/*
 * Binds doctor rows from call orders to the same item_home_rv layout as the text-consultation
 * adapter, but puts hospital and department in separate views.
 */
package com.mobile.myzx.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.CallOrderBean;
import com.mobile.myzx.util.DecimalUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 已接诊页面recyView的adapter
 */
public class CallByInquiringRecomDoctorAdapter extends BaseQuickAdapter<CallOrderBean.DataBean.DoctorListBean, BaseViewHolder> {

    public CallByInquiringRecomDoctorAdapter(List<CallOrderBean.DataBean.DoctorListBean> data) {
        super(R.layout.item_home_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallOrderBean.DataBean.DoctorListBean item) {
        Glide.with(mContext).load(item.getSmall()).into((CircleImageView) helper.getView(R.id.item_home_rv_icon));
        // Null prices count as "0" before parsing. Unlike the other doctor adapter, a zero price
        // is still shown as formatted text, and no ¥ sign is added.
        String textPriceText = item.getTextprice() == null ? "0" : item.getTextprice();
        String callPriceText = item.getCallprice() == null ? "0" : item.getCallprice();
        float textPrice = Float.parseFloat(textPriceText);
        float callPrice = Float.parseFloat(callPriceText);
        // Only a null rating or count falls back to the fixed texts. "0.0" is shown as a number,
        // for example "评分0.0分".
        helper.setText(R.id.item_home_rv_name, item.getDoctor_name())
                .setText(R.id.item_home_rv_title, item.getDoctor_title())
                .setText(R.id.item_home_rv_hospital, item.getHospital_name())
                .setText(R.id.item_home_rv_keshi, item.getDept_name())
                .setText(R.id.item_home_rv_content, item.getDisease())
                .setText(R.id.item_home_rv_pingfen, item.getZhpf() == null ? "暂无评分" : "评分" + item.getZhpf() + "分")
                .setText(R.id.item_home_rv_jiezhen, item.getCc() == null ? "已接诊0人" : "已接诊" + item.getCc() + "人")
                .setText(R.id.item_home_rv_photo_price, DecimalUtil.getTwoScaleValue(textPrice))
                .setText(R.id.item_home_rv_phone_price, DecimalUtil.getTwoScaleValue(callPrice));
    }
}
