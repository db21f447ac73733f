/*
 * Decides whether the current account has been logged out, and stores that decision. A flag in the
 * scene_adk_account preferences is checked first, and the network is asked only when that flag is
 * not set. The server reply goes to a ResponseDispatcher that holds this controller and the
 * caller's callback. checkAccountOnOperation adds a first gate: the status query runs only when
 * AppOperationController reports a false operation status.
 */
package com.talratra.guang.adcore.ad.controller;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.deviceActivate.operation.AppOperationController;
import com.talratra.guang.deviceActivate.operation.AppOperationStatusCallBack;

import org.json.JSONObject;

import unnamed.LogoutTipCallback;
import unnamed.ResponseDispatcher;

public class AccountStatusController {
    public final AccountNetController netController;
    public static volatile AccountStatusController instance;

    public AccountStatusController(Context context) {
        Context appContext = context.getApplicationContext();
        this.netController = new AccountNetController(appContext);
    }

    /**
     * Double-checked lazy singleton over the volatile field. Only the first caller's context is
     * used, and only its application context is kept, so later contexts are ignored.
     */
    public static AccountStatusController getInstance(Context context){
        if (null == instance){
            synchronized (AccountStatusController.class){
                if (null == instance){
                    instance = new AccountStatusController(context);
                }
            }
        }
        return instance;
    }

    /**
     * If the operation status is true, nothing is queried. If it is false, the logout status is
     * queried and the result goes to a LogoutTipCallback built for this activity. revertUsable is
     * left empty.
     */
    public void checkAccountOnOperation(Activity activity){
        AppOperationController operationController = AppOperationController.getInstance();
        operationController.appOperationStatus(new AppOperationStatusCallBack() {
            @Override
            public void appOperationStatus(boolean opration) {
                if (opration){
                    return;
                }
                queryLogoutStatus(new LogoutTipCallback(activity, 0));
            }

            @Override
            public void revertUsable() {

            }
        });
    }

    /**
     * A stored true flag answers the callback at once with true and no request. Otherwise
     * checkStatus runs with no error listener, so this method itself reports nothing back when the
     * request fails.
     */
    public void queryLogoutStatus(AccountLogoutCallback callback){
        boolean accountIsLogout = new SharePrefenceUtils(YGSdk.getApplication(), "scene_adk_account")
                .getBoolean("ACCOUNT_IS_LOGOUT", false);
        if (accountIsLogout){
            callback.onLogoutStatus(true);
            return;
        }

        ResponseDispatcher listener = new ResponseDispatcher(this, callback);
        netController.checkStatus(listener, null);
    }

    public boolean isLoggedOut(){
        return  new SharePrefenceUtils(YGSdk.getApplication(), "scene_adk_account")
                .getBoolean("ACCOUNT_IS_LOGOUT", false);
    }

    /**
     * All three values are written together under one preferences file, and isLoggedOut and
     * queryLogoutStatus read the first of them back.
     */
    public void saveLogoutState(boolean isLogout, boolean cancel_caution, long deactivate_cancel_time) {
        SharePrefenceUtils spUtils = new SharePrefenceUtils(YGSdk.getApplication(), "scene_adk_account");

        spUtils.putBoolean("ACCOUNT_IS_LOGOUT",isLogout);
        spUtils.putBoolean("ACCOUNT_IS_CAN_CANCEL_LOGOUT",cancel_caution);
        spUtils.putLong("ACCOUNT_CANCEL_TIME",deactivate_cancel_time);
    }

    public void restoreAccount(Response.Listener<JSONObject> restoreSuccess, Response.ErrorListener restoreError) {
        netController.restoreAccount(restoreSuccess,restoreError);
    }


    /**
     * Gets the logout decision. It is called with true directly from the cached flag, and
     * otherwise through the response path.
     */
    public interface AccountLogoutCallback{
        void onLogoutStatus(boolean isLogout);
    }
}
