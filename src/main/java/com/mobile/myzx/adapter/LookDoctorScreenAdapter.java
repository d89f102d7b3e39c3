/*
 * Shows the department column of a filter screen. The selected row gets blue text on a white
 * background, and the rest get grey text on a tinted background. setSelectPosition moves the
 * highlight and redraws all rows, so the old row loses its styling.
 */
package com.mobile.myzx.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.SearchDepartmentBean;

import java.util.List;

public class LookDoctorScreenAdapter extends BaseQuickAdapter<SearchDepartmentBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first department is highlighted before any selection is made; a value
     * that matches no row leaves every row plain.
     */
    private int isSelete = 0;

    public LookDoctorScreenAdapter(List<SearchDepartmentBean.DataBean.ItemsBean> mentBeans) {
        super(R.layout.item_look_doctor_screen_rv, mentBeans);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, SearchDepartmentBean.DataBean.ItemsBean item) {
        TextView view = helper.getView(R.id.item_look_docotr_screen_rv_text);
        // Text colour and background are both set on each path, since a recycled view carries over
        // the styling of whatever row it showed before.
        if (isSelete == helper.getLayoutPosition()) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c007cff));
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f2f8ff));
        }
        helper.setText(R.id.item_look_docotr_screen_rv_text, item.getName());
    }

    public void setSelectPosition(int position) {
        this.isSelete = position;
        notifyDataSetChanged();
    }
}
