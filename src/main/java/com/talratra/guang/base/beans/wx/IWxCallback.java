package com.talratra.guang.base.beans.wx;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信授权登录回调
 */
public interface IWxCallback {

    /** 微信授权结果 */
    void onWxLoginAuthorizeResult(WxLoginResult result);

    /** 微信SDK原始响应 */
    void onResp(BaseResp resp);

    /** 绑定微信后的SDK用户信息 */
    void loginCallback(UserInfo userInfo);
}
