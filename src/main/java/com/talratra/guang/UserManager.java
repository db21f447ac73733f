/*
 * Keeps the SDK user's account state and binds third-party identities to it. setUserInfo and
 * saveAliInfoToAccount change the held UserInfo and bindAli, then pass the UserInfo to the
 * inherited updateUserInfo. bindWeChatInfoToAccount and updateUserCdid each build a JSON body and
 * post it through SecurityNetRequest to a path resolved by getUrl. WeChat binding counts as
 * present when either the inherited bindWeixin or the public weixinBound is set.
 */
package com.talratra.guang;

import com.android.volley.Response;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResponseDispatcher;

/**
 * SDK 用户模块（IUserProvider 的实现）：设备登录之外，负责把微信、支付宝、数盟id绑定到账号
 */
public class UserManager extends LoginController {

    public boolean weixinBound;

    /**
     * A null info is ignored, so the previous userInfo and bindAli stay as they were.
     */
    public void setUserInfo(UserInfo info) {
        if (info != null) {
            userInfo = info;
            bindAli = info.isBindAliFlag();
            updateUserInfo(info);
        }
    }

    public void saveCtime(long ctime) {
        updateCtime(ctime);
    }

    @Override
    public boolean hasBindWxInfo() {
        return bindWeixin || weixinBound;
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // result must be non-null. When its user info is null, only openId and unionId are sent. A
        // JSONException is only printed, so the request still goes out with the fields put so far.
        JSONObject json = new JSONObject();
        try {
            json.put("openId", result.getOpenId());
            json.put("unionId", result.getUnionId());
            if (result.getUserInfo() != null) {
                json.put("nickName", result.getUserInfo().getNickName());
                json.put("iconUrl", result.getUserInfo().getIconUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success goes through a ResponseDispatcher that holds this manager and the caller's
        // listener, whereas updateUserCdid hands its listener over directly.
        SecurityNetRequest.requestBuilder(YGSdk.getApplication())
                .Url(getUrl("/api/account/bindWeChat"))
                .Json(json)
                .Success(new ResponseDispatcher(this, listener))
                .Fail(errorListener)
                .build()
                .request();
    }

    @Override
    public void saveAliInfoToAccount(String aliUserId) {
        // Without a held userInfo nothing changes, not even bindAli, and no request is sent from
        // here.
        if (userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAli = true;
            updateUserInfo(userInfo);
        }
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("cdid", cdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi("ygsdk_USER", "更新数盟id");
        SecurityNetRequest.requestBuilder(YGSdk.getApplication())
                .Url(getUrl("/api/account/updateCdid"))
                .Json(json)
                .Success(listener)
                .Fail(errorListener)
                .build()
                .request();
    }
}
