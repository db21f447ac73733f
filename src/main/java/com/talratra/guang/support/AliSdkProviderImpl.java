/*
 * Provides Alipay login authorization, payment and URL opening as a module provider, and tracks
 * binding and authorization outcomes as events. callAliLoginAuthorize succeeds at once for users
 * who are already bound. Otherwise it throttles requests to one per second and asks AliAuthClient
 * for an auth sign, passing this provider to the listener objects that handle the reply. init must
 * run first, because it creates aliLoginManager.
 */
package com.talratra.guang.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;
import com.talratra.guang.base.services.IAliSdkProvider;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.services.base.BaseModuleProvider;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestErrorHandler;
import unnamed.AliPayRunnable;
import unnamed.AuthSignSuccessListener;

public class AliSdkProviderImpl extends BaseModuleProvider implements IAliSdkProvider {
  /**
   * Time of the last accepted login request in milliseconds; 0 means no request has been accepted
   * yet.
   */
  public long lastLoginTime;
  public AliAuthClient aliLoginManager;

  /**
   * The caller is notified first, then the failure is tracked with authorization state 3.
   */
  public final void handleLoginFailure(String msg, IAliCallback callback) {
    callback.onLoginFailure(msg);
    trackAuthorize(3, msg, null, null);
  }
  /**
   * Builds the "withdraw_binding" event; each id is added only when it is non-empty.
   */
  public final void trackBinding(boolean isBinding, String bindingReason,
      String aliUserId, String aliPayOpenId) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("Is_Binding", isBinding);
      jsonObject.put("Binding_Reason", bindingReason);
      if (!TextUtils.isEmpty(aliUserId)) jsonObject.put("Aliuserid", aliUserId);
      if (!TextUtils.isEmpty(aliPayOpenId)) jsonObject.put("Alipayopenid", aliPayOpenId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    YGSdk.track("withdraw_binding", jsonObject);
  }
  @Override public void callAliLoginAuthorize(Activity activity, boolean reBind,
      IAliCallback callback) {
    IUserProvider userModule = ModuleProvider.getProvider(IUserProvider.class);
    // An already bound user gets a success result with the stored Alipay user id and no network
    // request.
    if (userModule.hasBindAliInfo()) {
      //已绑定过支付宝
      trackBinding(true, "已绑定过支付宝，直接返回成功",
          userModule.getUserInfo().getAliUserId(), null);
      AliLoginResult result = new AliLoginResult();
      result.setAliUserId(userModule.getUserInfo().getAliUserId());
      callback.onLoginSuccessful(result);
      return;
    }
    // 判断login是否过于频繁
    if (lastLoginTime == 0 || System.currentTimeMillis() - lastLoginTime >= 1000) {
      // The time is recorded before the request is sent, so repeated taps within a second are
      // dropped even while a request is still pending.
      lastLoginTime = System.currentTimeMillis(); // 记录上次登录时间
      aliLoginManager.getAuthSign(
          new AuthSignSuccessListener(this, reBind, activity, callback), new RequestErrorHandler(this, callback));
    } else {
      LogUtils.logi("xm_AliLoginService", "请不要过于频繁登录");
    }
  }
  /**
   * Builds the "withdraw_Authorize" event with the given state code and reason, and a fixed
   * platform name.
   */
  public final void trackAuthorize(int state, String reason, String aliUserId, String aliPayOpenId) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("Authorize_State", state);
      jsonObject.put("Authorize_Reason", reason);
      jsonObject.put("Authorize_Platform", "支付宝");
      if (!TextUtils.isEmpty(aliUserId)) jsonObject.put("Aliuserid", aliUserId);
      if (!TextUtils.isEmpty(aliPayOpenId)) jsonObject.put("Alipayopenid", aliPayOpenId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    YGSdk.track("withdraw_Authorize", jsonObject);
  }

  @Override public void init(Application application) {
    super.init(application);
    // This relies on mApplication, which super.init sets, so the super call must come first.
    aliLoginManager = new AliAuthClient(mApplication);
  }
  @Override public void pay(final Activity activity, final String orderInfo,
      final String orderId, final IAliPayCallBack callback) {
    // The payment is handed to a cached executor, so it runs off the calling thread.
    CommonCachedExecutors.runInThread(new AliPayRunnable(this, activity, orderInfo, callback, orderId));
  }
  @Override public void subscribe(Context context, String url) {
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, or startActivity
    // fails.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
