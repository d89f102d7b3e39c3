/*
 * Binds order rows for a simpler order list: avatar, type label, dial time visibility, a three-way
 * status label and the doctor name with a fallback. Unlike the order adapter with action buttons,
 * status here is a string code, and this adapter registers no click targets.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.OrderFragmentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderFragmentAdapter extends BaseQuickAdapter<OrderFragmentBean.DataBean.ItemsBean, BaseViewHolder> {



    public OrderFragmentAdapter(@Nullable List<OrderFragmentBean.DataBean.ItemsBean> data) {
        super(R.layout.item_order_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFragmentBean.DataBean.ItemsBean item) {

        // Loads the avatar into a CircleImageView, falling back to the me_icon mipmap if the load
        // fails.
        Glide.with(mContext)
                .load(item.getDoctor_info().getAvatar())
                .error(R.mipmap.me_icon)
                .into((CircleImageView) helper.getView(R.id.item_order_rv_icon));

        RelativeLayout dialTimeLayout = helper.getView(R.id.item_order_rv_dial_time_layout);
        TextView item_order_rv_type = helper.getView(R.id.item_order_rv_type);
        // The default branch labels type "4" and any unknown type string as "图文问诊", so every row
        // gets a type label.
        switch (item.getType()) {
            case "1":
                item_order_rv_type.setText("电话问诊");
                break;
            case "2":
                item_order_rv_type.setText("快速电话问诊");
                break;
            case "3":
                item_order_rv_type.setText("快速图文问诊");
                break;
            default:
                item_order_rv_type.setText("图文问诊");
                break;
        }

        // The dial time block is shown only for type "1" and hidden for types "2" to "4". Any
        // other type leaves the recycled view's visibility unchanged.
        if (item.getType().equals("2") || item.getType().equals("3") || item.getType().equals("4"))
            dialTimeLayout.setVisibility(View.GONE);
        else if(item.getType().equals("1"))
            dialTimeLayout.setVisibility(View.VISIBLE);

        TextView statusTextView = helper.getView(R.id.item_order_rv_status);
        // Only "0" and "1" have their own labels. Every other status string, including unknown
        // ones, falls into "已完成".
        if(item.getOrder_status().equals("0")){
            statusTextView.setText("待接诊");
        }else if(item.getOrder_status().equals("1")) {
            statusTextView.setText("接诊中");
        }else {
            statusTextView.setText("已完成");
        }
        String doctor_name = item.getDoctor_info().getDoctor_name();
        // An empty doctor name becomes "医生分配中..." while status is "0", and "暂无医生信息" for any other
        // status.
        if(doctor_name.equals("")){
            switch (item.getOrder_status()) {
                case "0":
                    doctor_name = "医生分配中...";
                    break;
                default:
                    doctor_name = "暂无医生信息";
                    break;
            }
        }
        helper.setText(R.id.item_order_rv_name, doctor_name)
                .setText(R.id.item_order_rv_keshi, item.getDoctor_info().getKs2name())
                .setText(R.id.item_order_rv_dial_time, item.getDial_time())
                .setText(R.id.item_order_rv_userName, item.getPatient_info().getUsername())
                .setText(R.id.item_order_rv_sex, item.getPatient_info().getSex())
                .setText(R.id.item_order_rv_age, (item.getPatient_info().getAge().equals("") ? "0" : item.getPatient_info().getAge()) + "岁")
                .setText(R.id.item_order_rv_content, item.getDesc())
                .setText(R.id.item_order_rv_time, item.getCreated_time());

    }
}
