/*
 * keyStrToPublicKey decodes the Base64 key text and builds an RSA PublicKey, and
 * encryptDataByPublicKey encrypts bytes with that key. Both report any failure as an
 * IllegalArgumentException that wraps the cause.
 */
package com.mobile.myzx.help;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding），公钥为 Base64 的 X.509 编码（如 ServerPublicKey.PUBLIC_KEY_STR），密文为 Base64（无换行）
 */
public class RSAUtil {

    public static PublicKey keyStrToPublicKey(String publicKeyStr) {
        try {
            byte[] encoded = Base64.decode(publicKeyStr, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalArgumentException("not an RSA public key", e);
        }
    }

    public static String encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // With PKCS#1 v1.5 padding, one call accepts at most the key size in bytes minus 11
            // (245 bytes for a 2048-bit key). Longer data makes doFinal throw, which surfaces as
            // the IllegalArgumentException below.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("RSA encryption failed", e);
        }
    }
}
