/*
 * Rounds floats to a fixed number of decimal places and returns them as text without trailing
 * zeros. The getXDecimalData methods all round through getScaleValue, which goes from a
 * DecimalFormat string back to a float, and then print that float in plain notation;
 * getTwoScaleValue formats directly.
 */
package com.mobile.myzx.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalUtil {
    //获取一位小数点
    public static String getOneDecimalData(float data) {
        // Zero, including -0.0f, returns "0" at once without going through the rounding.
        if (data == 0) {
            return "0";
        } else {
            // Example: 3.14159f rounds to 3.1f and prints as "3.1"; 2.04f rounds to 2.0f, and
            // stripTrailingZeros turns "2.0" into "2".
            return new BigDecimal(Float.toString(getScaleValue(data, 1))).stripTrailingZeros().toPlainString();
        }
    }

    //获取二位小数点
    public static String getTwoDecimalData(float data) {
        if (data == 0) {
            return "0";
        } else {
            return new BigDecimal(Float.toString(getScaleValue(data, 2))).stripTrailingZeros().toPlainString();
        }
    }

    //获取三位小数
    public static String getThreeDecimalData(float data) {
        if (data == 0) {
            return "0";
        } else {
            return new BigDecimal(Float.toString(getScaleValue(data, 3))).stripTrailingZeros().toPlainString();
        }
    }
    //获取五位小数
    public static String getFivesDecimalData(float data) {
        if (data == 0) {
            return "0";
        } else {
            return new BigDecimal(Float.toString(getScaleValue(data, 5))).stripTrailingZeros().toPlainString();
        }
    }

    /**
     * Builds "#0." plus newScale zeros, e.g. "#0.00" for 2, and formats with Locale.ROOT so the
     * separator is always a dot that BigDecimal can parse; DecimalFormat rounds half-even by
     * default.
     */
    public static float getScaleValue(float d, int newScale) {
        StringBuilder builder = new StringBuilder();
        builder.append("#0.");
        for (int i = 0; i < newScale; i++) {
            builder.append("0");
        }
        DecimalFormat format = new DecimalFormat(builder.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT));
        return new BigDecimal(format.format(d)).floatValue();
    }

    //保留几位小数 直在需要时保留
    public static String getTwoScaleValue(float d) {
        StringBuilder builder = new StringBuilder();
        builder.append("#0.");
        for (int i = 0; i < 2; i++) {
            builder.append("#");
        }
        // Uses the default locale, so the separator may be a comma; "#0.##" prints 1.5f as "1.5"
        // and 2f as "2".
        return new DecimalFormat(builder.toString()).format(d);
    }
}
