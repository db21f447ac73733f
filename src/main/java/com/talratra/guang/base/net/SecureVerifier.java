/*
 * Adds a signatureD field to a request head by encrypting the head's deviceId joined with its
 * timestamp; the head is changed in place.
 */
package com.talratra.guang.base.net;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求头的设备校验：把设备id与时间戳加密成 signatureD，服务端据此还原设备，
 * 请求类看到 signatureD 后不再明文携带 deviceId。
 */
public class SecureVerifier {

    public static void SecureVerifyAdHead(JSONObject head) throws JSONException {
        String deviceId = head.optString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // A missing timestamp reads as 0, so an id of abc is encrypted as abc|0.
        String signatureD = ConvertA.encrypt(deviceId + "|" + head.optLong("timestamp"));
        if (signatureD != null) {
            head.put("signatureD", signatureD);
        }
    }
}
