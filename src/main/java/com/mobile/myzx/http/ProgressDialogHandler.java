/*
 * Handles show and dismiss messages for a progress dialog on the main thread, whatever thread
 * posts them. Showing creates the CustomProgress lazily and shows it only if it is not already on
 * screen. Dismissing closes it and drops the reference, so the next show builds a new dialog.
 */
package com.mobile.myzx.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (message 1) and dismisses (message 2) a CustomProgress on the main thread; cancelling it
 * tells the ProgressCancelListener.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final ProgressCancelListener mProgressCancelListener;
    private final boolean cancelable;
    private CustomProgress pd;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        // Bound to the main looper, so the dialog is always created and shown on the UI thread
        // even when the messages come from a background thread.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        if (pd == null) {
            pd = new CustomProgress(context);
            pd.setCancelable(cancelable);
            if (cancelable) {
                // Only a cancelable dialog reports cancellation. A non-cancelable one never calls
                // the listener.
                pd.setOnCancelListener(dialog -> mProgressCancelListener.onCancelProgress());
            }
        }
        // A repeated show message while the dialog is already visible does nothing.
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            if (pd.isShowing()) {
                try {
                    // Dismissing throws IllegalArgumentException when the window the dialog
                    // belongs to is already gone. That case is ignored, because the dialog is gone
                    // anyway.
                    pd.dismiss();
                } catch (IllegalArgumentException windowAlreadyGone) {
                }
            }
            // Dropped even if it was not showing, so the next show builds a new dialog.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages other than 1 and 2 are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
