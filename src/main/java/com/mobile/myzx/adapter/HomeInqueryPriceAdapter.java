/*
 * Lists selectable inquiry prices and highlights at most one of them. The caller sets the chosen
 * row with setSelectPosition and reads it back with getIsSeletePosition. convert compares that
 * index with each row's layout position to pick either the selected or the plain colours and
 * background.
 */
package com.mobile.myzx.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeOrderMessageBean;

import java.util.List;

public class HomeInqueryPriceAdapter extends BaseQuickAdapter<HomeOrderMessageBean.DataBean.PricesBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so nothing is highlighted and getIsSeletePosition returns -1
     * until a row is chosen.
     */
    private int isSelete = -1;

    public HomeInqueryPriceAdapter(List<HomeOrderMessageBean.DataBean.PricesBean> mypriceBeans) {
        super(R.layout.item_home_order_price, mypriceBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOrderMessageBean.DataBean.PricesBean item) {
        TextView view = helper.getView(R.id.item_home_inquiry_rv_text);
        // Both branches set the colour and the background because rows are recycled; a reused view
        // would otherwise keep the previous row's highlight.
        if (isSelete == helper.getLayoutPosition()) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c007cff));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_inqu_rb_t));
        } else {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c66666));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_inqu_rb_f));
        }
        view.setText(item.getName());
    }

    public void setSelectPosition(int position) {
        this.isSelete = position;
        // A full refresh redraws the previously highlighted row as plain, as well as highlighting
        // the new one.
        notifyDataSetChanged();
    }

    public int getIsSeletePosition() {
        return isSelete;
    }
}
