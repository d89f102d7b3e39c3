/*
 * Enables a button only while every watched text field holds non-blank text. textChangeListener
 * attaches one shared watcher to all the given fields, and after each edit it rechecks them, sets
 * the button and reports the result to the single static IEditTextChangeListener.
 */
package com.mobile.myzx.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 输入框内容监听：所有输入框都有内容时按钮可用，并通知 IEditTextChangeListener
 */
public class WorksSizeCheckUtil {
    /**
     * Because this is static, the listener set last receives changes from every form, and it stays
     * until it is replaced.
     */
    private static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public static class textChangeListener {
        private final TextView button;
        private TextView[] editTexts;

        public textChangeListener(TextView button) {
            this.button = button;
        }

        public textChangeListener addAllEditText(TextView... editTexts) {
            this.editTexts = editTexts;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean allFilled = allFilled();
                    button.setEnabled(allFilled);
                    if (mChangeListener != null) mChangeListener.textChange(allFilled);
                }
            };
            for (TextView editText : editTexts) {
                editText.addTextChangedListener(watcher);
            }
            // Sets the starting state at once; the static listener is not told until the first
            // edit.
            button.setEnabled(allFilled());
            return this;
        }

        private boolean allFilled() {
            for (TextView editText : editTexts) {
                // Trimming makes whitespace-only text count as empty, so "  " keeps the button
                // disabled.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) return false;
            }
            return true;
        }
    }
}
