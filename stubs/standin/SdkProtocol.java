/*
 * Stand-in server (see StandInServer): the bundled SDK's wire protocol as its servers read it.
 * The request header "Authorization" is the SDK's common parameters as JSON, signed with MD5
 * over the sorted fields and a key; the device id travels AES/ECB-encrypted in "signatureD"
 * ("deviceId|timestamp"). Encrypted bodies and answers are AES/CBC, Base64 without wrapping.
 */
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class SdkProtocol {

    static final String BODY_KEY = "ygsdk.body.aes.k";
    static final String BODY_IV = "ygsdk.body.aes.v";
    static final String DATA_KEY = "ygsdk.data.aes.k";
    static final String SIGN_KEY = "ygsdk-sign";
    static final String OPEN_SIGN_KEY = "ygsdk-open-sign";

    /** A request the header check let through: who sent it and what it carries. */
    static final class SdkCall {
        final JSONObject head;
        final String deviceId;
        final String userId;
        final byte[] body;

        SdkCall(JSONObject head, String deviceId, String userId, byte[] body) {
            this.head = head;
            this.deviceId = deviceId;
            this.userId = userId;
            this.body = body;
        }
    }

    /** A request whose header or body does not hold up. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private SdkProtocol() {
    }

    /**
     * Reads and checks the header: the device id comes back from signatureD (whose timestamp must
     * be the header's), then the signature must match the fields with either signing key.
     */
    static SdkCall read(StandInServer.Call call) throws Refused {
        String authorization = call.header("Authorization");
        if (authorization == null || authorization.isEmpty()) {
            throw new Refused("缺少请求头");
        }
        JSONObject head;
        try {
            head = new JSONObject(authorization);
        } catch (JSONException e) {
            throw new Refused("请求头格式错误");
        }
        String signatureD = head.optString("signatureD");
        if (!signatureD.isEmpty()) {
            String plain = decryptData(signatureD);
            int bar = plain == null ? -1 : plain.lastIndexOf('|');
            if (bar < 0 || !plain.substring(bar + 1).equals(String.valueOf(head.optLong("timestamp")))) {
                throw new Refused("设备校验失败");
            }
            head.remove("signatureD");
            try {
                head.put("deviceId", plain.substring(0, bar));
            } catch (JSONException e) {
                throw new Refused("设备校验失败");
            }
        }
        String signature = head.optString("signature");
        if (!signature.equals(sign(head, SIGN_KEY)) && !signature.equals(sign(head, OPEN_SIGN_KEY))) {
            throw new Refused("签名校验失败");
        }
        byte[] body = call.body;
        if (body.length >= 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            body = gunzip(body);
        }
        return new SdkCall(head, head.optString("deviceId"), head.optString("userId"), body);
    }

    /** The body of a request sent encrypted, as JSON. */
    static JSONObject encryptedJson(SdkCall call) throws Refused {
        String plain = decryptBody(new String(call.body, StandardCharsets.UTF_8));
        if (plain == null) {
            throw new Refused("请求体解密失败");
        }
        return json(plain);
    }

    /** The body of a request sent in plain JSON. */
    static JSONObject plainJson(SdkCall call) throws Refused {
        return json(new String(call.body, StandardCharsets.UTF_8));
    }

    private static JSONObject json(String text) throws Refused {
        try {
            return new JSONObject(text.isEmpty() ? "{}" : text);
        } catch (JSONException e) {
            throw new Refused("请求体格式错误");
        }
    }

    static String sign(JSONObject head, String key) {
        List<String> names = new ArrayList<>();
        for (Iterator<String> keys = head.keys(); keys.hasNext(); ) {
            String name = keys.next();
            if (!"signature".equals(name)) {
                names.add(name);
            }
        }
        Collections.sort(names);
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            builder.append(name).append('=').append(head.opt(name)).append('&');
        }
        builder.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encryptBody(String plain) {
        try {
            return Base64.getEncoder().encodeToString(bodyCipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decryptBody(String text) {
        try {
            return new String(bodyCipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String decryptData(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DATA_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher bodyCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(BODY_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(BODY_IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static byte[] gunzip(byte[] data) throws Refused {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new Refused("请求体解压失败");
        }
    }
}
