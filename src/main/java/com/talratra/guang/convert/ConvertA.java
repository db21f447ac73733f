/*
 * Encrypts and decrypts business payloads with AES in ECB mode under one fixed 16-byte key, with
 * the ciphertext Base64-encoded on a single line. Null input gives null. decrypt also returns null
 * for empty input, malformed Base64 or bad padding.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 业务数据（埋点上报体、支付签名信息、设备签名）的加解密：AES/ECB/PKCS5Padding，Base64（NO_WRAP）。
 */
public class ConvertA {

    public static final String KEY = "ygsdk.data.aes.k";

    public static String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // ECB takes no IV, so the same content and key always give the same output string.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 不是密文时返回 null
     */
    public static String decrypt(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Base64.decode throws on malformed text. The catch turns that, and any padding
            // failure, into null.
            return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
