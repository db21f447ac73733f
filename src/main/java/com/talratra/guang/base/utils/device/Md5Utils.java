/*
 * Hashes a string to 32-character lowercase hexadecimal MD5 text after encoding it as UTF-8. A
 * null input gives null, and so does a missing MD5 provider.
 */
package com.talratra.guang.base.utils.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 32位小写MD5；null 返回 null
     */
    public static String MD5Encode(String origin) {
        if (origin == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps a negative byte such as -1 from sign-extending, so it
                // formats as ff. Every byte becomes exactly two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
