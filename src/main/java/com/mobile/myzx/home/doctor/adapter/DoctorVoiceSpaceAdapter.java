/*
 * Fills each row of a doctor's voice list from one PageSearchListBean.DataBean. convert runs for
 * each bound row and writes the title, description, doctor name, a job line, click count and
 * duration. It makes the row's SeekBar display-only through setSeekBarClickable, then loads the
 * head image from BuildConfig.IMG_URL followed by the item's value.
 */
package com.mobile.myzx.home.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.BuildConfig;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.PageSearchListBean;

/**
 * @Explain 语音空间
 */
public class DoctorVoiceSpaceAdapter extends BaseQuickAdapter<PageSearchListBean.DataBean, BaseViewHolder> {
    private Context mContext;
    public DoctorVoiceSpaceAdapter(Context context) {
        super(R.layout.adapter_doctor_voice_space);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageSearchListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());
        helper.setText(R.id.tv_name, item.getDoctorname());
        helper.setText(R.id.tv_job, item.getTidname()+" "+item.getKsname()+" "+item.getHidname());
        // String.valueOf keeps setText from treating a numeric count as a string resource id.
        helper.setText(R.id.tv_read_number, String.valueOf(item.getClick()));
        helper.setText(R.id.tv_voice_time, item.getDuration());
        SeekBar mSeekBar = helper.getView(R.id.seekbar);
        setSeekBarClickable(mSeekBar, false);
        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(BuildConfig.IMG_URL+item.getSmall()).into(iv_head);
    }

    /**
     * Applies one value to all four state flags; with false the SeekBar is still drawn but takes
     * no drag, click or focus.
     */
    private void setSeekBarClickable(SeekBar seek, boolean status) {
        seek.setClickable(status);
        seek.setEnabled(status);
        seek.setSelected(status);
        seek.setFocusable(status);
    }
}
