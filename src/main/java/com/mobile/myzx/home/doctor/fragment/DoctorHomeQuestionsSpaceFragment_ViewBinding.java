/*
 * Connects DoctorHomeQuestionsSpaceFragment to its layout: the constructor finds the RecyclerView
 * and PullToRefreshLayout by id in the inflated view and stores them in the fragment's fields, and
 * unbind nulls those fields.
 */
package com.mobile.myzx.home.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.mobile.myzx.R;

public class DoctorHomeQuestionsSpaceFragment_ViewBinding implements Unbinder {
    private DoctorHomeQuestionsSpaceFragment target;

    public DoctorHomeQuestionsSpaceFragment_ViewBinding(DoctorHomeQuestionsSpaceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is of another type; the
        // text names the field for that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'pulltorefreshlayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DoctorHomeQuestionsSpaceFragment target = this.target;
        // target is cleared on the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.pulltorefreshlayout = null;
    }
}
