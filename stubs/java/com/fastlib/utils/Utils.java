// Stand-in for fastlib's Utils, which no registry here serves; written from the app's calls.
package com.fastlib.utils;

import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    /** Seconds as hh:mm:ss, e.g. 3725 gives "01:02:05". */
    public static String formatData(long seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
