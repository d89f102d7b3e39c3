/*
 * Checks that DecimalUtil rounds to one, two or three digits and drops trailing zeros, and that
 * its output keeps a dot as the decimal separator under a German default locale.
 */
package com.mobile.myzx.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** Prices and ratings are shown through these roundings. */
public class DecimalUtilTest {

    @Test
    public void roundsToTheAskedDigitsAndDropsTrailingZeros() {
        assertEquals("3.1", DecimalUtil.getOneDecimalData(3.14159f));
        assertEquals("3.14", DecimalUtil.getTwoDecimalData(3.14159f));
        // 2.001 rounds to 2.00, and dropping its zeros leaves "2".
        assertEquals("2", DecimalUtil.getTwoDecimalData(2.001f));
        assertEquals("0", DecimalUtil.getThreeDecimalData(0f));
        assertEquals("19.9", DecimalUtil.getTwoScaleValue(19.9f));
    }

    @Test
    public void roundsTheSameWhereTheLocaleWritesADecimalComma() {
        Locale given = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("3.14", DecimalUtil.getTwoDecimalData(3.14159f));
        } finally {
            // Restoring the locale in finally means a failed assertion cannot leave the German
            // default for tests that run later.
            Locale.setDefault(given);
        }
    }
}
