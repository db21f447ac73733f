/*
 * WeChat contract: start login authorization or payment, then feed the SDK response and the login
 * result back in, each carrying the tempFrom of the request it belongs to.
 */
package com.talratra.guang.base.services;

import android.content.Context;

import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信：授权登录、支付
 *
 * tempFrom 为发起授权的来源，1 表示网页
 */
public interface IWeChatProvider {

    void callWxLoginAuthorize(Context context, int tempFrom, IWxCallback callback);

    void notifyOnResp(int tempFrom, BaseResp resp);

    void notifyResult(int tempFrom, WxLoginResult result);

    void pay(Context context, String orderInfo, IWXPayCallBack callback);

    void setWebWxLoginCallback(IWxCallback callback);
}
