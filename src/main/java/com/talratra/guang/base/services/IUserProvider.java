/*
 * User account contract: device login through the ad head, binding of WeChat and Alipay accounts,
 * and storage of attribution times, with asynchronous results reported through Volley listener
 * pairs.
 */
package com.talratra.guang.base.services;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

/**
 * SDK用户：设备登录、账号绑定与归因时间
 */
public interface IUserProvider {

    /** 当前用户，未登录时为空 */
    UserInfo getUserInfo();

    /** 以设备信息（请求头）登录 */
    void loginByAdHead(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    /** 登录被延后时（未同意协议等），切到前台后检查是否该登录了 */
    void checkDelayLogin();

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * Unlike the WeChat binding, takes no listeners, so the caller gets no result back.
     */
    void saveAliInfoToAccount(String aliUserId);

    /**
     * The result arrives through either the Volley listener or the error listener.
     */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /** 二次归因的回传时间 */
    void saveUserSecondAttributionTime(long time);

    /** 用户归因时间 */
    long getUserAttributionTime();
}
