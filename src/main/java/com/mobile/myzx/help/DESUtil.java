/*
 * Both public methods feed one encrypt routine that builds a DES key from the key bytes, runs the
 * cipher over the UTF-8 data and Base64-encodes the result. Any checked crypto failure becomes an
 * unchecked IllegalArgumentException, so callers catch nothing.
 */
package com.mobile.myzx.help;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 请求数据的 DES 加密：密钥取 UTF-8 的前 8 字节，密文为 Base64（无换行）。
 * encode 用 CBC 模式、以密钥字节为 IV；encryptWithECBPKCS5Padding 用 ECB 模式。两者均为 PKCS5 填充。
 */
public class DESUtil {

    public static String encode(String key, String data) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // The IV is the first 8 key bytes; a key under 8 UTF-8 bytes makes IvParameterSpec throw
        // IllegalArgumentException before encrypt is reached.
        return encrypt("DES/CBC/PKCS5Padding", keyBytes, new IvParameterSpec(keyBytes, 0, 8), data);
    }

    public static String encryptWithECBPKCS5Padding(String key, String data) {
        // ECB takes no IV, so null is passed.
        return encrypt("DES/ECB/PKCS5Padding", key.getBytes(StandardCharsets.UTF_8), null, data);
    }

    private static String encrypt(String transformation, byte[] keyBytes, IvParameterSpec iv, String data) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)), iv);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // For example, key "abc" in ECB mode ends here as an IllegalArgumentException.
            throw new IllegalArgumentException("DES encryption failed", e);
        }
    }
}
