/*
 * Renders each doctor in a list row. The avatar is loaded through the Glide RequestManager the
 * caller supplies, and the text views are filled from the item's fields. convert builds two styled
 * strings per row: doctorEntryText holds the rating and counts, and doctorPriceText holds the
 * consultation prices. Both colour their highlighted pieces from the shared colors table. The
 * price line is hidden whenever doctorPriceText comes back empty.
 */
package com.mobile.myzx.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeDoctorBean;

import java.util.ArrayList;

/**
 * description: 医生
 */
public class HomeDoctorAdapter extends BaseQuickAdapter<HomeDoctorBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Every avatar load goes through this manager, so image requests follow whatever lifecycle the
     * caller obtained it from.
     */
    private final RequestManager requestManager;
    /**
     * Built once for the class and shared by every row; index 0 colours numbers, 1 colours the "
     * /  " separators and 2 colours price amounts.
     */
    private static final int[] colors = new int[]{
            Color.parseColor("#F86E21"),//评分、回答数与问诊数
            Color.parseColor("#EEEEEE"),//分隔符
            Color.parseColor("#1890FF"),//图文语音订单价格
    };

    public HomeDoctorAdapter(RequestManager requestManager) {
        // The adapter starts with an empty list, so no rows appear until data is handed to it
        // later.
        super(R.layout.item_doctor, new ArrayList<>());
        this.requestManager = requestManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDoctorBean.DataBean.ItemsBean item) {
        requestManager
                .load(item.getSmall())
                .into((ImageView) helper.getView(R.id.imageUserAvatar));
        // Computed once so the same text both fills textPrice and decides whether it is shown.
        CharSequence doctorPriceText = doctorPriceText(item);
        // setGone shows textPrice when the price text is non-empty and hides it otherwise, so a
        // doctor with no open service and no video price gets no price line.
        helper.setText(R.id.textUserName, item.getDoctor_name())
                .setText(R.id.textUserTitle, item.getDoctor_title())
                .setText(R.id.textUserHospital, String.format("%s   %s", item.getHospital_name(), item.getDept_name()))
                .setText(R.id.textContent, "擅长：" + item.getDisease())
                .setText(R.id.textEntry, doctorEntryText(item))
                .setText(R.id.textPrice, doctorPriceText)
                .setGone(R.id.textPrice, doctorPriceText.length() > 0);
    }

    /**
     * Builds "score  /  N 个回答  /  M 次视频问诊". For example, score "4.9", an empty answer total and a
     * video total of "12" give "4.9  /  0 个回答  /  12 次视频问诊". Each span runs from the recorded
     * start to the length right after its piece is appended. Because the spans are exclusive at
     * their end, the plain suffixes appended afterwards keep the default colour.
     */
    private CharSequence doctorEntryText(HomeDoctorBean.DataBean.ItemsBean item) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int start = ssb.length();
        ssb.append(item.getZhpf());
        ssb.setSpan(new ForegroundColorSpan(colors[0]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//这句用于设置文本颜色

        start = ssb.length();
        ssb.append("  /  ");
        ssb.setSpan(new ForegroundColorSpan(colors[1]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        start = ssb.length();
        // An empty or null total is shown as "0" rather than left blank.
        ssb.append(TextUtils.isEmpty(item.getQaTotal()) ? "0" : item.getQaTotal());
        ssb.setSpan(new ForegroundColorSpan(colors[0]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(" 个回答");

        start = ssb.length();
        ssb.append("  /  ");
        ssb.setSpan(new ForegroundColorSpan(colors[1]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        start = ssb.length();
        ssb.append(TextUtils.isEmpty(item.getVcTotal()) ? "0" : item.getVcTotal());
        ssb.setSpan(new ForegroundColorSpan(colors[0]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(" 次视频问诊");
        return ssb;
    }

    /**
     * Appends up to three price parts in a fixed order: picture-text, phone, then video. Each part
     * is a label followed by a blue "￥amount". Picture-text and phone appear only when their
     * status is exactly "1", while video appears whenever its price string is non-empty. For
     * example, statuses "1" and "0" with text price "20" and video price "50" yield "图文：￥20  /
     * 视频：￥50". If nothing qualifies, the result is empty.
     */
    private CharSequence doctorPriceText(HomeDoctorBean.DataBean.ItemsBean item) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int start;
        // The null check comes first so a missing status does not throw; it is treated like any
        // value other than "1".
        if (item.getOpen_spec_gc_status() != null && item.getOpen_spec_gc_status().equals("1")) {
            ssb.append("图文：");
            start = ssb.length();
            ssb.append("￥");
            ssb.append(item.getTextprice());
            ssb.setSpan(new ForegroundColorSpan(colors[2]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (item.getOpen_spec_call_status() != null && item.getOpen_spec_call_status().equals("1")) {
            start = ssb.length();
            // A non-zero length means an earlier part was already written, so a grey separator
            // goes in first; the first part never starts with one.
            if (start > 0) {
                ssb.append("  /  ");
                ssb.setSpan(new ForegroundColorSpan(colors[1]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ssb.append("电话：");

            start = ssb.length();
            ssb.append("￥");
            ssb.append(item.getCallprice());
            ssb.setSpan(new ForegroundColorSpan(colors[2]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(item.getVcPrice())) {
            start = ssb.length();
            if (start > 0) {
                ssb.append("  /  ");
                ssb.setSpan(new ForegroundColorSpan(colors[1]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ssb.append("视频：");

            start = ssb.length();
            ssb.append("￥");
            ssb.append(item.getVcPrice());
            ssb.setSpan(new ForegroundColorSpan(colors[2]), start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
