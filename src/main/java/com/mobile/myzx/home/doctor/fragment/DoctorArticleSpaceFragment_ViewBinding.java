/*
 * Connects DoctorArticleSpaceFragment to its layout: the constructor looks up the RecyclerView and
 * SmartRefreshLayout by id in the inflated view and assigns them to the fragment's fields, and
 * unbind clears those fields again.
 */
package com.mobile.myzx.home.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoctorArticleSpaceFragment_ViewBinding implements Unbinder {
    private DoctorArticleSpaceFragment target;

    public DoctorArticleSpaceFragment_ViewBinding(DoctorArticleSpaceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the text
        // names the field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'pulltorefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DoctorArticleSpaceFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.pulltorefreshlayout = null;
    }
}
