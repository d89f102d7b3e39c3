/*
 * Renders one order row: the doctor avatar through Glide, doctor and patient fields, a
 * consultation type label, and a status label together with the action areas it switches on
 * (bottom bar, phone view, jindu view, pay layout). Status is an integer code, and its meaning
 * depends on the type group: types "1" and "2" use one table, types "3" and "4" another. For
 * example, code 6 maps to one text for phone types and to "已完成" for the other group. Taps on the
 * row, avatar, pay, jindu and cancle views are registered as child clicks for the owning screen to
 * handle.
 */
package com.mobile.myzx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.MeOrderBean;

import java.util.List;

public class MeOrderAdapter extends BaseQuickAdapter<MeOrderBean.DataBean.ItemsBean, BaseViewHolder> {


    public MeOrderAdapter(@Nullable List<MeOrderBean.DataBean.ItemsBean> data) {
        super(R.layout.item_me_order_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeOrderBean.DataBean.ItemsBean item) {

        // Loads the doctor's avatar URL into the icon view. If the load fails, the me_icon mipmap
        // is shown instead.
        Glide.with(mContext)
                .load(item.getDoctor_info().getAvatar())
                .error(R.mipmap.me_icon)
                .into((ImageView) helper.getView(R.id.item_me_order_rv_icon));

        // These views are looked up once here because the type and status branches below toggle
        // their visibility.
        TextView orderCancel = helper.getView(R.id.item_me_order_rv_cancle);
        TextView payTextView = helper.getView(R.id.item_me_order_rv_zhifu);
        TextView itemMeOrderRvPhone = helper.getView(R.id.item_me_order_rv_phone);
        TextView itemMeOrderRvName = helper.getView(R.id.item_me_order_rv_name);
        TextView itemMeOrderRvJindu = helper.getView(R.id.item_me_order_rv_jindu);
        LinearLayout itemMeOrderPayLayout = helper.getView(R.id.item_me_order_pay_layout);
        RelativeLayout itemMeOrderBottomLayout = helper.getView(R.id.item_me_order_bottom_layout);
        RelativeLayout orderAppointmentTimeLayout = helper.getView(R.id.item_me_order_appointment_time_layout);

        // Chained setters bind the plain text fields and register the child click ids in one pass
        // over the holder.
        helper.setText(R.id.item_me_order_rv_keshi, item.getDoctor_info().getKs2name())
                .setText(R.id.item_me_order_rv_userName, item.getPatient_info().getUsername())
                .setText(R.id.item_me_order_rv_sex, item.getPatient_info().getSex())
                .setText(R.id.item_me_order_rv_age, (item.getPatient_info().getAge().equals("") ? "0" : item.getPatient_info().getAge()) + "岁")
                .setText(R.id.item_me_order_rv_content, item.getDesc())
                .setText(R.id.item_me_order_rv_dial_time, item.getDial_time())
                .setText(R.id.item_me_order_rv_time, item.getCreated_time())
                .addOnClickListener(R.id.item_me_order_rv_layout)
                .addOnClickListener(R.id.item_me_order_rv_icon)
                .addOnClickListener(R.id.item_me_order_rv_zhifu)
                .addOnClickListener(R.id.item_me_order_rv_jindu)
                .addOnClickListener(R.id.item_me_order_rv_cancle);



        // When the doctor name comes back empty, the placeholder depends on status: status 4 (待接诊
        // in both tables) gets "医生分配中...", and any other status gets "暂无医生信息".
        String doctor_name = item.getDoctor_info().getDoctor_name();
        if(doctor_name.equals("")){
            if(item.getOrder_status() !=4)
                doctor_name = "暂无医生信息";
            else
                doctor_name = "医生分配中...";
        }
        helper.setText(R.id.item_me_order_rv_name, doctor_name);


        TextView item_me_order_rv_type = helper.getView(R.id.item_me_order_rv_type);
        // Sets the type label. For type "1" the appointment time block is also shown, and for "2"
        // it is hidden. A type string outside "1" to "4" sets no label in this switch.
        switch (item.getType()) {
            case "1":
                item_me_order_rv_type.setText("电话问诊");
                orderAppointmentTimeLayout.setVisibility(View.VISIBLE);
                break;
            case "2":
                item_me_order_rv_type.setText("快速电话问诊");
                orderAppointmentTimeLayout.setVisibility(View.GONE);
                break;
            case "3":
                item_me_order_rv_type.setText("快速图文问诊");
                break;
            case "4":
                item_me_order_rv_type.setText("图文问诊");
                break;
        }


        // Applies appointment time visibility for all four known types, so types "3" and "4" are
        // hidden here too. A type outside that set leaves the block as the recycled view had it.
        if (item.getType().equals("2") || item.getType().equals("3") || item.getType().equals("4"))
            helper.getView(R.id.item_me_order_appointment_time_layout).setVisibility(View.GONE);
        else if(item.getType().equals("1"))
            helper.getView(R.id.item_me_order_appointment_time_layout).setVisibility(View.VISIBLE);


        // Every action area is reset to GONE before the status switch. A recycled row therefore
        // starts hidden, and only the matching case below turns views back on.
        itemMeOrderBottomLayout.setVisibility(View.GONE);
        itemMeOrderRvPhone.setVisibility(View.GONE);
        itemMeOrderRvJindu.setVisibility(View.GONE);
        itemMeOrderPayLayout.setVisibility(View.GONE);
        TextView itemMeOrderRvStatus = helper.getView(R.id.item_me_order_rv_status);

        // Status table for the phone types "1" and "2". Code 7 is completed and shows the bottom
        // bar with the phone view. Code 2 awaits payment and shows the pay layout. Codes 13 to 15
        // are refund states that show the bottom bar and the jindu view. A code that matches no
        // case leaves the status text as it was.
        if (item.getType().equals("1") || item.getType().equals("2")) {
            switch (item.getOrder_status()) {
                case 7:
                    itemMeOrderRvStatus.setText("已完成");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderRvPhone.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    itemMeOrderRvStatus.setText("接诊中");
                    break;
                case 4:
                    itemMeOrderRvStatus.setText("待接诊");
                    break;
                case 6:
                    itemMeOrderRvStatus.setText("已结束");
                    break;
                case 11:
                    itemMeOrderRvStatus.setText("未接诊");
                    break;
                case 12:
                    itemMeOrderRvStatus.setText("问诊失效");
                    // Code 12 also hides the appointment time block, overriding the VISIBLE set
                    // above for type "1".
                    orderAppointmentTimeLayout.setVisibility(View.GONE);
                    itemMeOrderBottomLayout.setVisibility(View.GONE);
                    break;
                case 10:
                    itemMeOrderRvStatus.setText("未接通");
                    break;
                case 9:
                    itemMeOrderRvStatus.setText("已拒绝");
                    break;
                case 16:
                    itemMeOrderRvStatus.setText("拒绝分诊");
                    break;
                case 8:
                    itemMeOrderRvStatus.setText("已取消");
                    itemMeOrderBottomLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    itemMeOrderRvStatus.setText("支付取消");
                    break;
                case 2:
                    itemMeOrderRvStatus.setText("待支付");
                    // The pay layout appears only for code 2, and always together with the bottom
                    // bar that contains it in this layout.
                    itemMeOrderPayLayout.setVisibility(View.VISIBLE);
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    itemMeOrderRvStatus.setText("已支付");
                    itemMeOrderBottomLayout.setVisibility(View.GONE);
                    break;
                case 13:
                    // The three refund codes share one layout state: bottom bar and jindu view
                    // visible, pay layout hidden. Only the status text differs between them.
                    itemMeOrderRvStatus.setText("退款成功");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderPayLayout.setVisibility(View.GONE);
                    itemMeOrderRvJindu.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    itemMeOrderRvStatus.setText("退款失败");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderPayLayout.setVisibility(View.GONE);
                    itemMeOrderRvJindu.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    itemMeOrderRvStatus.setText("退款中");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderPayLayout.setVisibility(View.GONE);
                    itemMeOrderRvJindu.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (item.getType().equals("3") || item.getType().equals("4")) {
            switch (item.getOrder_status()) {
                case 6:
                    itemMeOrderRvStatus.setText("已完成");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderRvPhone.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    itemMeOrderRvStatus.setText("接诊中");
                    break;
                case 4:
                    itemMeOrderRvStatus.setText("待接诊");
                    break;
                case 7:
                    itemMeOrderRvStatus.setText("未接诊");
                    break;
                case 8:
                    itemMeOrderRvStatus.setText("已拒绝");
                    break;
                case 9:
                    itemMeOrderRvStatus.setText("已超时");
                    break;
                // Code 14 here shows "分诊拒绝", while the phone table uses code 16 with "拒绝分诊". A
                // code that matches no case leaves the status text unchanged.
                case 14:
                    itemMeOrderRvStatus.setText("分诊拒绝");
                    break;
                case 10:
                    itemMeOrderRvStatus.setText("已取消");
                    itemMeOrderBottomLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    itemMeOrderRvStatus.setText("支付取消");
                    break;
                case 2:
                    itemMeOrderRvStatus.setText("待支付");
                    itemMeOrderPayLayout.setVisibility(View.VISIBLE);
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    itemMeOrderRvStatus.setText("已支付");
                    itemMeOrderBottomLayout.setVisibility(View.GONE);
                    break;
                case 11:
                    itemMeOrderRvStatus.setText("退款成功");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderPayLayout.setVisibility(View.GONE);
                    itemMeOrderRvJindu.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    itemMeOrderRvStatus.setText("退款失败");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderPayLayout.setVisibility(View.GONE);
                    itemMeOrderRvJindu.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    itemMeOrderRvStatus.setText("退款中");
                    itemMeOrderBottomLayout.setVisibility(View.VISIBLE);
                    itemMeOrderPayLayout.setVisibility(View.GONE);
                    itemMeOrderRvJindu.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }
}
