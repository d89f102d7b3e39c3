/* Stand-in for XPopup's BasePopupView, which no registry here serves; written from the app's calls.
   The popup is this FrameLayout holding getImplLayoutId()'s layout, laid on a dimmed full-window Dialog. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean destroyed;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    if (!destroyed) {
                        destroyed = true;
                        onDestroy();
                    }
                }
            });
        }
    }

    public void configure(boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    public void onDestroy() {
    }

    /**
     * Shows at once, with none of the enter animation XPopup plays.
     */
    public BasePopupView show() {
        if (destroyed || dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            FrameLayout root = new FrameLayout(getContext());
            root.setBackgroundColor(0x7F000000);
            root.setOnClickListener(v -> {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            });
            int gravity = getPopupGravity();
            root.addView(this, new LayoutParams(gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(root);
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Posts after to the main thread straight after dismissing, as nothing animates here, whereas
     * XPopup runs it once its dismiss animation ends.
     */
    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) {
            new Handler(Looper.getMainLooper()).post(after);
        }
    }
}
