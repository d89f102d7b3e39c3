/*
 * Binds consultation order items to rows of the item_consultation layout, filling text, avatar,
 * click targets and status-dependent action areas. convert is the per-row entry point: it fills
 * the static fields through the small get* helpers, then calls setConsultationStatus to choose the
 * status label and which bottom controls show. Order type decides how order_status is read: types
 * "1" and "2" share one status numbering, types "3" and "4" share another, so the same number can
 * mean different states (status 6 is "ended" for the first family but "completed" for the second).
 * Avatar loading goes through the RequestManager handed in by the owner, so image requests follow
 * that owner's lifecycle.
 */
package com.mobile.myzx.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.MeOrderBean;
import com.mobile.myzx.util.StringUtil;

import java.util.ArrayList;

public class ConsultationAdapter extends BaseQuickAdapter<MeOrderBean.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Glide request manager supplied by the hosting fragment; every avatar load in convert goes
     * through it.
     */
    private final RequestManager requestManager;

    /**
     * Starts with an empty mutable list so the owner can later replace or append data without the
     * adapter holding a null list.
     */
    public ConsultationAdapter(RequestManager requestManager) {
        super(R.layout.item_consultation, new ArrayList<>());
        this.requestManager = requestManager;
    }

    /**
     * Called for each bound row, including recycled ones, so every view whose content depends on
     * the item must be set here again.
     */
    @Override
    protected void convert(BaseViewHolder helper, MeOrderBean.DataBean.ItemsBean item) {
        // A failed or missing avatar load falls back to the default avatar drawable.
        requestManager.load(item.getDoctor_info().getAvatar()).error(R.drawable.ic_avatar_default)
                .into((ImageView) helper.getView(R.id.imageUserAvatar));
        // The date-time row depends only on type "1" with a status other than 12; the four click
        // listeners route taps to the fragment's onItemChildClick by view id.
        helper.setText(R.id.textUserName, getDoctorName(item))
                .setText(R.id.textUserDepartment, item.getDoctor_info().getKs2name())
                .setText(R.id.textPatientInfo, getPatientInfo(item))
                .setText(R.id.textDescription, item.getDesc())
                .setGone(R.id.layoutDateTime, item.getType().equals("1") && item.getOrder_status() != 12)
                .setText(R.id.textDateTime, item.getDial_time())
                .setText(R.id.textOrderDateTime, item.getCreated_time())
                .setText(R.id.textConsultationType, getConsultationType(item))
                .addOnClickListener(R.id.imageUserAvatar)
                .addOnClickListener(R.id.buttonOrderPayment)
                .addOnClickListener(R.id.buttonOrderCancel)
                .addOnClickListener(R.id.buttonOrderDetails);

        // Runs after the chained setters because it resets and then reshows the bottom action
        // views, which depend on both type and status.
        setConsultationStatus(helper, item);
    }

    /**
     * 设置问诊状态
     */
    private void setConsultationStatus(BaseViewHolder helper, MeOrderBean.DataBean.ItemsBean item) {
        // Looks up the status label and the four optional action views that the switch below
        // toggles.
        TextView statusTextView = helper.getView(R.id.textConsultationStatus);
        View bottomLayout = helper.getView(R.id.layoutBottom);
        View orderDetailsButton = helper.getView(R.id.buttonOrderDetails);
        View serviceMobileView = helper.getView(R.id.textServiceCall);
        View paymentGroup = helper.getView(R.id.groupPayment);

        // Hides every optional view first because recycled holders keep the visibility left by
        // their previous item; each case then shows only what its status needs.
        bottomLayout.setVisibility(View.GONE);
        orderDetailsButton.setVisibility(View.GONE);
        serviceMobileView.setVisibility(View.GONE);
        paymentGroup.setVisibility(View.GONE);

        // Status label and type label share one enabled flag, so active orders and finished or
        // cancelled ones can be styled apart.
        statusTextView.setEnabled(isEnabled(item));
        helper.getView(R.id.textConsultationType).setEnabled(isEnabled(item));

        // Status numbering for phone-style types "1" and "2"; for example type "2" with status 2
        // shows the pending-payment label and reveals both the bottom layout and the payment
        // group.
        if (item.getType().equals("1") || item.getType().equals("2")) {
            // Refund statuses 13 to 15 show the bottom layout with the details button and service
            // call but keep payment hidden; status 7 shows only the service call in the bottom
            // layout.
            switch (item.getOrder_status()) {
                case 1:
                    statusTextView.setText("已支付");
                    bottomLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    statusTextView.setText("待支付");
                    paymentGroup.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    statusTextView.setText("支付取消");
                    break;
                case 4:
                    statusTextView.setText("待接诊");
                    break;
                case 5:
                    statusTextView.setText("接诊中");
                    break;
                case 6:
                    statusTextView.setText("已结束");
                    break;
                case 7:
                    statusTextView.setText("已完成");
                    bottomLayout.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    statusTextView.setText("已取消");
                    bottomLayout.setVisibility(View.GONE);
                    break;
                case 9:
                    statusTextView.setText("已拒绝");
                    break;
                case 10:
                    statusTextView.setText("未接通");
                    break;
                case 11:
                    statusTextView.setText("未接诊");
                    break;
                case 12:
                    statusTextView.setText("问诊失效");
                    bottomLayout.setVisibility(View.GONE);
                    break;
                case 13:
                    statusTextView.setText("退款成功");
                    bottomLayout.setVisibility(View.VISIBLE);
                    paymentGroup.setVisibility(View.GONE);
                    orderDetailsButton.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    statusTextView.setText("退款失败");
                    bottomLayout.setVisibility(View.VISIBLE);
                    paymentGroup.setVisibility(View.GONE);
                    orderDetailsButton.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    statusTextView.setText("退款中");
                    bottomLayout.setVisibility(View.VISIBLE);
                    paymentGroup.setVisibility(View.GONE);
                    orderDetailsButton.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    statusTextView.setText("拒绝分诊");
                    break;
                default:
                    break;
            }
        } else if (item.getType().equals("3") || item.getType().equals("4")) {
            // For example type "4" with status 6 shows the completed label with the bottom layout
            // and service call, while status 11 shows the refund-success label plus the details
            // button.
            switch (item.getOrder_status()) {
                case 1:
                    statusTextView.setText("已支付");
                    bottomLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    statusTextView.setText("待支付");
                    bottomLayout.setVisibility(View.VISIBLE);
                    paymentGroup.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    statusTextView.setText("支付取消");
                    break;
                case 4:
                    statusTextView.setText("待接诊");
                    break;
                case 5:
                    statusTextView.setText("接诊中");
                    break;
                case 6:
                    statusTextView.setText("已完成");
                    bottomLayout.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    statusTextView.setText("未接诊");
                    break;
                case 8:
                    statusTextView.setText("已拒绝");
                    break;
                case 9:
                    statusTextView.setText("已超时");
                    break;
                case 10:
                    statusTextView.setText("已取消");
                    bottomLayout.setVisibility(View.GONE);
                    break;
                case 11:
                    statusTextView.setText("退款成功");
                    bottomLayout.setVisibility(View.VISIBLE);
                    paymentGroup.setVisibility(View.GONE);
                    orderDetailsButton.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    statusTextView.setText("退款失败");
                    bottomLayout.setVisibility(View.VISIBLE);
                    paymentGroup.setVisibility(View.GONE);
                    orderDetailsButton.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    statusTextView.setText("退款中");
                    bottomLayout.setVisibility(View.VISIBLE);
                    paymentGroup.setVisibility(View.GONE);
                    orderDetailsButton.setVisibility(View.VISIBLE);
                    serviceMobileView.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    statusTextView.setText("分诊拒绝");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True only for statuses 1, 2, 4 and 5: status 3 and anything above 5 give false, so status 4
     * enables the labels while 3 or 6 disables them.
     */
    private boolean isEnabled(MeOrderBean.DataBean.ItemsBean item) {
        return item.getOrder_status() <= 5 && item.getOrder_status() != 3;
    }

    /**
     * 获取问诊对应的状态
     */
    private String getConsultationStatus(MeOrderBean.DataBean.ItemsBean item) {
        // Same mapping as setConsultationStatus but returning the label text; any type outside "1"
        // to "4" or any unlisted status falls through to the empty string.
        if (item.getType().equals("1") || item.getType().equals("2")) {
            switch (item.getOrder_status()) {
                case 1:
                    return "已支付";
                case 2:
                    return "待支付";
                case 3:
                    return "支付取消";
                case 4:
                    return "待接诊";
                case 5:
                    return "接诊中";
                case 6:
                    return "已结束";
                case 7:
                    return "已完成";
                case 8:
                    return "已取消";
                case 9:
                    return "已拒绝";
                case 10:
                    return "未接通";
                case 11:
                    return "未接诊";
                case 12:
                    return "问诊失效";
                case 13:
                    return "退款成功";
                case 14:
                    return "退款失败";
                case 15:
                    return "退款中";
                case 16:
                    return "拒绝分诊";
                default:
                    break;
            }
        } else if (item.getType().equals("3") || item.getType().equals("4")) {
            switch (item.getOrder_status()) {
                case 1:
                    return "已支付";
                case 2:
                    return "待支付";
                case 3:
                    return "支付取消";
                case 4:
                    return "待接诊";
                case 5:
                    return "接诊中";
                case 6:
                    return "已完成";
                case 7:
                    return "未接诊";
                case 8:
                    return "已拒绝";
                case 9:
                    return "已超时";
                case 10:
                    return "已取消";
                case 11:
                    return "退款成功";
                case 12:
                    return "退款失败";
                case 13:
                    return "退款中";
                case 14:
                    return "分诊拒绝";
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * 获取问诊对应的类型
     */
    private String getConsultationType(MeOrderBean.DataBean.ItemsBean item) {
        // Maps type codes "1" to "4" to their display names; any other code gives an empty string.
        switch (item.getType()) {
            case "1":
                return "电话问诊";
            case "2":
                return "快速电话问诊";
            case "3":
                return "快速图文问诊";
            case "4":
                return "图文问诊";
            default:
                break;
        }
        return "";
    }

    /**
     * 获取患者信息
     */
    private String getPatientInfo(MeOrderBean.DataBean.ItemsBean item) {
        // Builds name, sex and age passed to StringUtil.joinToString with a space separator; sex
        // "1" gives the male label and any other value the female label, and an empty age becomes
        // "0" before the age unit is appended.
        return StringUtil.joinToString(" ", item.getPatient_info().getUsername(),
                item.getPatient_info().getSex().equals("1") ? "男" : "女",
                (item.getPatient_info().getAge().equals("") ? "0" : item.getPatient_info().getAge()) + "岁");
    }

    /**
     * 获取问诊医生信息
     */
    private String getDoctorName(MeOrderBean.DataBean.ItemsBean item) {
        // Uses the doctor's name when present; for an empty name the fallback depends on status.
        String name = item.getDoctor_info().getDoctor_name();
        // Status 4 shows the doctor-being-assigned placeholder, every other status shows the
        // no-doctor-info placeholder.
        if (name.equals(""))
            name = item.getOrder_status() != 4 ? "暂无医生信息" : "医生分配中...";
        return name;
    }
}
