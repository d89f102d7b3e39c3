/*
 * Binds the views of HomeDocrorEvaluationDetails by id into its fields and routes clicks on the
 * back image to its onClick. unbind reverses this: it clears every field and the click listener,
 * and it can succeed only once.
 */
package com.mobile.myzx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeDocrorEvaluationDetails_ViewBinding implements Unbinder {
    private HomeDocrorEvaluationDetails target;

    /**
     * Kept so that unbind can detach the click listener set on the back image.
     */
    private View view7f0a02e9;

    public HomeDocrorEvaluationDetails_ViewBinding(HomeDocrorEvaluationDetails target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public HomeDocrorEvaluationDetails_ViewBinding(final HomeDocrorEvaluationDetails target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.lift_image, "field 'liftImage' and method 'onClick'");
        target.liftImage = Utils.castView(view, R.id.lift_image, "field 'liftImage'", ImageView.class);
        view7f0a02e9 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
        target.homeDoctorIsevaluationRv = Utils.findRequiredViewAsType(source, R.id.home_doctor_isevaluation_rv, "field 'homeDoctorIsevaluationRv'", RecyclerView.class);
        target.homeDoctorIsevaluationRf = Utils.findRequiredViewAsType(source, R.id.home_doctor_isevaluation_rf, "field 'homeDoctorIsevaluationRf'", SmartRefreshLayout.class);
        target.isevaluationPf = Utils.findRequiredViewAsType(source, R.id.isevaluation_pf, "field 'isevaluationPf'", TextView.class);
        target.isevaluationRatingbarLx = Utils.findRequiredViewAsType(source, R.id.isevaluation_ratingbar_lx, "field 'isevaluationRatingbarLx'", RatingBar.class);
        target.isevaluationRatingbarFw = Utils.findRequiredViewAsType(source, R.id.isevaluation_ratingbar_fw, "field 'isevaluationRatingbarFw'", RatingBar.class);
    }

    @Override
    public void unbind() {
        HomeDocrorEvaluationDetails target = this.target;
        // A second unbind finds target null and throws, so unbinding can happen only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liftImage = null;
        target.headText = null;
        target.homeDoctorIsevaluationRv = null;
        target.homeDoctorIsevaluationRf = null;
        target.isevaluationPf = null;
        target.isevaluationRatingbarLx = null;
        target.isevaluationRatingbarFw = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f0a02e9.setOnClickListener(null);
        view7f0a02e9 = null;
    }
}
