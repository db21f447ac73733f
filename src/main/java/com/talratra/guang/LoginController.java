/*
 * Runs device login while keeping one user for the process. loginByAdHead queues the caller's
 * listeners and sends at most one deviceLogin request at a time, guarded by requesting.
 * handleUserInfo settles the response: it saves a server user to the scene_sdk_user preferences
 * and passes it to onUserInfoReady, falls back to the stored local user, or fails every queued
 * listener. Both outcomes clear requesting and all three listener lists, so each queued listener
 * is called at most once per request.
 */
package com.talratra.guang;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.common.account.DeviceLoginListener;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.UserInfoResponseListener;
import unnamed.VolleyErrorDispatcher;

/**
 * 设备登录：以请求头里的设备信息登录，登录结果保存在本地，
 * 登录失败时若有本地用户则沿用本地用户。
 */
public abstract class LoginController implements IUserProvider {

    public static final String LOGIN_PATH = "/api/account/deviceLogin";

    /**
     * userInfo and loginFailed together decide whether loginByAdHead can answer at once: a user is
     * served directly only while loginFailed is false.
     */
    public UserInfo userInfo;
    public boolean bindWeixin;
    public boolean bindAli;
    public boolean loginFailed;
    /**
     * True from sending the request until handleUserInfo settles it. While it is true, new callers
     * are only queued.
     */
    public boolean requesting;
    public final List<DeviceLoginListener> deviceLoginListeners = new CopyOnWriteArrayList<>();
    public final List<Response.Listener<UserInfo>> responseListeners = new CopyOnWriteArrayList<>();
    public final List<Response.ErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    public SharePrefenceUtils prefs;

    public static LoginController getInstance() {
        return (LoginController) ModuleProvider.getProvider(IUserProvider.class);
    }

    /**
     * Created lazily on first use, so YGSdk.getApplication() is read only when preferences are
     * actually needed.
     */
    public SharePrefenceUtils prefs() {
        if (prefs == null) {
            prefs = new SharePrefenceUtils(YGSdk.getApplication(), "scene_sdk_user");
        }
        return prefs;
    }

    public String getFunName() {
        return "commerce_account_service";
    }

