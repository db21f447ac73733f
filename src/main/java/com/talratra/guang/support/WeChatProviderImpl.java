/*
 * Implements WeChat login authorization and payment for the module system. A login request queues
 * its callback by source, then answers at once from stored bound-account data, fails when the
 * WeChat app is absent, or sends an auth request and stores the source in WXEntryActivity.
 * Responses return through notifyOnResp and notifyResult, which route by source through the
 * WxLoginHelper dispatcher. Payment keeps a single pending payCallback that notifyOnResp consumes
 * when a pay response arrives and then clears.
 */
package com.talratra.guang.support;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.IWeChatProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.services.base.BaseModuleProvider;
import com.talratra.guang.base.utils.device.AppUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatProviderImpl extends BaseModuleProvider implements IWeChatProvider {

    /**
     * Shared by reference with the dispatcher's callbacks, which clear a list after delivering a
     * login result to it.
     */
    public final List<IWxCallback> loginCallbacks = new ArrayList<>();
    public final List<IWxCallback> webLoginCallbacks = new ArrayList<>();

    public DelegateCallback webDelegate = new DelegateCallback();
    /**
     * Declared after the lists and webDelegate so it is built from those same instances.
     */
    public final WxLoginHelper dispatcher = new WxLoginHelper(loginCallbacks, webLoginCallbacks, webDelegate);

    // 微信支付回调
    public IWXPayCallBack payCallback;


    @Override
    public void callWxLoginAuthorize(Context activity, int tempFrom, IWxCallback responseCallBack) {
        // Source 1 queues on the web list; every other value queues on the normal login list.
        if (tempFrom == 1) {
            webLoginCallbacks.add(responseCallBack);
        } else {
            loginCallbacks.add(responseCallBack);
        }


        IUserProvider userProvider = ModuleProvider.getProvider(IUserProvider.class);
        // A bound account is answered from stored user data with code 0 and hasBindBefore set, so
        // the dispatcher's callbacks skip the bind request.
        if (userProvider.hasBindWxInfo()) {//判断是否已绑定过微信
            UserInfo userInfo = userProvider.getUserInfo();
            // With no stored user info, falls through to the install check and a real
            // authorization request.
            if (userInfo != null) {
                WxLoginResult result = new WxLoginResult();
                result.setResultCode(0);
                WxLoginResult.UserInfo account = new WxLoginResult.UserInfo();
                account.setSex(userInfo.getSex());
                account.setIconUrl(userInfo.getHeadImgUrl());
                account.setNickName(userInfo.getWeixinName());
                result.setUserInfo(account);
                result.setAccessToken(userInfo.getAccessToken());
                result.setUnionId(userInfo.getWeixinUnionId());
                result.setOpenId(userInfo.getWeixinOpenId());
                result.setHasBindBefore(true);
                LogUtils.logw(null, "已绑定过微信，直接返回相关信息");
                notifyResult(tempFrom, result);
                return;
            }
        }

        // Without the WeChat app, fails at once with code -1 through the same dispatcher path.
        if (!AppUtils.isAppInstall(activity, "com.tencent.mm")) {
            WxLoginResult result = new WxLoginResult();

            result.setResultCode(-1);
            result.setErrMsg("授权失败，没有安装微信");
            LogUtils.logw(null, result.getErrMsg());
            notifyResult(tempFrom, result);

            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, YGSdk.getParams().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "null";
        iwxapi.sendReq(req);
        // Stored in a static field after the request is sent; each later response is routed by the
        // tempFrom passed to notifyOnResp or notifyResult.
        WXEntryActivity.tempFrom = tempFrom;
    }

    @Override
    public void notifyOnResp(int tempFrom, BaseResp resp) {
        // Responses of type 5 are handled as payment results only while a payment is pending;
        // otherwise they go to the login dispatcher like any other response.
        if (resp.getType() == 5 && payCallback != null) {
            int code;
            String errMsg;
            // Maps SDK codes to pay codes: 0 to success, -1 to 2, -2 to 1 (cancelled), anything
            // else to 3 with errStr when non-empty; e.g. errCode -3 with errStr "x" gives
            // payFail(3, "x").
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    errMsg = "";
                    break;
                case -1:
                    code = 2;
                    errMsg = "签名或是注册错误";
                    break;
                case -2:
                    code = 1;
                    errMsg = "取消支付";
                    break;
                default:
                    code = 3;
                    errMsg = "未知错误";
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        errMsg = resp.errStr;
                    }
                    break;
            }

            if (code == 0) {
                payCallback.paySuccess();
            } else {
                payCallback.payFail(code, errMsg);
            }

            // Cleared so a later response of this type, with no new pay call, goes to the login
            // dispatcher instead.
            payCallback = null;

            return;
        }


        IWxCallback callback = dispatcher.getCallbackFor(tempFrom);
        callback.onResp(resp);
    }

    @Override
    public void notifyResult(int tempFrom, WxLoginResult result) {
        // A null result becomes code -1 with a generic message, so the dispatcher always gets an
        // object.
        if (result == null) {
            result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg("未知错误");
        }
        IWxCallback callback = dispatcher.getCallbackFor(tempFrom);
        callback.onWxLoginAuthorizeResult(result);
    }

    @Override
    public void pay(final Context context, final String wxPayBeanStr, final IWXPayCallBack callback) {
        AppWXPayBean wxPayBean = JSON.parseObject(wxPayBeanStr, AppWXPayBean.class);

        if (!AppUtils.isAppInstall(context, "com.tencent.mm")) {
            callback.payFail(2, "支付失败，没有安装微信");
            return;
        }

        // The bean supplies the app id for the API and every PayReq field.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
        // Payment proceeds only when the installed WeChat reports a supported API level at or
        // above this value; otherwise the callback gets code 2.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sending so notifyOnResp can find it when the pay response comes back.
            this.payCallback = callback;
            PayReq req = new PayReq();
            req.appId = wxPayBean.appid;
            req.partnerId = wxPayBean.partnerId;
            req.prepayId = wxPayBean.prepayId;
            // packageValue is taken from the bean's replacePackage field.
            req.packageValue = wxPayBean.replacePackage;
            req.nonceStr = wxPayBean.nonceStr;
            req.timeStamp = wxPayBean.timestamp;
            req.sign = wxPayBean.sign;
            // If the SDK refuses to send, the pending callback fails with code 3 at once and is
            // cleared.
            if (!api.sendReq(req)) {
                payCallback.payFail(3, "未知错误");
                payCallback = null;
            }
        } else {
            callback.payFail(2, "当前微信版本不支持支付");
        }


    }

    @Override
    public void setWebWxLoginCallback(IWxCallback callback) {
        // Changes the target of the delegate that the dispatcher's source-2 callback notifies
        // first, so later source-2 results also reach this callback.
        webDelegate.setTarget(callback);
    }

    // 1 stays 1, every other source maps to 2
    public static int toDispatchKey(int tempFrom) {
        return tempFrom != 1 ? 2 : 1;
    }

}
