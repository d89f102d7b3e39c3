/*
 * Lists health record entries with name, sex and age, plus a delete icon and a second icon. Which
 * icons show depends on a mode flag set through setIsShow, and changing the mode redraws all rows.
 * Clicks on the two icons and on the row layout are registered as child clicks, so the owning
 * screen handles them through the base adapter's child click listener.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.MeHealthRecordsBean;

import java.util.List;

public class MeHealthRecordsAdapter extends BaseQuickAdapter<MeHealthRecordsBean.DataBean.ListsBean, BaseViewHolder> {

    /**
     * Mode flag, starting at 2. Mode 0 shows the second icon on checked items, mode 2 hides both
     * icons, and any other value shows the delete icon where the relation type allows it.
     */
    private int isShow = 2;

    public MeHealthRecordsAdapter(@Nullable List<MeHealthRecordsBean.DataBean.ListsBean> data) {
        super(R.layout.item_me_head_records_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeHealthRecordsBean.DataBean.ListsBean item) {

        ImageView me_head_records_btn = helper.getView(R.id.me_head_records_btn);
        ImageView me_head_records_del = helper.getView(R.id.me_head_records_del);



        // The delete icon is hidden in modes 0 and 2 and for records whose relation type is "1".
        // For example, mode 1 with relation type "2" shows it.
        if(isShow == 0||isShow == 2||item.getRelation_type().equals("1")){
            me_head_records_del.setVisibility(View.GONE);
        }else {
            me_head_records_del.setVisibility(View.VISIBLE);
        }

        // The second icon needs both conditions at once: a checked item while in mode 0.
        if(item.isCheck()&&isShow == 0){
            me_head_records_btn.setVisibility(View.VISIBLE);
        }else {
            me_head_records_btn.setVisibility(View.GONE);
        }

        helper.setText(R.id.me_head_records_name,item.getUname())
                .setText(R.id.me_head_records_sex,item.getSex())
                .setText(R.id.me_head_records_age,item.getBirthdate()+"岁")
                .addOnClickListener(R.id.me_head_records_btn)
                .addOnClickListener(R.id.me_head_records_del)
                .addOnClickListener(R.id.me_head_records_layout);

    }

    public void setIsShow(int flag){
        isShow = flag;
        notifyDataSetChanged();
    }
}
