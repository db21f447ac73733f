/*
 * One Volley error listener routes a failed request to one of eight targets. Each constructor
 * stores its argument as target and records a type code, and onErrorResponse casts target back
 * according to that code. Depending on the target, the handler clears in-progress flags, falls
 * back to a locally stored user, or turns the VolleyError into a result object or a false value
 * for the caller.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.LoginController;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheManager;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.user.UserManagement;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.common.account.DeviceLoginListener;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.services.function.common.CallBackListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.utils.AttributionCacheUtils;
import com.talratra.guang.support.WxLoginHelper;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VolleyErrorDispatcher implements Response.ErrorListener {
    /**
     * Codes 0–7 pair one-to-one with the constructors. Code 7 (CallBackListener) has no case of
     * its own and is handled by default, so any new code added without a case would also land
     * there and be cast to CallBackListener.
     */
    public final int type;
    /**
     * Typed only as Object; the matching type code is what makes each cast in onErrorResponse
     * valid.
     */
    public final Object target;

    public VolleyErrorDispatcher(Observer observer) {
        this.type = 0;
        this.target = observer;
    }

    public VolleyErrorDispatcher(AdConfigCenter adConfigCenter) {
        this.type = 1;
        this.target = adConfigCenter;
    }

    public VolleyErrorDispatcher(UserManagement userManagement) {
        this.type = 2;
        this.target = userManagement;
    }

    public VolleyErrorDispatcher(CallBackListener callBackListener) {
        this.type = 7;
        this.target = callBackListener;
    }

    public VolleyErrorDispatcher(BlackPkgManager blackPkgLoader) {
        this.type = 3;
        this.target = blackPkgLoader;
    }

    public VolleyErrorDispatcher(LoginController loginController) {
        this.type = 4;
        this.target = loginController;
    }

    public VolleyErrorDispatcher(WxLoginHelper.WxBindCallback wxBindCallback) {
        this.type = 6;
        this.target = wxBindCallback;
    }

    public VolleyErrorDispatcher(WxLoginHelper.WxLoginCallback wxLoginCallback) {
        this.type = 5;
        this.target = wxLoginCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            case 0:
                Observer observer = (Observer) this.target;
                AtomicBoolean atomicBoolean = AdCacheManager.cacheFlag;
                // A null value passed to onChanged is how the observer learns of the failure; a
                // null observer is skipped.
                if (observer != null) {
                    observer.onChanged((null));
                }
                return;
            case 1:
                AdConfigCenter adConfigCenter = (AdConfigCenter) this.target;
                Set<String> set = AdConfigCenter.refreshedAutoConfigAdIds;
                LogUtils.logw("ygsdk_AD_LOAD", "请求自动策略-Ecpm分段[失败]：" + volleyError.getMessage());
                // Both the loading flag and the load time are reset, leaving the auto-strategy
                // state as if no request had run.
                adConfigCenter.autoStrategyLoading.set(false);
                adConfigCenter.autoStrategyLoadTime = 0L;
                return;
            case 2:
                ((UserManagement) this.target).isRequesting.set(false);
                return;
            case 3:
                BlackPkgManager blackPkgManager = (BlackPkgManager) this.target;
                // The check is marked done before notifying with null, and the stored package
                // string becomes an empty JSON object rather than staying stale.
                blackPkgManager.checkDone.set(true);
                blackPkgManager.notifyResult(null);
                AttributionCacheUtils.setPkgStr("{}");
                return;
            case 4:
                LoginController loginController = (LoginController) this.target;
                UserInfo userInfo = loginController.getLocalUserInfo();
                // A locally stored user counts as a successful login (onUserInfoReady with true).
                // Otherwise the failure is recorded, the device is reported as not logged in, and
                // the error and device-login listeners are told.
                if (userInfo != null) {
                    loginController.onUserInfoReady(userInfo, true);
                } else {
                    loginController.loginFailed = true;
                    DeviceActivateManagement.getInstance().hasLogin(false);
                    for (Response.ErrorListener errorListener : loginController.errorListeners) {
                        // Null entries in errorListeners are skipped, and a null
                        // deviceLoginListeners list is skipped as a whole.
                        if (errorListener != null) {
                            errorListener.onErrorResponse(volleyError);
                        }
                    }
                    if (loginController.deviceLoginListeners != null) {
                        for (DeviceLoginListener deviceLoginListener : loginController.deviceLoginListeners) {
                            deviceLoginListener.onFail(volleyError.getMessage());
                        }
                    }
                }
                // Both listener lists are cleared on either path, so the listeners queued for this
                // attempt are dropped once it resolves.
                loginController.responseListeners.clear();
                loginController.errorListeners.clear();
                return;
            case 5:
                WxLoginHelper.WxLoginCallback wxLoginCallback = (WxLoginHelper.WxLoginCallback) this.target;
                // A null callback throws here, before any result is built.
                Objects.requireNonNull(wxLoginCallback);
                WxLoginResult wxLoginResult = new WxLoginResult();
                // A YGServerError keeps its server error code, while any other VolleyError maps to
                // -1; the message is copied either way.
                if (volleyError instanceof YGServerError) {
                    wxLoginResult.setResultCode(((YGServerError) (volleyError)).getErrorCode());
                } else {
                    wxLoginResult.setResultCode(-1);
                }
                wxLoginResult.setErrMsg(volleyError.getMessage());
                wxLoginCallback.deliverResult(wxLoginResult);
                return;
            case 6:
                // Bind uses the same code mapping as login but delivers the result to the bind
                // callback.
                WxLoginHelper.WxBindCallback wxBindCallback = (WxLoginHelper.WxBindCallback) this.target;
                Objects.requireNonNull(wxBindCallback);
                WxLoginResult wxLoginResult2 = new WxLoginResult();
                if (volleyError instanceof YGServerError) {
                    wxLoginResult2.setResultCode(((YGServerError) (volleyError)).getErrorCode());
                } else {
                    wxLoginResult2.setResultCode(-1);
                }
                wxLoginResult2.setErrMsg(volleyError.getMessage());
                wxBindCallback.deliverResult(wxLoginResult2);
                return;
            default:
                // Code 7 reports the failure as onSuccess(FALSE), not as an error; a null listener
                // is ignored.
                CallBackListener callBackListener = (CallBackListener) this.target;
                if (callBackListener != null) {
                    callBackListener.onSuccess(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
