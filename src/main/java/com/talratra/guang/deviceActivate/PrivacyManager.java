/*
 * Keeps the user's privacy consent in a preference file and the Android ID switch in memory, in a
 * lazily created singleton. setDisableAndroidId records consent whenever reading is allowed. When
 * the switch actually changes, it clears the cached device id and tells DeviceActivateManagement
 * to check Android ID again. prejudgePrivacyAgreement answers disagree for users who never agreed;
 * for users who did, it starts a version check with the stored version and answers agree without
 * waiting for it.
 */
package com.talratra.guang.deviceActivate;

import android.app.Activity;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.privacyAgreement.IPrivacyAgreementCallback;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResponseDispatcher;

/**
 * 隐私协议状态：是否已同意、是否禁用 Android ID，以及协议版本的更新检查
 */
public class PrivacyManager {

    public static volatile PrivacyManager instance;

    public SharePrefenceUtils prefs;
    public volatile boolean disableAndroidId;
    public String agreementVersion;

    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    public PrivacyManager() {
        // Without an Application, prefs stays null. hasAgreePrivacy then answers false, and
        // consent cannot be stored.
        if (YGSdk.getApplication() != null) {
            prefs = new SharePrefenceUtils(YGSdk.getApplication(), "scenesdk_privacy");
            agreementVersion = prefs.getString("key_privacy_agreement_version_v2");
        }
    }

    public boolean hasAgreePrivacy() {
        return prefs != null && prefs.getBoolean("key_has_agree_privacy", false);
    }

    public boolean isDisableAndroidId() {
        return disableAndroidId;
    }

    /**
     * 只对自然量用户弹隐私协议时，非自然量的归因结果可以恢复读取 Android ID
     */
    public boolean isPrivacyOnlyNature() {
        YGSdkParams params = YGSdk.getParams();
        // Only privacy mode 1 counts, and missing params give false.
        return params != null && params.getPrivacyMode() == 1;
    }

    /**
     * @param disable        是否禁用 Android ID；恢复读取即视为已同意隐私协议
     * @param fromAttribution 是否由归因结果触发
     */
    public void setDisableAndroidId(boolean disable, boolean fromAttribution) {
        // changed is measured before the write, so the block below runs only on a real transition
        // such as false to true, never on a repeat of the same value.
        boolean changed = disableAndroidId != disable;
        disableAndroidId = disable;
        // Allowing Android ID is saved as consent even when the switch did not change.
        if (!disable && prefs != null) {
            prefs.putBoolean("key_has_agree_privacy", true);
        }
        LogUtils.logi("ygsdk_USER", "禁用AndroidId：" + disable + (fromAttribution ? "（归因结果）" : ""));
        if (changed && YGSdk.getApplication() != null) {
            // When the switch flips, the cached device id is dropped and DeviceActivateManagement
            // is flagged to check Android ID again with the new allowance.
            YGSdk.cacheDeviceId = null;
            DeviceActivateManagement management = DeviceActivateManagement.getInstance();
            management.checkAndroidId = true;
            management.androidIdAllowed = !disable;
        }
    }

    /**
     * 已同意时检查协议是否有新版本（有则弹变更提示），再回调同意；未同意时回调不同意
     */
    public void prejudgePrivacyAgreement(Activity activity, IPrivacyAgreementCallback callback) {
        if (!hasAgreePrivacy()) {
            if (callback != null) {
                callback.disagree();
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // A missing stored version is sent as an empty string, so the version field is always
            // present in the request.
            json.put("version", agreementVersion == null ? "" : agreementVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(YGSdk.getApplication())
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "commerce_common_service", "/api/privacy/agreementVersion"))
                .Json(json)
                .Success(new ResponseDispatcher(this, activity))
                .Fail(error -> LogUtils.logw("ygsdk_USER", "隐私协议版本检查失败 " + error))
                .build()
                .request();
        // agree is called right after the request is started, not when it completes. The version
        // check's outcome never changes this callback.
        if (callback != null) {
            callback.agree();
        }
    }
}
