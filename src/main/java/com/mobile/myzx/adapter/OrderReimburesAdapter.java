/*
 * Shows the steps of a refund process as a list in which one step, chosen with setCheck, is
 * highlighted. The highlighted row uses the green_yuandian dot and the c007cff text color; other
 * rows use rembures_f and c33333. setCheck redraws every row. setNewData replaces the list through
 * the base adapter and also stores a boolean flag.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.OrderReimburesBean;

import java.util.List;

public class OrderReimburesAdapter extends BaseQuickAdapter<OrderReimburesBean.DataBean.RefundProcessBean, BaseViewHolder> {


    /**
     * Flag stored by the two-argument setNewData. convert does not read it.
     */
    private boolean mIsCall;
    /**
     * Layout position of the highlighted step. The value -1 matches no row, so no step is
     * highlighted at first.
     */
    private int mPosition = -1;


    public OrderReimburesAdapter(@Nullable List<OrderReimburesBean.DataBean.RefundProcessBean> data) {
        super(R.layout.item_home_order_reimbures, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderReimburesBean.DataBean.RefundProcessBean item) {
        View viewOne = helper.getView(R.id.view_one);
        TextView viewTv = helper.getView(R.id.item_home_order_reimburse_title);

        // Both branches set the background and the text color, so a recycled row never keeps the
        // highlight of the step it showed before.
        if (mPosition == helper.getLayoutPosition()){
            viewOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_yuandian));
            viewTv.setTextColor(ContextCompat.getColor(mContext, R.color.c007cff));
        }else{
            viewOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rembures_f));
            viewTv.setTextColor(ContextCompat.getColor(mContext, R.color.c33333));
        }

        // The title text comes from getTitle, falling back to getTitile when getTitle returns
        // null.
        helper.setText(R.id.item_home_order_reimburse_title,item.getTitle()!=null?item.getTitle():item.getTitile())
                .setText(R.id.item_home_order_reimburse_content,item.getVal())
                .setText(R.id.item_home_order_reimburse_time,item.getTime());
    }

    public void setCheck(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to the base setNewData first, then stores the flag.
     */
    public void setNewData(List<OrderReimburesBean.DataBean.RefundProcessBean> data, boolean mIsCall) {
        super.setNewData(data);
        this.mIsCall = mIsCall;
    }

}
