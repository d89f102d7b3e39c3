/*
 * Checks IdNumber.strongVerifyIdNumber against one valid number and eight rejections, one per
 * rule: null, a misplaced X, a wrong check character, a year before 1900, month 13, day 0, 29
 * February 1900 and a future birth date.
 */
package com.mobile.myzx.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The identity number a patient's record takes (GB 11643: 18 characters, birth date, ISO 7064 MOD 11-2 check). */
public class HelpRulesTest {

    @Test
    public void anIdentityNumberPassesOnlyWithItsShapeABirthDateAndItsCheckCharacter() {
        // The first 17 digits weighted 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2 sum to 167; 167 mod 11
        // is 2 and remainder 2 maps to X, so a lower-case x must pass.
        assertTrue("check X in either case", IdNumber.strongVerifyIdNumber("11010519491231002x"));
        assertFalse(IdNumber.strongVerifyIdNumber(null));
        assertFalse("X before the end", IdNumber.strongVerifyIdNumber("1101051949123100X0"));
        assertFalse("wrong check digit", IdNumber.strongVerifyIdNumber("110105194912310021"));
        assertFalse("born before 1900", IdNumber.strongVerifyIdNumber("110105189912310023"));
        assertFalse("month 13", IdNumber.strongVerifyIdNumber("110105194913010029"));
        assertFalse("day 0", IdNumber.strongVerifyIdNumber("110105194912000021"));
        assertFalse("1900 is no leap year", IdNumber.strongVerifyIdNumber("110105190002290025"));
        assertFalse("born in the future", IdNumber.strongVerifyIdNumber("110105209912310029"));
    }
}
