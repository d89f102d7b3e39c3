package com.mobile.myzx.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The rules the app's requests and forms rest on: request encryption, identity numbers, phone numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpRulesTest {
    private static final String JSON = "{\"account\":\"13812345678\",\"code\":\"1234\",\"desc\":\"头痛三天\"}";

    // ---- request encryption, as http/EncryptRequestInterceptor does it ----

    @Test
    public void signedRequestRoundTripsThroughTestKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        PublicKey publicKey = RSAUtil.keyStrToPublicKey(
                Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        String desKey = "48213907";
        String time = "1700000000";

        String identifier = RSAUtil.encryptDataByPublicKey((desKey + "_" + time).getBytes(), publicKey);
        String datas = DESUtil.encode(desKey, JSON);

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        String[] keyAndTime = new String(rsa.doFinal(Base64.getDecoder().decode(identifier))).split("_");
        assertEquals(desKey, keyAndTime[0]);
        assertEquals(time, keyAndTime[1]);

        byte[] key = keyAndTime[0].getBytes(StandardCharsets.UTF_8);
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
        assertEquals(JSON, new String(des.doFinal(Base64.getDecoder().decode(datas)), StandardCharsets.UTF_8));
        assertFalse("form fields carry no line breaks", datas.contains("\n") || identifier.contains("\n"));
        assertNotEquals("RSA padding is randomised", identifier,
                RSAUtil.encryptDataByPublicKey((desKey + "_" + time).getBytes(), publicKey));
    }

    @Test
    public void wxRequestRoundTripsWithEcbKey() throws Exception {
        String wxKey = "YOUR_WX_DES_KEY";
        String datas = DESUtil.encryptWithECBPKCS5Padding(wxKey, JSON);

        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(wxKey.substring(0, 8).getBytes(StandardCharsets.UTF_8), "DES"));
        assertEquals(JSON, new String(des.doFinal(Base64.getDecoder().decode(datas)), StandardCharsets.UTF_8));
        assertEquals("ECB is deterministic", datas, DESUtil.encryptWithECBPKCS5Padding(wxKey, JSON));
    }

    @Test
    public void appPublicKeyIsA2048BitRsaKey() {
        PublicKey key = RSAUtil.keyStrToPublicKey(abc.PUBLIC_KEY_STR);
        assertEquals(2048, ((RSAPublicKey) key).getModulus().bitLength());
        String identifier = RSAUtil.encryptDataByPublicKey("48213907_1700000000".getBytes(), key);
        assertEquals(256, Base64.getDecoder().decode(identifier).length);
    }

    @Test(expected = IllegalArgumentException.class)
    public void notAKeyIsRefused() {
        RSAUtil.keyStrToPublicKey("bm90IGEga2V5");
    }

    // ---- identity number (GB 11643: 18 characters, birth date, ISO 7064 MOD 11-2 check) ----

    @Test
    public void validIdentityNumbersPass() {
        assertTrue(IdNumber.strongVerifyIdNumber("11010519491231002X"));
        assertTrue(IdNumber.strongVerifyIdNumber("11010519491231002x"));
        assertTrue(IdNumber.strongVerifyIdNumber("320102198808081237"));
        assertTrue("2000 is a leap year", IdNumber.strongVerifyIdNumber("440304200002291236"));
    }

    @Test
    public void wrongCheckDigitFails() {
        assertFalse(IdNumber.strongVerifyIdNumber("110105194912310021"));
        assertFalse(IdNumber.strongVerifyIdNumber("320102198808081238"));
    }

    @Test
    public void wrongBirthDateFails() {
        assertFalse("30 February", IdNumber.strongVerifyIdNumber("110105194902300020"));
        assertFalse("month 13", IdNumber.strongVerifyIdNumber("110105194913010029"));
        assertFalse("1900 is no leap year", IdNumber.strongVerifyIdNumber("44030419000229123X"));
        assertFalse("born in the future", IdNumber.strongVerifyIdNumber("110105209912310029"));
    }

    @Test
    public void wrongShapeFails() {
        assertFalse(IdNumber.strongVerifyIdNumber(null));
        assertFalse(IdNumber.strongVerifyIdNumber("11010519491231002"));
        assertFalse(IdNumber.strongVerifyIdNumber("1101051949123100X2"));
        assertFalse(IdNumber.strongVerifyIdNumber("110105491231002"));
    }
}
