/*
 * Encrypts and decrypts request bodies with AES in CBC mode under a fixed key and IV. It signs a
 * header object by joining its sorted fields and a signing key into one string and hashing it with
 * Md5Utils. generateSign and generateOpenSign differ only in which key they append, and every
 * cipher failure returns null instead of throwing.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import com.talratra.guang.base.utils.device.Md5Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 接口数据的加解密与请求头签名。
 * 请求体：AES/CBC/PKCS5Padding 加密后 Base64（NO_WRAP）；签名：请求头除 signature 外的字段按 key 排序，
 * 以 key=value&amp; 相连，再接上签名密钥取 MD5。开放接口用另一把签名密钥。
 */
public class Convert {

    public static final String AES_KEY = "ygsdk.body.aes.k";
    public static final String AES_IV = "ygsdk.body.aes.v";
    public static final String SIGN_KEY = "ygsdk-sign";
    public static final String OPEN_SIGN_KEY = "ygsdk-open-sign";

    public static String encryptAesBody(String body) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            // A null body throws inside the try, so it also comes back as null.
            byte[] data = cipher.doFinal(body.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密失败（不是密文）时返回 null
     */
    public static String decryptAesBody(String body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            return new String(cipher.doFinal(Base64.decode(body, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String generateSign(JSONObject head) {
        return sign(head, SIGN_KEY);
    }

    public static String generateOpenSign(JSONObject head) {
        return sign(head, OPEN_SIGN_KEY);
    }

    public static String sign(JSONObject head, String key) {
        List<String> names = new ArrayList<>();
        Iterator<String> keys = head.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            // signature is left out, so a header that already carries a signature signs to the
            // same value as one without it.
            if (!"signature".equals(name)) {
                names.add(name);
            }
        }
        // Sorting makes the result independent of the JSONObject's key order. For example, {b:2,
        // a:1} with key k gives the MD5 of a=1&b=2&key=k.
        Collections.sort(names);
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            // opt returns the raw value, which StringBuilder appends as its string text, so
            // numbers and booleans appear unquoted.
            builder.append(name).append('=').append(head.opt(name)).append('&');
        }
        builder.append("key=").append(key);
        return Md5Utils.MD5Encode(builder.toString());
    }

    public static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // A new Cipher is built on each call, so no cipher state is shared between threads. Key
        // and IV are each 16 UTF-8 bytes, which gives AES-128.
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
