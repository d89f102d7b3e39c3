/*
 * Joins strings with a separator, skipping those that are null or empty.
 */
package com.mobile.myzx.util;

import android.text.TextUtils;

public final class StringUtil {

    /**
     * 将多个非空字符串使用指定的分割符连接成一个字符串
     *
     * @param split   分割符字符串
     * @param strings 多个字符串
     * @return 返回结果
     */
    public static String joinToString(String split, String... strings) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (String val : strings) {
            if (!TextUtils.isEmpty(val)) {
                // The separator goes only between kept values: joining "a", null, "", "b" with ","
                // gives "a,b", and no kept values gives an empty string.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(split);
                }
                stringBuilder.append(val);
            }
        }
        return stringBuilder.toString();
    }
}
