/*
 * Connects ConsultationFragment's two view fields to views in its inflated layout and clears them
 * again on unbind. Binding fails when either view id is missing, and unbind may be called once
 * only.
 */
package com.mobile.myzx.consultation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConsultationFragment_ViewBinding implements Unbinder {
    private ConsultationFragment target;

    /**
     * Each lookup requires the view to exist with the given type; the quoted field name is used in
     * the error message.
     */
    public ConsultationFragment_ViewBinding(ConsultationFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConsultationFragment target = this.target;
        // A second unbind throws, since the target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
    }
}
