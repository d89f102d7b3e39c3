/*
 * Connects DoctorDetailsView's fields to the views in its inflated layout, sends clicks on three
 * of them to its onClick, and undoes all of this in unbind. The constructor finds each required
 * view by id in source and casts it to the field's type. The three clickable views are also kept
 * in fields so unbind can remove their listeners. unbind may run only once: it nulls target first,
 * so a second call throws.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class DoctorDetailsView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks that the bindings were
     * cleared.
     */
    private DoctorDetailsView target;

    /**
     * Held only so unbind can remove the click listeners installed on these views.
     */
    private View attentionView;
    private View announcementView;
    private View moreView;

    public DoctorDetailsView_ViewBinding(DoctorDetailsView target) {
        // The one-argument form searches the target's own view tree, which is where
        // DoctorDetailsView inflates its layout.
        this(target, target);
    }

    public DoctorDetailsView_ViewBinding(final DoctorDetailsView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // without tv_attention breaks binding when the view is built.
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        attentionView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap reaches onClick once. The clicked view is passed through so onClick can
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement' and method 'onClick'");
        target.tvAnnouncement = Utils.castView(view, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
        announcementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are only looked up and cast; findRequiredViewAsType also
        // fails if the view exists but is not of the expected class.
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
        target.tvHospitalLevel = Utils.findRequiredViewAsType(source, R.id.tv_hospital_level, "field 'tvHospitalLevel'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.ivGoodProfessional = Utils.findRequiredViewAsType(source, R.id.iv_good_professional, "field 'ivGoodProfessional'", ImageView.class);
        target.tvGoodProfessional = Utils.findRequiredViewAsType(source, R.id.tv_good_professional, "field 'tvGoodProfessional'", TextView.class);
        target.ivDoctorProfile = Utils.findRequiredViewAsType(source, R.id.iv_doctor_profile, "field 'ivDoctorProfile'", ImageView.class);
        target.tvDoctorProfile = Utils.findRequiredViewAsType(source, R.id.tv_doctor_profile, "field 'tvDoctorProfile'", TextView.class);
        target.ivServingHospital = Utils.findRequiredViewAsType(source, R.id.iv_serving_hospital, "field 'ivServingHospital'", ImageView.class);
        target.tvHospitalLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_hospital_level1, "field 'tvHospitalLevel1'", TextView.class);
        target.tvHospitalLevel12 = Utils.findRequiredViewAsType(source, R.id.tv_hospital_level12, "field 'tvHospitalLevel12'", TextView.class);
        target.ivEligibilityInformation = Utils.findRequiredViewAsType(source, R.id.iv_eligibility_information, "field 'ivEligibilityInformation'", ImageView.class);
        target.tvEligibilityInformation = Utils.findRequiredViewAsType(source, R.id.tv_eligibility_information, "field 'tvEligibilityInformation'", TextView.class);
        target.clHospital = Utils.findRequiredViewAsType(source, R.id.cl_hospital, "field 'clHospital'", ConstraintLayout.class);
        target.tvServiceRating = Utils.findRequiredViewAsType(source, R.id.tv_service_rating, "field 'tvServiceRating'", TextView.class);
        // tv_more goes through the same steps as the first two clickable views: find, cast, keep
        // for unbind, then attach a listener.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clDoctorDetails = Utils.findRequiredViewAsType(source, R.id.cl_doctor_details, "field 'clDoctorDetails'", ConstraintLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        DoctorDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second unbind call fails at the check
        // above instead of touching the views again.
        this.target = null;

        // After this, the target must not use any of these fields, because every bound reference
        // is set to null.
        target.tvAttention = null;
        target.tvAnnouncement = null;
        target.tvDoctorName = null;
        target.tvJobTitle = null;
        target.tvHospitalLevel = null;
        target.tvHospital = null;
        target.ivGoodProfessional = null;
        target.tvGoodProfessional = null;
        target.ivDoctorProfile = null;
        target.tvDoctorProfile = null;
        target.ivServingHospital = null;
        target.tvHospitalLevel1 = null;
        target.tvHospitalLevel12 = null;
        target.ivEligibilityInformation = null;
        target.tvEligibilityInformation = null;
        target.clHospital = null;
        target.tvServiceRating = null;
        target.tvMore = null;
        target.clDoctorDetails = null;
        target.ivHead = null;

        // Each listener captured the target, so removing them ends that link. The views were kept
        // in fields until now only for this step.
        attentionView.setOnClickListener(null);
        attentionView = null;
        announcementView.setOnClickListener(null);
        announcementView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
