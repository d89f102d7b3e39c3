/*
 * Binds DoctorServiceView's single field to lin_service in its own view tree and clears it in
 * unbind, which can run only once before it throws.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.myzx.R;

public class DoctorServiceView_ViewBinding implements Unbinder {
    private DoctorServiceView target;

    public DoctorServiceView_ViewBinding(DoctorServiceView target) {
        this(target, target);
    }

    public DoctorServiceView_ViewBinding(DoctorServiceView target, View source) {
        this.target = target;

        // Fails when binding if lin_service is missing or is not a LinearLayout.
        target.linService = Utils.findRequiredViewAsType(source, R.id.lin_service, "field 'linService'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DoctorServiceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linService = null;
    }
}
