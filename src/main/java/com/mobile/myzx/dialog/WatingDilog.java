/*
 * Keeps at most one waiting dialog in a static field. Opening always closes the previous one
 * first, so repeated opens replace it rather than stacking. Closing clears the field even when the
 * window is already gone.
 */
package com.mobile.myzx.dialog;

import android.app.Activity;
import android.content.Context;

import com.mobile.myzx.http.CustomProgress;

/**
 * The one app-wide waiting dialog: opened before a request, closed when it ends.
 */
public final class WatingDilog {

    private static CustomProgress sDialog;

    private WatingDilog() {}

    public static void openPragressDialog(Context context) {
        // Closes any earlier dialog so that only one is ever held.
        closePragressDialog();
        // A finishing activity can no longer show a window, so nothing is opened.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new CustomProgress(context);
        // Back cannot dismiss it, so closePragressDialog must be called when the request ends.
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void closePragressDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                // dismiss can throw IllegalArgumentException once the window has been detached;
                // the exception is ignored and the reference is still dropped.
                try {
                    sDialog.dismiss();
                } catch (IllegalArgumentException windowAlreadyGone) {
                }
            }
            sDialog = null;
        }
    }

    public static boolean isOpenPragressDialog() {
        return sDialog != null && sDialog.isShowing();
    }
}
