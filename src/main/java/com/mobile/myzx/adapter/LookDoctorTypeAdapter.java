/*
 * Shows screening type entries as radio buttons and keeps at most one of them checked. The adapter
 * stores the chosen layout position. setCheck and clearNotifyDataSetChanged change that position
 * and redraw every row. convert then checks only the row whose position matches.
 */
package com.mobile.myzx.adapter;

import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.SearchDoctorScreeningBean;

import java.util.List;

public class LookDoctorTypeAdapter extends BaseQuickAdapter<SearchDoctorScreeningBean.DataBean.TypeBean, BaseViewHolder> {

    /**
     * Layout position of the checked row. Its starting value of -1 matches no row, so nothing is
     * checked until setCheck is called.
     */
    private int mPosition = -1;

    public LookDoctorTypeAdapter(@Nullable List<SearchDoctorScreeningBean.DataBean.TypeBean> data) {
        super(R.layout.item_look_doctor_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDoctorScreeningBean.DataBean.TypeBean item) {

        RadioButton view = helper.getView(R.id.ietm_screen_rb_bg);

        helper.setText(R.id.ietm_screen_rb_bg,item.getV());

        // Both branches set the state because a recycled row view may still be checked from the
        // item it showed before.
        if(mPosition == helper.getLayoutPosition()){
            view.setChecked(true);
        }else {
            view.setChecked(false);
        }
    }

    public void setCheck(int position){
        mPosition = position;
        notifyDataSetChanged();
    }

    public void clearNotifyDataSetChanged(){
        mPosition = -1;
        notifyDataSetChanged();
    }
}
