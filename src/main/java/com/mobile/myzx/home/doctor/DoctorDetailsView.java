/*
 * A card view that shows one doctor's header details: it inflates its own layout, binds the child
 * views, fills them from a doctor bean and handles clicks on three bound views. setDoctorDetails
 * writes bean values into text and image views, and builds the rating line as coloured HTML. A
 * click on the announcement view opens a popup below it, created on first use and then reused. A
 * click on the more view toggles the skill and profile texts between two lines and fully expanded.
 * The popup is dismissed when this view leaves the window.
 */
package com.mobile.myzx.home.doctor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeDoctorDesBean;
import com.mobile.myzx.home.doctor.popwindow.AnnouncementPopWindow;
import com.mobile.myzx.util.DensityUtils;

public class DoctorDetailsView extends FrameLayout {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_hospital_level)
    TextView tvHospitalLevel;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;

    @BindView(R.id.iv_good_professional)
    ImageView ivGoodProfessional;
    @BindView(R.id.tv_good_professional)
    TextView tvGoodProfessional;
    @BindView(R.id.iv_doctor_profile)
    ImageView ivDoctorProfile;
    @BindView(R.id.tv_doctor_profile)
    TextView tvDoctorProfile;
    @BindView(R.id.iv_serving_hospital)
    ImageView ivServingHospital;
    @BindView(R.id.tv_hospital_level1)
    TextView tvHospitalLevel1;
    @BindView(R.id.tv_hospital_level12)
    TextView tvHospitalLevel12;
    @BindView(R.id.iv_eligibility_information)
    ImageView ivEligibilityInformation;
    @BindView(R.id.tv_eligibility_information)
    TextView tvEligibilityInformation;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.cl_hospital)
    ConstraintLayout clHospital;
    @BindView(R.id.tv_service_rating)
    TextView tvServiceRating;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.cl_doctor_details)
    ConstraintLayout clDoctorDetails;

    /**
     * Created on the first announcement click and reused after that; it stays null until then,
     * which onDetachedFromWindow checks before dismissing.
     */
    private AnnouncementPopWindow mAnnouncementPopWindow;


    public DoctorDetailsView(Context context) {
        this(context, null);
    }

    public DoctorDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here. The layout must be inflated into this view before
     * ButterKnife.bind, because binding looks up the child views by id and fails if a required one
     * is missing.
     */
    public DoctorDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_doctor_details, this);
        ButterKnife.bind(this);
    }

    /**
     * Expects a non-null bean, and each value goes straight to its view. If the avatar URL fails
     * to load, Glide shows me_icon instead. Title and department are joined with two spaces, so
     * title A and department B give "A  B".
     */
    public void setDoctorDetails(HomeDoctorDesBean.DataBean.DoctorBean doctorBean) {
        Glide.with(this).load(doctorBean.getSmall()).error(R.mipmap.me_icon).into(ivHead);
        tvDoctorName.setText(doctorBean.getDoctor_name());
        tvJobTitle.setText(doctorBean.getDoctor_title() + "  " + doctorBean.getDept_name());
        tvHospitalLevel.setText(doctorBean.getHospital_level());
        tvHospital.setText(doctorBean.getHospital_name());
        tvGoodProfessional.setText(doctorBean.getDisease());
        tvDoctorProfile.setText(doctorBean.getDesc());
        // Builds one styled line: the zhpf and cc values in orange, spaced slash separators in
        // light grey and labels in grey. It ends with a fixed orange response-time text that does
        // not come from the bean.
        tvServiceRating.setText(Html.fromHtml("<font color=\"#F86E21\">" + doctorBean.getZhpf()
                + "</font><font color=\"#EEEEEE\">&nbsp&nbsp&nbsp&nbsp/&nbsp&nbsp&nbsp&nbsp</font><font color=\"#999999\">服务患者</font> <font color=\"#F86E21\">" + doctorBean.getCc()
                + "</font><font color=\"#EEEEEE\">&nbsp&nbsp&nbsp&nbsp/&nbsp&nbsp&nbsp&nbsp</font><font color=\"#999999\">响应速度</font> <font color=\"#F86E21\">1小时内</font>"));

    }

    @OnClick({R.id.tv_attention, R.id.tv_announcement, R.id.tv_more})
    public void onClick(View view) {
        // tv_attention is bound to this handler but matches neither branch, so its clicks do
        // nothing here.
        if (view.getId() == R.id.tv_announcement){
            if (mAnnouncementPopWindow == null) {
                mAnnouncementPopWindow = new AnnouncementPopWindow(getContext());
            }
            // The popup is anchored below the tapped view and shifted 150 dp to the left,
            // converted to pixels for the current screen density.
            mAnnouncementPopWindow.showAsDropDown(view, DensityUtils.dp2px(getContext(), -150.0F), 0);
        } else if (view.getId() == R.id.tv_more){
            // 1000 lines means expanded; toggle between expanded and collapsed
            if (tvGoodProfessional.getMaxLines() == 1000){
                // Both texts change together so they stay in the same state, and the arrow
                // drawable on tvMore is swapped to match.
                tvGoodProfessional.setMaxLines(2);
                tvDoctorProfile.setMaxLines(2);
                setDrawableRight(tvMore, R.drawable.ic_down_more);
            } else {
                // Any maxLines other than 1000 counts as collapsed, including whatever the layout
                // sets at first, so the first tap expands.
                tvGoodProfessional.setMaxLines(1000);
                tvDoctorProfile.setMaxLines(1000);
                setDrawableRight(tvMore, R.drawable.ic_up_colse_more);
            }
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are first set to
     * its minimum size. The left, top and bottom slots are cleared.
     */
    private void setDrawableRight(TextView textView, int resId){
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null,  drawable, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The popup is dismissed so it does not outlive the view it is anchored to; the null check
        // covers the case where it was never opened.
        if (mAnnouncementPopWindow != null && mAnnouncementPopWindow.isShowing()){
            mAnnouncementPopWindow.dismiss();
        }
    }
}
