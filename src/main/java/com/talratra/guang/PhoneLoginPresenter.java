/*
 * Sends SMS codes and logs in with a phone number and code against the sendCode and login
 * endpoints of commerce_account_service, using one shared instance per process. loginWithSmsCode
 * allows only one login at a time through requesting, which setRequesting or onLoginResult clears;
 * sending codes has no such guard. The resend wait is read from SMS_LAST_SMS_TIME in the USER MMKV
 * store, and the last login phone from SMS_LOGIN_PHONE in the same store.
 */
package com.talratra.guang;

import android.os.SystemClock;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.services.ISmsVerifyProvider;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackListener;
import unnamed.ErrorCallbackListener;
import unnamed.ResponseHandler;

/**
 * 手机号验证码登录：发送验证码（60 秒内不重复发送）与验证码登录，登录成功的手机号保存在本地
 */
public class PhoneLoginPresenter {

    public static final int SMS_INTERVAL_SECONDS = 60;

    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built object.
     */
    public static volatile PhoneLoginPresenter instance;

    public boolean requesting;

    public static PhoneLoginPresenter getInstance() {
        if (instance == null) {
            synchronized (PhoneLoginPresenter.class) {
                if (instance == null) {
                    instance = new PhoneLoginPresenter();
                }
            }
        }
        return instance;
    }

    public String getUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getBaseHost(), "commerce_account_service", path);
    }

    public void requestSmsCode(String phone, final ISmsVerifyProvider.Callback callback) {
        JSONObject json = new JSONObject();
        try {
            // If this throws a JSONException, the field is left out and the request is still sent.
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(YGSdk.getApplication())
                .Url(getUrl("/api/sms/sendCode"))
                .Json(json)
                .Success(new CallbackListener(callback))
                .Fail(new ErrorCallbackListener(this, callback, 1))
                .build()
                .request();
    }

    public void loginWithSmsCode(String phone, String code, ISmsVerifyProvider.Callback callback) {
        // A second login while one is pending is only logged, and its callback is never called.
        if (requesting) {
            LogUtils.logw("ygsdk_USER", "验证码登录请求中");
            return;
        }
        // Set before the request so a repeated tap during the network call hits the guard above.
        setRequesting(true);
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(YGSdk.getApplication())
                .Url(getUrl("/api/sms/login"))
                .Json(json)
                .Success(new ResponseHandler(this, phone, callback))
                .Fail(new ErrorCallbackListener(this, callback, 0))
                .build()
                .request();
    }

    /**
     * 失败回调：服务端错误带上它的错误码与提示，其它按网络异常
     */
    public void handleError(VolleyError error, ISmsVerifyProvider.Callback callback) {
        LogUtils.logw("ygsdk_USER", "验证码请求失败 " + error);
        if (callback == null) {
            return;
        }
        // Example: a YGServerError with code 1001 gives false, 1001 and its message. A timeout or
        // any other VolleyError gives -1 with the network notice.
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            callback.onResult(false, String.valueOf(serverError.getErrorCode()), serverError.getMessage(), null);
        } else {
            callback.onResult(false, "-1", "网络异常，请稍后重试", null);
        }
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public void onLoginResult(boolean success) {
        setRequesting(false);
        LogUtils.logi("ygsdk_USER", "验证码登录" + (success ? "成功" : "失败"));
    }

    public int getNextSmsRemainderTime() {
        // CallbackListener stamps the send time in the USER store when the code is sent.
        long lastSmsTime = MMKVUtils.mmkvWithID("USER").decodeLong("SMS_LAST_SMS_TIME", 0);
        if (lastSmsTime == 0) {
            return 0;
        }
        // Elapsed realtime is used, so the stored stamp must come from the same clock. Integer
        // division truncates: 25.9 s passed gives 25 and leaves 35 seconds, while 90 s gives 0.
        long passed = (SystemClock.elapsedRealtime() - lastSmsTime) / 1000;
        return (int) Math.max(0, SMS_INTERVAL_SECONDS - passed);
    }

    public String getLoginPhone() {
        // Returns an empty string when no phone was stored.
        return MMKVUtils.mmkvWithID("USER").decodeString("SMS_LOGIN_PHONE", "");
    }
}
