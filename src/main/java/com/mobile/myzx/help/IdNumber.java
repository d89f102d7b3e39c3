package com.mobile.myzx.help;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 居民身份证号码校验（GB 11643）：18 位，出生日期有效，末位为 ISO 7064 MOD 11-2 校验码
 */
public class IdNumber {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for 17 digits and a check character (digit or X, any case) whose birth date (digits
     * 7-14, yyyyMMdd) is a real date from 1900 to today and whose check character matches.
     */
    public static boolean strongVerifyIdNumber(String idNumber) {
        if (idNumber == null || !idNumber.matches("\\d{17}[0-9Xx]")) return false;
        return isBirthDate(idNumber.substring(6, 14))
                && Character.toUpperCase(idNumber.charAt(17)) == checkCode(idNumber);
    }

    private static char checkCode(String idNumber) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) return false;
        Calendar birth = new GregorianCalendar(year, month - 1, 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) return false;
        birth.set(Calendar.DAY_OF_MONTH, day);
        return !birth.after(Calendar.getInstance());
    }
}
