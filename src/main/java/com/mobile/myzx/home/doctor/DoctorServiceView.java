/*
 * A panel that lists four consultation services for a doctor: text, phone, video and appointment
 * registration. Four item layouts are inflated into lin_service in the constructor, and
 * setDoctorDetails fills them by index, so the switch fixes the row order. The first two rows show
 * a price and a booking action when the bean's status flag is "1"; otherwise they show a
 * not-yet-open label and a mask. The last two rows always show the closed state. Booking taps
 * check login before opening the matching activity.
 */
package com.mobile.myzx.home.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeDoctorDesBean;
import com.mobile.myzx.help.PublicMethods;
import com.mobile.myzx.home.HomeDoctorCallPhysician;
import com.mobile.myzx.home.HomeInquiryAct;

public class DoctorServiceView extends FrameLayout {
    @BindView(R.id.lin_service)
    LinearLayout linService;

    public DoctorServiceView(Context context) {
        this(context, null);
    }

    public DoctorServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoctorServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(getResources().getColor(R.color.F7F97FA));
        inflate(context, R.layout.view_doctor_service, this);
        ButterKnife.bind(this);

        // Exactly four rows are added to match cases 0 to 3 in setDoctorDetails; the switch has no
        // default, so any extra row would stay unfilled.
        inflate(getContext(), R.layout.view_doctor_service_item, linService);
        inflate(getContext(), R.layout.view_doctor_service_item, linService);
        inflate(getContext(), R.layout.view_doctor_service_item, linService);
        inflate(getContext(), R.layout.view_doctor_service_item, linService);
    }

    /**
     * Each row's children are looked up inside that row, so the same ids can repeat across rows
     * without clashing.
     */
    public void setDoctorDetails(HomeDoctorDesBean.DataBean.DoctorBean doctorBean) {
        for (int i = 0; i < linService.getChildCount(); i++){
            View view = linService.getChildAt(i);
            ImageView ivService = view.findViewById(R.id.iv_service);
            TextView tvServiceName = view.findViewById(R.id.tv_service_name);
            TextView tvServiceMoney = view.findViewById(R.id.tv_service_money);
            TextView tvTips = view.findViewById(R.id.tv_tips);
            TextView tvOpenService = view.findViewById(R.id.tv_open_service);
            View viewMask = view.findViewById(R.id.view_mask);
            switch (i){
                case 0:
                    tvServiceName.setText("图文问诊");
                    tvTips.setText("最长48小时图文多次沟通");
                    ivService.setImageResource(R.drawable.ic_graphic);
                    tvOpenService.setText("去问诊");
                    // Only the exact string "1" opens the service. Null or any other value goes to
                    // the closed branch, and calling equals on the literal means a null status
                    // throws nothing.
                    if ("1".equals(doctorBean.getOpen_spec_gc_status())) {
                        // The price comes from textprice with a per-visit suffix, so 30 gives
                        // "30元/次".
                        tvServiceMoney.setText(doctorBean.getTextprice() + "元/次");
                        tvOpenService.setOnClickListener(v -> {
                            // setLogin is given the context cast to Activity, so this view must be
                            // hosted in an Activity; the screen opens only when setLogin returns
                            // true.
                            if (PublicMethods.setLogin((Activity) getContext())) {
                                Intent intent = new Intent(getContext(), HomeInquiryAct.class);
                                // The text consultation screen gets the doctor's cpdid as
                                // doctor_id, with type and inquiryType both "2".
                                intent.putExtra("doctor_id", doctorBean.getCpdid());
                                intent.putExtra("type", "2");
                                intent.putExtra("inquiryType", "2");
                                getContext().startActivity(intent);
                            }
                        });
                    } else {
                        tvServiceMoney.setText("暂未开通");
                        // The mask covers the row to mark it unavailable, and this branch sets no
                        // click listener.
                        viewMask.setVisibility(VISIBLE);
                    }
                    break;
                case 1:
                    tvServiceName.setText("电话问诊");
                    tvTips.setText("约定时间 电话快捷沟通");
                    ivService.setImageResource(R.drawable.ic_phone);
                    tvOpenService.setText("去预约");
                    if ("1".equals(doctorBean.getOpen_spec_call_status())){
                        // The phone price is per 20 minutes, so 50 gives "50元/20分钟".
                        tvServiceMoney.setText(doctorBean.getCallprice()+"元/20分钟");
                        tvOpenService.setOnClickListener(v -> {
                            if (PublicMethods.setLogin((Activity) getContext())) {
                                Intent intent = new Intent(getContext(), HomeDoctorCallPhysician.class);
                                // The call screen gets two ids: cpdid under did and doctor_id
                                // under doctorId.
                                intent.putExtra("did", doctorBean.getCpdid());
                                intent.putExtra("doctorId", doctorBean.getDoctor_id());
                                getContext().startActivity(intent);
                            }
                        });
                    } else {
                        tvServiceMoney.setText("暂未开通");
                        viewMask.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    tvServiceName.setText("视频问诊");
                    tvTips.setText("约定时间 视频高效沟通");
                    ivService.setImageResource(R.drawable.ic_video);
                    tvOpenService.setText("去预约");
                    // The video and registration rows ignore the bean and always show as not yet
                    // open, with the mask visible.
                    tvServiceMoney.setText("暂未开通");
                    viewMask.setVisibility(VISIBLE);
                    tvOpenService.setOnClickListener(v -> {

                    });
                    break;
                case 3:
                    tvServiceName.setText("预约挂号");
                    tvTips.setText("名医线下面对面 健康有保障");
                    ivService.setImageResource(R.drawable.ic_registered);
                    tvOpenService.setText("去预约");
                    tvServiceMoney.setText("暂未开通");
                    viewMask.setVisibility(VISIBLE);
                    tvOpenService.setOnClickListener(v -> {

                    });
                    break;
            }
        }
    }
}