    public String getUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getBaseHost(), getFunName(), path);
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 已登录时直接回调；登录中时只登记回调；否则发起设备登录
     */
    @Override
    public synchronized void loginByAdHead(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // Only the success listener is used on this path. An error listener passed alongside is
        // dropped because nothing can fail.
        if (userInfo != null && !loginFailed) {
            if (listener != null) {
                listener.onResponse(userInfo);
            }
            return;
        }
        if (listener != null) {
            responseListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }
        // A request is already in flight, and the listeners added above are called when it
        // settles.
        if (requesting) {
            return;
        }
        requesting = true;
        // Resetting loginFailed before the response arrives means a caller who comes in during the
        // request and finds an earlier userInfo is answered at once with that earlier user.
        loginFailed = false;
        LogUtils.logi("ygsdk_USER", "设备登录");
        SecurityNetRequest.requestBuilder(YGSdk.getApplication())
                .Url(getUrl(LOGIN_PATH))
                .Json(new JSONObject())
                .Success(new UserInfoResponseListener(this, 2))
                .Fail(new VolleyErrorDispatcher(this))
                .build()
                .request();
    }

    /**
     * 登录被延后（初始化时未同意协议等）后，切到前台时补上登录
     */
    @Override
    public void checkDelayLogin() {
        // Not synchronized, so requesting is read here without the lock; loginByAdHead checks the
        // state again under its own lock.
        if (YGSdk.hasSdkInit() && (userInfo == null || loginFailed) && !requesting) {
            loginByAdHead(null, null);
        }
    }

    public void addDeviceLoginListener(DeviceLoginListener listener) {
        if (listener == null) {
            return;
        }
        // Answers at once with the current userInfo whenever one exists and no request is in
        // flight, even if the last login failed. Otherwise the listener waits for the next settle.
        if (userInfo != null && !requesting) {
            listener.onSuccess(userInfo);
            return;
        }
        deviceLoginListeners.add(listener);
    }

    /**
     * 服务端返回的用户：保存后通知；解析不出用户时按登录失败处理
     */
    public void handleUserInfo(UserInfo info, boolean fromLocal) {
        // An empty or missing userId counts as no user. Example: a server reply whose userId is
        // empty falls back to the stored key_user_info user, reported with fromLocal true.
        if (info == null || TextUtils.isEmpty(info.getUserId())) {
            UserInfo local = getLocalUserInfo();
            if (local != null) {
                onUserInfoReady(local, true);
                return;
            }
            requesting = false;
            loginFailed = true;
            DeviceActivateManagement.getInstance().hasLogin(false);
            // On this path the success listeners in responseListeners are cleared without being
            // called. Only device listeners and error listeners hear about the failure.
            for (DeviceLoginListener deviceLoginListener : deviceLoginListeners) {
                deviceLoginListener.onFail("登录结果为空");
            }
            for (Response.ErrorListener errorListener : errorListeners) {
                errorListener.onErrorResponse(new VolleyError("登录结果为空"));
            }
            deviceLoginListeners.clear();
            responseListeners.clear();
            errorListeners.clear();
            return;
        }
        // Only a server user is written back to preferences. A local user is already stored, so
        // rewriting it is skipped.
        if (!fromLocal) {
            updateUserInfo(info);
            updateCtime(info.getCtime());
        }
        onUserInfoReady(info, fromLocal);
    }

    public void onUserInfoReady(UserInfo info, boolean fromLocal) {
        LogUtils.logi("ygsdk_USER", "登录成功 userId: " + info.getUserId() + (fromLocal ? "（本地）" : ""));
        userInfo = info;
        bindWeixin = info.isBindWeixinFlag();
        bindAli = info.isBindAliFlag();
        requesting = false;
        loginFailed = false;
        // A positive server timestamp resyncs TimeCompat, while zero or a negative value leaves it
        // unchanged.
        if (info.getCurrentTimeStamp() > 0) {
            TimeCompat.updateCurrentTime(info.getCurrentTimeStamp());
        }
        DeviceActivateManagement.getInstance().hasLogin(true);
        // Response listeners are called before device listeners, and all lists are then cleared so
        // the next login starts empty.
        for (Response.Listener<UserInfo> listener : responseListeners) {
            listener.onResponse(info);
        }
        for (DeviceLoginListener deviceLoginListener : deviceLoginListeners) {
            deviceLoginListener.onSuccess(info);
        }
        deviceLoginListeners.clear();
        responseListeners.clear();
        errorListeners.clear();
    }

    public UserInfo getLocalUserInfo() {
        String json = prefs().getString("key_user_info");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Returns null both for a missing entry and for JSON that fastjson cannot parse, so
        // callers treat bad storage as no local user.
        try {
            return JSON.parseObject(json, UserInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void updateUserInfo(UserInfo info) {
        if (info != null) {
            prefs().putString("key_user_info", JSON.toJSONString(info));
        }
    }

    public void updateCtime(long ctime) {
        prefs().putLong("key_user_ctime", ctime);
    }

    @Override
    public boolean hasBindWxInfo() {
        return bindWeixin;
    }

    @Override
    public boolean hasBindAliInfo() {
        return bindAli;
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
        prefs().putLong("key_second_attribution_time", time);
    }

    @Override
    public long getUserAttributionTime() {
        // The second attribution time wins when stored; otherwise the account creation time saved
        // at login is used. Example: key_second_attribution_time 0 and key_user_ctime 5000 returns
        // 5000.
        long time = prefs().getLong("key_second_attribution_time");
        return time > 0 ? time : prefs().getLong("key_user_ctime");
    }
}
