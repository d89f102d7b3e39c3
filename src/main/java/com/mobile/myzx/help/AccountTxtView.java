/*
 * Keeps the text as at most 11 digits grouped 3-4-4 by rebuilding the whole text after every edit.
 * The caret is then put back after the same number of digits it followed before. A flag stops the
 * rewrite from reacting to its own change.
 */
package com.mobile.myzx.help;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number box that shows the number grouped as "138 1234 5678"; getPhone gives the bare digits.
 */
public class AccountTxtView extends AppCompatEditText {

    /**
     * Set while the text is being rewritten, because replace calls afterTextChanged again.
     */
    private boolean mFormatting;

    public AccountTxtView(Context context) {
        this(context, null);
    }

    public AccountTxtView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AccountTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 characters is 11 digits plus the two spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Rewrites only when the text differs, which also ends the cycle once it is
                // formatted.
                if (!formatted.equals(s.toString())) {
                    mFormatting = true;
                    // Counts only the digits before the caret, since spaces shift when the text is
                    // regrouped.
                    int digitsBefore = s.subSequence(0, Math.max(0, getSelectionEnd())).toString().replaceAll("\\D", "").length();
                    // This replace fires the watcher again; mFormatting makes that call return
                    // early.
                    s.replace(0, s.length(), formatted);
                    setSelection(cursorAfterDigits(formatted, digitsBefore));
                    mFormatting = false;
                }
            }
        });
    }

    public String getPhone() {
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }

    private static String format(String text) {
        // Any non-digit is dropped and digits past the 11th are cut, then a space is put before
        // the 4th and 8th digits: "13812345678" becomes "138 1234 5678".
        String digits = text.replaceAll("\\D", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length() && i < 11; i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Returns the index right after the given number of digits. For "138 1234" and 4 digits, the
     * count reaches 4 on the '1' at index 4, so 5 is returned; 0 digits gives 0, and more digits
     * than present gives the end.
     */
    private static int cursorAfterDigits(String formatted, int digits) {
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (seen == digits) {
                return i;
            }
            if (Character.isDigit(formatted.charAt(i))) {
                seen++;
            }
        }
        return formatted.length();
    }
}
