/*
 * Contract for the Alipay module: init once with the Application, then authorize login, pay an
 * order or open a subscription URL, with results reported through the given callbacks.
 */
package com.talratra.guang.base.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;

/**
 * 支付宝：授权登录、支付、签约
 */
public interface IAliSdkProvider {

    void init(Application application);

    void callAliLoginAuthorize(Activity activity, boolean reBind, IAliCallback callback);

    void pay(Activity activity, String orderInfo, String orderId, IAliPayCallBack callback);

    void subscribe(Context context, String url);
}
