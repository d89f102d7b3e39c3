/*
 * Each builder call inflates fresh views into a new Dialog sized to 80% of the screen width, with
 * a transparent background, and hides every piece. The setters then reveal only the pieces they
 * fill. builder must come before any setter or show, because the views and the dialog are null
 * until then. The divider line is shown only while both buttons are visible.
 */
package com.mobile.myzx.help;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobile.myzx.R;

/**
 * Confirm dialog built in steps: builder(), then title, message and up to two buttons, then show().
 * A button runs its listener (if any) and closes the dialog; setGone() clears the pieces for reuse.
 */
public class AlertDialog {

    /**
     * Used for inflating, for the dialog and for resolving colour resources.
     */
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View imgLine;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling this again drops the old views and dialog and starts from a blank one.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMsg = view.findViewById(R.id.txt_msg);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnPos = view.findViewById(R.id.btn_pos);
        imgLine = view.findViewById(R.id.img_line);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On a 1080px-wide screen this gives 864px; the height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // All pieces start hidden, so an unset title or button takes no space.
        setGone();
        return this;
    }

    /**
     * Hides the divider too; texts and click listeners stay set until overwritten.
     */
    public AlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        imgLine.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        // A colorRes of 0 keeps the layout's text colour.
        setButton(btnNeg, text, 0, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(btnNeg, text, colorRes, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, 0, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(btnPos, text, colorRes, listener);
        return this;
    }

    /**
     * The listener may be null; the button then only closes the dialog.
     */
    private void setButton(TextView button, String text, int colorRes, View.OnClickListener listener) {
        button.setText(text);
        if (colorRes != 0) {
            button.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        button.setVisibility(View.VISIBLE);
        // The listener runs before the dialog closes, so it still sees the open dialog.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        // Rechecked after each button is set, so adding the second button turns the divider on.
        imgLine.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs builder first, or dialog is null.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Gives false before builder, while dialog is still null.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Does nothing if the dialog was never built or is already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
