/*
 * Routes WeChat responses and login results to waiting callbacks by source: 1 and unknown sources
 * use the web-login list, 2 uses the normal list plus a single delegate. Both nested callbacks
 * forward raw responses to their listeners without clearing them, but a login result is delivered
 * and then the list is cleared, so each queued listener hears one result. A successful result for
 * an account not bound before first goes to the user provider's bind call, with dispatchers built
 * from this callback and the result.
 */
package com.talratra.guang.support;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;

import java.util.List;

import unnamed.ResponseDispatcher;
import unnamed.VolleyErrorDispatcher;

public class WxLoginHelper {

    public final IWxCallback secondaryCallback;
    public final IWxCallback primaryCallback;

    public WxLoginHelper(List<IWxCallback> loginCallbacks, List<IWxCallback> webLoginCallbacks, IWxCallback webDelegate) {
        this.secondaryCallback = new WxLoginCallback(webLoginCallbacks);
        this.primaryCallback = new WxBindCallback(webDelegate, loginCallbacks);
    }

    /**
     * Any other source falls back to the web-login callback, e.g. tempFrom 0 or 3.
     */
    public IWxCallback getCallbackFor(int tempFrom) {
        if (tempFrom == 1) {
            return secondaryCallback;
        } else if (tempFrom == 2) {
            return primaryCallback;
        } else {
            // 默认返回secondaryCallback
            return secondaryCallback;
        }
    }

    public static final class WxLoginCallback implements IWxCallback {

        public final List<IWxCallback> listeners;

        public WxLoginCallback(List<IWxCallback> listeners) {
            this.listeners = listeners;
        }

        /**
         * Null entries are skipped; clearing afterwards means a listener must register again for
         * the next login.
         */
        public final void deliverResult(WxLoginResult result) {
            for (IWxCallback listener : listeners) {
                if (listener != null) {
                    listener.onWxLoginAuthorizeResult(result);
                }
            }

            listeners.clear();
        }

        @Override
        public void onResp(BaseResp resp) {
            for (IWxCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            // Null becomes code -1 "unknown"; any failed result is delivered as is, without a bind
            // attempt.
            if (result == null || !result.isSuccess()) {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg("unknown");
                }
                deliverResult(result);
                return;
            }


            // 授权成功，判断下是否绑定过
            if (result.isHasBindBefore()) {
                deliverResult(result);
            } else {
                IUserProvider userProvider = ModuleProvider.getProvider(IUserProvider.class);
                // This method delivers nothing on this path; the listeners stay queued, and the
                // bind's outcome goes to the two dispatchers, which hold this callback.
                userProvider.bindWeChatInfoToAccount(result,
                        new ResponseDispatcher(this, result),
                        new VolleyErrorDispatcher(this));

            }
        }

        @Override
        public void loginCallback(UserInfo userInfo) {
        }
    }

    public static final class WxBindCallback implements IWxCallback {

        public IWxCallback callback;
        public final List<IWxCallback> listeners;

        public WxBindCallback(IWxCallback callback, List<IWxCallback> listeners) {
            this.listeners = listeners;
            this.callback = callback;
        }

        /**
         * The delegate is told first and is never cleared, unlike the list, so it receives every
         * later result and response too.
         */
        public final void deliverResult(WxLoginResult result) {
            if (callback != null) {
                callback.onWxLoginAuthorizeResult(result);
            }

            for (IWxCallback listener : listeners) {
                if (listener != null) {
                    listener.onWxLoginAuthorizeResult(result);
                }
            }

            listeners.clear();
        }

        @Override
        public void onResp(BaseResp resp) {
            if (callback != null) {
                callback.onResp(resp);
            }
            for (IWxCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            // Same failure, already-bound and bind steps as WxLoginCallback, except that delivery
            // also reaches the delegate.
            if (result == null || !result.isSuccess()) {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg("unknown");
                }
                deliverResult(result);
                return;
            }


            // 授权成功，判断下是否绑定过
            if (result.isHasBindBefore()) {
                deliverResult(result);
            } else {
                IUserProvider userProvider = ModuleProvider.getProvider(IUserProvider.class);
                userProvider.bindWeChatInfoToAccount(result,
                        new ResponseDispatcher(this, result),
                        new VolleyErrorDispatcher(this));
            }
        }

        @Override
        public void loginCallback(UserInfo userInfo) {
        }
    }
}
