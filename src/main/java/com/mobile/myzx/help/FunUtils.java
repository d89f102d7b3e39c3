package com.mobile.myzx.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.widget.EditText;

import com.mobile.myzx.home.chat.WaitDoctoRovercharge;

/**
 * 常用功能：问诊会话跳转、版本名、评分文字、输入框过滤表情
 */
public class FunUtils {
    private static final String[] SATISFACTION = {"非常不满意", "不满意", "一般", "满意", "非常满意"};

    /**
     * Opens the consultation of a group id: "call" + orderId is a phone consultation (inquiryType
     * "1"), "view" + orderId a picture-and-text one ("2"); other ids open nothing.
     */
    public static void startToChat(Context context, String targetId) {
        String inquiryType;
        if (targetId != null && targetId.startsWith("call")) inquiryType = "1";
        else if (targetId != null && targetId.startsWith("view")) inquiryType = "2";
        else return;
        Intent intent = new Intent(context, WaitDoctoRovercharge.class);
        intent.putExtra("orderId", targetId.substring(4));
        intent.putExtra("inquiryType", inquiryType);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The satisfaction text for the lowest of the given star ratings (1 to 5, fractions rounded up,
     * out-of-range values clamped), e.g. 4 and 2 give "不满意".
     */
    public static String starSatisfaction(float... stars) {
        float min = 5;
        for (float star : stars) {
            min = Math.min(min, star);
        }
        int level = Math.max(1, Math.min(5, (int) Math.ceil(min)));
        return SATISFACTION[level - 1];
    }

    /** Keeps emoji (characters outside the Basic Multilingual Plane and the BMP emoji blocks) out and caps the length. */
    public static void edtNoEmoji(EditText editText, int maxLength) {
        InputFilter noEmoji = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiPart(c)) {
                    if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
                } else if (kept != null) {
                    kept.append(c);
                }
            }
            return kept;
        };
        editText.setFilters(new InputFilter[]{noEmoji, new InputFilter.LengthFilter(maxLength)});
    }

    private static boolean isEmojiPart(char c) {
        return Character.isSurrogate(c) || (c >= '\u2300' && c <= '\u23FF') || (c >= '\u2600' && c <= '\u27BF')
                || (c >= '\u2B00' && c <= '\u2BFF') || c == '\uFE0F' || c == '\u200D' || c == '\u20E3';
    }
}
