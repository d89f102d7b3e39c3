package com.mobile.myzx.help;

/**
 * 文本显示处理
 */
public class TextHelper {

    /**
     * An 11-digit phone with its middle four digits hidden, e.g. "13812345678" gives "138****5678";
     * other text is returned as it is, null as "".
     */
    public static String formatPhone(String phone) {
        if (phone == null) return "";
        String p = phone.trim();
        if (p.length() != 11) return p;
        return p.substring(0, 3) + "****" + p.substring(7);
    }
}
