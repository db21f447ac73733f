/*
 * Forwards WeChat responses and login-authorization results to a replaceable target, dropping them
 * while no target is set; loginCallback does nothing.
 */
package com.talratra.guang.support;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;

public class DelegateCallback implements IWxCallback {

    public IWxCallback target;

    public void setTarget(IWxCallback target) {
        this.target = target;
    }

    @Override
    public void onResp(BaseResp resp) {
        // Reads the field once so the null check and the call see the same target even if
        // setTarget runs in between.
        IWxCallback target = this.target;
        if (target != null) {
            target.onResp(resp);
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        IWxCallback target = this.target;
        if (target != null) {
            target.onWxLoginAuthorizeResult(result);
        }
    }

    @Override
    public void loginCallback(UserInfo userInfo) {
    }
}
