/*
 * Binds each recommended doctor to an item_home_rv row: avatar, name, title, hospital with
 * department, skills, rating, treated count and the two prices. A null or "0.0" rating or count
 * shows a fixed fallback text, and a zero price leaves its label empty.
 */
package com.mobile.myzx.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.OrderDesBean;
import com.mobile.myzx.util.DecimalUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 已接诊页面recyView的adapter
 */
public class ByInquiringRecomDoctorAdapter extends BaseQuickAdapter<OrderDesBean.DataBean.DoctorListBean, BaseViewHolder> {

    public ByInquiringRecomDoctorAdapter(List<OrderDesBean.DataBean.DoctorListBean> data) {
        super(R.layout.item_home_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDesBean.DataBean.DoctorListBean item) {
        Glide.with(mContext).load(item.getSmall()).into((CircleImageView) helper.getView(R.id.item_home_rv_icon));
        // The department is appended to the hospital line after three spaces, so the separate
        // department view is cleared. A rating of "4.5" reads "评分4.5分".
        helper.setText(R.id.item_home_rv_name, item.getDoctor_name())
                .setText(R.id.item_home_rv_title, item.getDoctor_title())
                .setText(R.id.item_home_rv_hospital, String.format("%s   %s", item.getHospital_name(), item.getDept_name()))
                .setText(R.id.item_home_rv_keshi, "")
                .setText(R.id.item_home_rv_content, "擅长：" + item.getDisease())
                .setText(R.id.item_home_rv_pingfen, item.getZhpf() == null || item.getZhpf().equals("0.0") ? "暂无评分" : "评分" + item.getZhpf() + "分")
                .setText(R.id.item_home_rv_jiezhen, item.getCc() == null || item.getCc().equals("0.0") ? "已接诊0人" : "已接诊" + item.getCc() + "人");
        // A null price counts as "0". Any other non-numeric text makes Float.parseFloat throw.
        String textPriceText = item.getTextprice() == null ? "0" : item.getTextprice();
        String callPriceText = item.getCallprice() == null ? "0" : item.getCallprice();
        float textPrice = Float.parseFloat(textPriceText);
        float callPrice = Float.parseFloat(callPriceText);



        //java动态修改字体大小：
        if (textPrice == 0) {
            // Zero clears the label, so a recycled row never keeps an old price.
            helper.setText(R.id.item_home_rv_photo_price, "");
        } else {
            // The text is "¥ " plus the formatted price. The span covers index 0 to 1, so only the
            // ¥ sign is drawn at 85% size.
            SpannableStringBuilder spannableString = new SpannableStringBuilder("¥ " + DecimalUtil.getTwoScaleValue(textPrice));
            RelativeSizeSpan ss = new RelativeSizeSpan(0.85f);
            spannableString.setSpan(ss, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_home_rv_photo_price, spannableString);
        }
        if (callPrice == 0) {
            helper.setText(R.id.item_home_rv_phone_price, "");
        } else {
            // Built the same way as the text price, for the call price.
            SpannableStringBuilder spannableString = new SpannableStringBuilder("¥ " + DecimalUtil.getTwoScaleValue(callPrice));
            RelativeSizeSpan ss = new RelativeSizeSpan(0.85f);
            spannableString.setSpan(ss, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_home_rv_phone_price, spannableString);
        }
    }
}
