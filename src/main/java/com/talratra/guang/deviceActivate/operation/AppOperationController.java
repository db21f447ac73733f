/*
 * Decides whether the host app may be used, from a stop-service flag and an account-logout state.
 * Both are read from preferences at construction and later replaced by attribution results.
 * appOperationStatus answers a callback at once in most cases, but parks it while an online
 * attribution is still outstanding; setDeviceActivateBean later releases it through
 * notifyPendingCallbacks. Callbacks seen during a revocable logout are kept so
 * clearInterceptInterceptPrivacyCallback can revert them or re-run the privacy prejudgement for a
 * saved activity. The single instance is created lazily by getInstance.
 */
package com.talratra.guang.deviceActivate.operation;

import android.app.Activity;

import com.talratra.guang.adcore.ad.controller.AccountStatusController;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.deviceActivate.DeviceActivateBean;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.PrivacyManager;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.privacyAgreement.IPrivacyAgreementCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppOperationController {

    public static AppOperationController instance;
    public boolean operationStopped = false;//是否停止运营
    public boolean accountLoggedOut; //是否注销账号
    /**
     * When true, logout callbacks are kept for a later revert, and
     * saveInterceptPrivacyAgreementCallback accepts an activity.
     */
    public boolean canCancelLogout;
    public boolean intercepted = false; //是否已拦截
    public List<AppOperationStatusCallBack> pendingStatusCallbacks; //未拿到归因结果前挂起的回调
    public List<AppOperationStatusCallBack> logoutStatusCallbacks; //注销账号的需要Revert回调
    public DeviceActivateBean deviceActivateBean;

    /**
     * Held until clearInterceptInterceptPrivacyCallback sets both fields back to null.
     */
    public Activity interceptActivity;
    public IPrivacyAgreementCallback interceptCallback;

    public AppOperationController() {
        SharePrefenceUtils prefs = new SharePrefenceUtils(YGSdk.getApplication(),"APP_OPERATION_STATUS");
        operationStopped = prefs.getBoolean("APP_IS_OPERATION", false);

        SharePrefenceUtils accountPrefs = new SharePrefenceUtils(YGSdk.getApplication(),"scene_adk_account");
        accountLoggedOut = accountPrefs.getBoolean("ACCOUNT_IS_LOGOUT", false);
        canCancelLogout = accountPrefs.getBoolean("ACCOUNT_IS_CAN_CANCEL_LOGOUT", false);

        // Synchronized wrappers make single add and clear calls thread-safe, because callbacks can
        // be registered from any thread.
        pendingStatusCallbacks = Collections.synchronizedList(new ArrayList<AppOperationStatusCallBack>());
        logoutStatusCallbacks = Collections.synchronizedList(new ArrayList<AppOperationStatusCallBack>());
    }

    public static AppOperationController getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads from each creating one.
        if (instance == null) {
            synchronized (AppOperationController.class) {
                if (instance == null) {
                    instance = new AppOperationController();
                }
            }
        }
        return instance;
    }

    public void appOperationStatus(AppOperationStatusCallBack callBack) {
        LogUtils.logi("ygsdk_USER", "appOperationStatus " + operationStopped);
        // A stopped service takes priority over logout. Both cases set intercepted, start a notice
        // activity and answer true at once.
        if (operationStopped) {
            LogUtils.logi("ygsdk_USER","弹出停服公告Activity");
            intercepted = true;
            AppUnusableNoticeActivity.start(YGSdk.getApplication());
            callBack.appOperationStatus(true);
        } else if (accountLoggedOut) {
            // Only a revocable logout keeps the callback. A non-revocable one is answered and then
            // dropped.
            if (canCancelLogout) {
                //注销账号的需要Revert回调
                logoutStatusCallbacks.add(callBack);
            }
            LogUtils.logi("ygsdk_USER","弹出已注销Activity");
            intercepted = true;
            LogoutTipActivity.start(YGSdk.getApplication());
            callBack.appOperationStatus(true);
        } else {
            // Example: online, attribution not yet requested, no result, Android ID allowed, so
            // the callback is parked. A later result with isShowNotice answers it true. If the
            // device is offline it is answered false at once, so an offline start never waits.
            if (DeviceActivateManagement.getInstance().hasRequestAttribution()) {
                LogUtils.logi("ygsdk_USER","正常运营，没有停服");
                callBack.appOperationStatus(false);
            } else if (Machine.isNetworkOK(YGSdk.getApplication().getApplicationContext())
                    && deviceActivateBean == null
                    && !PrivacyManager.getInstance().isDisableAndroidId()) {
                //有网情况下直到获取归因结果后才执行
                pendingStatusCallbacks.add(callBack);
                LogUtils.logi("ygsdk_USER","等待归因结果");
            } else {
                LogUtils.logi("ygsdk_USER","正常运营，没有停服");
                callBack.appOperationStatus(false);
            }
        }
    }

    /**
     * 是否停服或已注销
     */
    public boolean checkAppUnusableOffline(){
        // Uses only the cached flags, with no network call.
        return operationStopped || accountLoggedOut;
    }

    /**
     * 释放拦截隐私协议的回调和Activity
     */
    public void clearInterceptInterceptPrivacyCallback(boolean needRevertUsable){
        //revertUsable
        if (needRevertUsable){
            // A saved activity wins: the privacy prejudgement is re-run instead of reverting
            // callbacks. Either way both references are cleared, so a second call has nothing to
            // revert.
            if (interceptActivity != null){
                PrivacyManager.getInstance().prejudgePrivacyAgreement(interceptActivity, interceptCallback);
            } else {
                for (AppOperationStatusCallBack appOperationStatusCallBack : logoutStatusCallbacks) {
                    appOperationStatusCallBack.revertUsable();
                }
            }
        }
        logoutStatusCallbacks.clear();
        interceptActivity = null;
        interceptCallback = null;
    }


    public boolean hasIntercepted() {
        return intercepted;
    }

    public void setHasIntercepted(boolean intercepted){
        this.intercepted = intercepted;
    }

    /**
     * 执行挂起的回调
     */
    public final void notifyPendingCallbacks(boolean operationStopped) {
        // Every parked callback gets the same value. The list is cleared afterwards so none is
        // called twice.
        for (AppOperationStatusCallBack pendingStatusCallback : pendingStatusCallbacks) {
            pendingStatusCallback.appOperationStatus(operationStopped);
        }
        pendingStatusCallbacks.clear();
    }

    /**
     * 保存注销账号状态
     */
    public void saveAccountIsLogout(boolean accountIsLogout, boolean canCancelLogout, long applyCancelTime) {
        // Updates the in-memory flags and leaves persistence to AccountStatusController.
        this.accountLoggedOut = accountIsLogout;
        this.canCancelLogout = canCancelLogout;
        AccountStatusController.getInstance(YGSdk.getApplication()).saveLogoutState(accountIsLogout, canCancelLogout, applyCancelTime);
    }

    /**
     * 保存拦截隐私协议的Activity和回调
     */
    public void saveInterceptPrivacyAgreementCallback(Activity activity, IPrivacyAgreementCallback callback){
        // The activity is stored only when the service is running and the logout can be cancelled.
        if (operationStopped){
            return;
        }
        if (!canCancelLogout){
            return;
        }
        interceptActivity = activity;
        interceptCallback = callback;
    }

    /**
     * 保存归因结果中的停服和注销状态，并通知挂起的回调
     */
    public void setDeviceActivateBean(DeviceActivateBean deviceActivateBean) {
        LogUtils.logi("ygsdk_USER", "setDeviceActivateBean");
        // A null result or a code other than 200 releases parked callbacks with false and leaves
        // stored flags and the bean unchanged. Later calls while online can therefore be parked
        // again.
        if (deviceActivateBean == null || deviceActivateBean.code != 200) {
            notifyPendingCallbacks(false);
            LogUtils.logi("ygsdk_USER", "获取归因结果出现空或者 code = " + (deviceActivateBean == null ? "null" : deviceActivateBean.code));
            return;
        }
        this.deviceActivateBean = deviceActivateBean;
        operationStopped = deviceActivateBean.isShowNotice;
        SharePrefenceUtils prefs = new SharePrefenceUtils(YGSdk.getApplication(), "APP_OPERATION_STATUS");
        // Persisted so the next construction starts from these values even before a new result
        // arrives.
        prefs.putBoolean("APP_IS_OPERATION", operationStopped);
        prefs.putString("APP_STOP_OPERATION_TITLE", this.deviceActivateBean.noticeTitle);
        prefs.putString("APP_STOP_OPERATION_CONTENT", this.deviceActivateBean.noticeContent);

        // A null applyCancelTime becomes 0. This call also updates canCancelLogout before the
        // check below reads it.
        saveAccountIsLogout(deviceActivateBean.isCancelAccount, deviceActivateBean.isCanCancel, deviceActivateBean.applyCancelTime == null ? 0 : deviceActivateBean.applyCancelTime);

        if (pendingStatusCallbacks != null && pendingStatusCallbacks.size() > 0) {
            boolean hasNotice = false;
            // The service notice takes precedence. A cancelled account is handled only when no
            // notice is shown, and otherwise hasNotice stays false.
            if (deviceActivateBean.isShowNotice) {
                hasNotice = true;
                LogUtils.logi("ygsdk_USER","弹出停服公告Activity");
                intercepted = true;
                AppUnusableNoticeActivity.start(YGSdk.getApplication());
            }else if (deviceActivateBean.isCancelAccount) {
                hasNotice = true;
                if (canCancelLogout){
                    //注销账号的需要Revert回调
                    for (AppOperationStatusCallBack pendingStatusCallback : pendingStatusCallbacks) {
                        logoutStatusCallbacks.add(pendingStatusCallback);
                    }
                }

                LogUtils.logi("ygsdk_USER","弹出已注销Activity");
                intercepted = true;
                LogoutTipActivity.start(YGSdk.getApplication());
            }

            notifyPendingCallbacks(hasNotice);
        }
    }
}
