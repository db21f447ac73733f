/*
 * Builds the common request body: a JSON object whose single payload member carries the user,
 * device and hk ids, package name, channel, version code and os. The three ids are public static
 * fields acting as a process-wide cache, filled from MMKV while empty and settable directly by
 * other code.
 */
package com.garsafen.base.const_;

import com.garsafen.base.utils.DeviceUtilKt;
import com.garsafen.base.utils.MMKVUtil;
import com.garsafen.base.utils.StringUtilsKt;
import com.talratra.guang.adcore.core.YGSdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class JsonUtils {
    @NotNull
    public static final JsonUtils INSTANCE = new JsonUtils();
    @Nullable
    public static String userId;
    @Nullable
    public static String deviceId;
    @Nullable
    public static String hkId;

    private JsonUtils() {
    }

    @NotNull
    public static JSONObject getCommonParamJSONObject() {
        JSONObject outJson = new JSONObject();
        try {
            JSONObject paramsJson = new JSONObject();
            // An id missing from MMKV stays empty, so the MMKV read repeats on every call until a
            // value is stored.
            if (StringUtilsKt.isNullOrEmpty(userId)) {
                userId = MMKVUtil.INSTANCE.getInformation(KeyMmkvKt.MM_KV_USER_ID, "");
            }
            if (StringUtilsKt.isNullOrEmpty(deviceId)) {
                deviceId = MMKVUtil.INSTANCE.getInformation(KeyMmkvKt.MM_KV_DEVICES_ID, "");
            }
            if (StringUtilsKt.isNullOrEmpty(hkId)) {
                hkId = MMKVUtil.INSTANCE.getInformation(KeyMmkvKt.MM_KV_HK_ID, "");
            }
            paramsJson.put("user_id", userId);
            paramsJson.put("device_id", deviceId);
            paramsJson.put("hkid", hkId);
            paramsJson.put("package_name", DeviceUtilKt.getPackageName());
            try {
                // A failing channel lookup only drops the channel key; the rest of the payload is
                // still built.
                paramsJson.put("channel", YGSdk.getCurChannel());
            } catch (Exception e) {
                e.printStackTrace();
            }
            paramsJson.put("version_code", String.valueOf(DeviceUtilKt.getAppVersionCode()));
            paramsJson.put("os", "android");
            outJson.put("payload", paramsJson);
        } catch (Throwable e) {
            // Any other failure still returns an object, never null, though it may lack the
            // payload member.
            e.printStackTrace();
        }
        return outJson;
    }
}
