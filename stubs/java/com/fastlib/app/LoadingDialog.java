// Stand-in for fastlib's LoadingDialog, which no registry here serves; written from the app's calls.
package com.fastlib.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class LoadingDialog extends DialogFragment {

    public void show(FragmentManager fm) {
        if (!isAdded()) show(fm, "LoadingDialog");
    }

    @Override
    public void dismiss() {
        if (isAdded()) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        Dialog dialog = new Dialog(requireContext());
        FrameLayout box = new FrameLayout(requireContext());
        box.addView(new ProgressBar(requireContext()), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        dialog.setContentView(box);
        return dialog;
    }
}
