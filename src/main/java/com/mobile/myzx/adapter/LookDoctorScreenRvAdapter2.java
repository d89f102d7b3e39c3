/*
 * Lists the sub-entries of a chosen city entry. One entry is marked with blue text and a check
 * image, and the rest are grey with the image gone. The caller changes the mark through
 * setSelectPosition, which redraws all rows.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.ScreeningSearchCityBean;

import java.util.List;

public class LookDoctorScreenRvAdapter2 extends BaseQuickAdapter<ScreeningSearchCityBean.DataBean.ItemsBean.SubclassBean, BaseViewHolder> {
    /**
     * The first sub-entry is marked by default. The parameter of setSelectPosition shadows this
     * field, which is why that method writes this.position.
     */
    private int position = 0;

    public LookDoctorScreenRvAdapter2(List<ScreeningSearchCityBean.DataBean.ItemsBean.SubclassBean> mentBeans) {
        super(R.layout.item_look_doctor_screen_rv2, mentBeans);
    }


    @Override
    protected void convert(BaseViewHolder helper, ScreeningSearchCityBean.DataBean.ItemsBean.SubclassBean item) {
        TextView view = helper.getView(R.id.look_doctor_screen_right_text);
        ImageView img = helper.getView(R.id.look_doctor_screen_right_img);
        // Setting the text colour and the image visibility on both branches keeps recycled rows
        // from showing a previous row's mark.
        if (position == helper.getLayoutPosition()) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c007cff));
            img.setVisibility(View.VISIBLE);
        } else {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
            img.setVisibility(View.GONE);
        }
        helper.setText(R.id.look_doctor_screen_right_text, item.getName());
    }

    public void setSelectPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
