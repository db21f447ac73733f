/*
 * Implements the in-app purchase functions on top of an InnerBuyApi client: resolving a global
 * user, binding a phone, listing commodities and order history, querying order status, placing
 * orders and starting Alipay subscriptions. The global user id, bound phone, last request time and
 * a cache key live in fields and are mirrored in one MMKV store. The constructor loads that store,
 * and getGlobalUser, bindPhoneToGlobalUser and saveUserId rewrite it. Results arrive through
 * Volley listener callbacks, which parse the JSON and report through the caller's success or error
 * callback. Order and subscribe responses carry a signed payload that is decrypted before it goes
 * to the WeChat or Alipay provider.
 */
package com.talratra.guang.support;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Response;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.services.IAliSdkProvider;
import com.talratra.guang.base.services.IModuleSceneAdProvider;
import com.talratra.guang.base.services.IWeChatProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CallBackListener;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.device.AppUtils;
import com.talratra.guang.convert.ConvertA;
import com.talratra.guang.debug.LogMts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackErrorUtils;
import unnamed.ErrorResponseListener2;
import unnamed.JsonArrayResponseListener;
import unnamed.StringBuilderFactory;

/**
 * 商业化下单功能接口
 */
public class InnerBuyManager implements FunctionInnerBuy {

    // mmkv key和文件id
    private static final String INNER_BUY_MMKV_ID = "INNER_GLOBAL_USER";
    /**
     * Keys inside the INNER_GLOBAL_USER store; the constructor, getGlobalUser,
     * bindPhoneToGlobalUser and saveUserId must use the same names to read back what was written.
     */
    private static final String MMAP_KEY_USERID = "MMAP_KEY_USERID";
    private static final String MMAP_KEY_PHONE = "MMAP_KEY_PHONE";
    private static final String MMAP_KEY_REQUEST_TIME = "MMAP_KEY_REQUEST_TIME";
    private static final String MMAP_KEY_CACHEKEY = "MMAP_KEY_CACHEKEY";

    public Application application;
    public InnerBuyApi apiClient;
    // 内存缓存
    public long cachedUserId;
    /**
     * Wall-clock millis of the last successful global user request; 0 means none, which makes
     * getGlobalUser skip its same-day check.
     */
    public long lastRequestTime;
    /**
     * Phone bound to the global user, or the empty string when none; bindPhoneToGlobalUser
     * compares against it before calling the server.
     */
    public String boundPhone;
    // 缓存标识，与当前标识不一致时清空缓存
    public String cacheKey;
    // 缓存用户的业务系统userId
    public String userId;

    /**
     * Restores the cached state from MMKV, so a user id fetched in an earlier run is served
     * without a request. Missing values fall back to 0 or empty, except cacheKey, which may be
     * null; getGlobalUser tests it with TextUtils.isEmpty, which accepts null.
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.apiClient = new InnerBuyApi(application);

        // 从本地配置文件中读取以下数据
        MMKV mmkv = MMKVUtils.mmkvWithID(INNER_BUY_MMKV_ID);
        cachedUserId = mmkv.decodeLong(MMAP_KEY_USERID, 0L);
        lastRequestTime = mmkv.decodeLong(MMAP_KEY_REQUEST_TIME);
        boundPhone = mmkv.decodeString(MMAP_KEY_PHONE, "");
        cacheKey = mmkv.decodeString(MMAP_KEY_CACHEKEY);
    }

    /**
     * Resolves in three steps. A cached positive user id is returned directly. Otherwise, if a
     * request was already made the same day, the cached values are returned; the user id there is
     * not positive, normally 0. Otherwise the server is asked and the result is cached in both
     * fields and MMKV. A failed request goes through GlobalUserErrorListener, which also calls
     * onSuccess with user id 0.
     */
    @Override
    public void getGlobalUser(final CallBackListener<GlobalUser> listener) {
        // 首先判断cacheKey要不要清空
        if (!TextUtils.isEmpty(cacheKey) && !buildCacheKey().equals(cacheKey)) {
            // 清空所有的缓存
            MMKVUtils.mmkvWithID(INNER_BUY_MMKV_ID).clearAll();
            // A stored key that differs from the current one, for example after the net mode
            // changes, wipes the whole store and the in-memory copies, which forces a fresh
            // request below.
            this.cachedUserId = 0;
            this.boundPhone = "";
            this.lastRequestTime = 0;
        }

        if (cachedUserId > 0) {  // 已存在，无需再次请求
            GlobalUser user = new GlobalUser();
            user.setUserId(cachedUserId);
            user.setPhone(boundPhone);
            listener.onSuccess(user);
            return;
        }

        // Reached only when cachedUserId is not positive, so this returns that value with the
        // cached phone; a lastRequestTime of 0 means no request yet and falls through to the
        // network.
        if (lastRequestTime > 0 && TimeCompat.isSameDay(System.currentTimeMillis(), lastRequestTime)) { // 同一天内不要重复请求
            GlobalUser user = new GlobalUser();
            user.setUserId(cachedUserId);
            user.setPhone(boundPhone);
            listener.onSuccess(user);
            return;
        }

        // The response listener writes the fields and MMKV together and stamps the current cache
        // key, so the next call under the same key takes a cached path.
        apiClient.requestGlobalUser(
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonUser = (JSONObject) response;
                        String phone = jsonUser.optString("phone");
                        // optLong yields 0 when userId is missing; that 0 is cached with a fresh
                        // request time, so later calls on the same day return 0 without a request.
                        long userId = jsonUser.optLong("userId");

                        // json中的null会被取成字符串"null"，按空字符串处理
                        if ("null".equals(phone)) {
                            phone = "";
                        }
                        final GlobalUser user = new GlobalUser();
                        user.setUserId(userId);
                        user.setPhone(phone);

                        // 缓存
                        cachedUserId = userId;
                        boundPhone = phone;
                        lastRequestTime = System.currentTimeMillis();

                        MMKV mmkv = MMKVUtils.mmkvWithID(INNER_BUY_MMKV_ID);
                        mmkv.encode(MMAP_KEY_USERID, userId);
                        mmkv.encode(MMAP_KEY_PHONE, phone);
                        mmkv.encode(MMAP_KEY_REQUEST_TIME, lastRequestTime);
                        mmkv.encode(MMAP_KEY_CACHEKEY, buildCacheKey());

                        listener.onSuccess(user);
                    }
                },
                new GlobalUserErrorListener(listener)
        );
    }

    /**
     * An empty phone fails locally with -1. When a phone is already bound locally, no request is
     * made: the same phone succeeds, and a different one fails with 2, the code the server also
     * uses for that case. Only bindResult 1 updates boundPhone and MMKV. Results 2 and 3, and any
     * other value, go to the error listener with their own codes, and network failures arrive as
     * 500 through BindPhoneErrorListener.
     */
    @Override
    public void bindPhoneToGlobalUser(final String phone, final CallBackListener<String> listener, final CallBackErrorListener errorListener) {
        if (TextUtils.isEmpty(phone)) {
            if (errorListener != null) {
                CallbackErrorUtils.notifyError(-1, "手机号不能为空", errorListener);
            }
            return;
        }

        // 已绑定相同的手机号码直接返回成功；已绑定不同手机号码返回错误
        if (!TextUtils.isEmpty(boundPhone)) {
            if (boundPhone.equals(phone)) {
                listener.onSuccess("绑定成功");
            } else {
                CallbackErrorUtils.notifyError(2, "已绑定另一个手机号码", errorListener);
            }
            return;
        }

        apiClient.bindPhone(
                phone,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonResult = (JSONObject) response;
                        // optInt returns 0 for a missing or non-numeric field, which lands in the
                        // default branch.
                        int bindResult = jsonResult.optInt("bindResult");

                        switch (bindResult) {
                            case 1:
                                // 更新已绑定的手机号
                                boundPhone = phone;
                                MMKV mmkv = MMKVUtils.mmkvWithID(INNER_BUY_MMKV_ID);
                                // Only the phone key is rewritten; the user id and cache key stay
                                // as stored.
                                mmkv.encode(MMAP_KEY_PHONE, phone);
                                listener.onSuccess("绑定成功");
                                break;
                            case 2:
                                CallbackErrorUtils.notifyError(2, "已绑定另一个手机号码", errorListener);
                                break;
                            case 3:
                                CallbackErrorUtils.notifyError(3, "手机号格式不合法", errorListener);
                                break;
                            default:
                                CallbackErrorUtils.notifyError(0, "未知错误", errorListener);
                                break;
                        }
                    }
                },
                new BindPhoneErrorListener(errorListener)
        );
    }

    /**
     * Same as the typed overload, with type null.
     */
    @Override
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        this.queryCommodityList(null, listener, errorListener);
    }

    /**
     * The type is passed through unchanged; both Volley listeners wrap the caller's callbacks.
     */
    @Override
    public void queryCommodityList(String type, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        apiClient.requestCommodityList(
                type,
                new JsonArrayResponseListener(listener, errorListener, 1),
                new ErrorResponseListener2(errorListener, 2)
        );
    }

    /**
     * Sends the business userId set through setUserId, which stays null until that method is
     * called.
     */
    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        apiClient.requestOrderHistoryList(
                userId,
                new JsonArrayResponseListener(listener, errorListener, 0),
                new ErrorResponseListener2(errorListener, 0)
        );
    }

    /**
     * Success is parsed into OrderStatus by OrderStatusListener; network errors are converted by
     * CommonResp.dealByVolleyError through CommonErrorListener.
     */
    @Override
    public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener) {
        apiClient.requestOrderStatus(
                orderId,
                new OrderStatusListener(listener, errorListener),
                new CommonErrorListener(errorListener)
        );
    }

    /**
     * Uses the top activity from ActivityUtils and method 1, which the response branch treats as
     * WeChat pay.
     */
    @Override
    public void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener) {
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, listener, errorListener);
    }

    /**
     * Only methods 0, 1 and 2 are accepted. 0 is mapped to 1, so method 0 pays by WeChat and 2 by
     * Alipay, while method 3 fails at once with -1 and no request. The signs field of the response
     * is decrypted and handed to the matching provider. An exception from decryption or from
     * starting the payment is logged and reported as -1. Alipay receives the given activity and
     * the order id; WeChat receives the application.
     */
    @Override
    public void orderWithCommodity(final Activity activity, int method, OrderConfig config, final CallBackListener<OrderResult> listener, final CallBackErrorListener errorListener) {
        if (method != 0 && method != 1 && method != 2) {
            CallbackErrorUtils.notifyError(-1, "支付方式不对", errorListener);
            return;
        }

        // 默认微信
        final int finalMethod = (method == 0 ? 1 : method);
        // The normalized finalMethod is both passed to the request and captured by the holder, so
        // the branch below sees the same value that was sent.
        apiClient.requestOrder(
                this.userId,
                config.getCommodityID(),
                config.getCommodityNum(),
                finalMethod,
                config.getExtra(),
                new OrderCallbackHolder(this, finalMethod, listener, errorListener) {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonResult = (JSONObject) response;
                        // A null response gives -1 without touching the cached user id.
                        if (jsonResult == null) {
                            CallbackErrorUtils.notifyError(-1, "下单接口无返回", errorListener);
                        } else {
                            String orderId = jsonResult.optString("orderId");
                            String sign = jsonResult.optString("signs");
                            // optLong gives 0 if userId is missing, and saveUserId stores whatever
                            // arrives, so a 0 here resets the cached id.
                            long userId = jsonResult.optLong("userId");
                            // 订单成功，保存访问的userId
                            saveUserId(InnerBuyManager.this, userId);

                            try {
                                String encryptInfo = ConvertA.decrypt(sign);
                                if (finalMethod == 1) { // 微信支付
                                    ModuleProvider.getProvider(IWeChatProvider.class).pay(
                                            application,
                                            encryptInfo,
                                            new OrderPayCallback(this, orderId)
                                    );
                                } else if (finalMethod == 2) {// 支付宝支付
                                    ModuleProvider.getProvider(IAliSdkProvider.class).pay(
                                            activity,
                                            encryptInfo,
                                            orderId,
                                            new InnerBuyOrderPayCallback(this, orderId)
                                    );
                                }
                            } catch (Exception e) {  // 可能是解密异常，可能是拉起支付异常
                                LogMts.innerBuyOrderFailure(-1, "预下单接口失败：下单接口返回订单数据异常");
                                CallbackErrorUtils.notifyError(-1, "下单接口返回订单数据异常", errorListener);
                            }
                        }
                    }
                },
                new ErrorResponseListener2(errorListener, 3)
        );
    }

    /**
     * Fails with -1 before any request when the Alipay package is not installed. The payment
     * method is fixed to 2, and the order id is read from innerNo rather than orderId. Success is
     * reported with only the order id, right after the subscribe call returns.
     */
    @Override
    public void subscribeCommodityByAlipay(final OrderConfig config, final CallBackListener<OrderResult> listener, final CallBackErrorListener errorListener) {
        if (!AppUtils.isAppInstall(application, "com.eg.android.AlipayGphone")) {
            CallbackErrorUtils.notifyError(-1, "订阅失败，没有安装支付宝", errorListener);
            return;
        }
        apiClient.requestSubscribe(
                userId,
                config.getCommodityID(),
                2,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonResult = (JSONObject) response;
                        if (jsonResult == null) {
                            CallbackErrorUtils.notifyError(-1, "订阅接口无返回", errorListener);
                        } else {
                            String sign = jsonResult.optString("signs");
                            String orderId = jsonResult.optString("innerNo");
                            // As in orderWithCommodity, the returned userId is cached through
                            // saveUserId.
                            long userId = jsonResult.optLong("userId");
                            // 订单成功，保存访问的userId
                            saveUserId(InnerBuyManager.this, userId);

                            try {
                                String encryptInfo = ConvertA.decrypt(sign);
                                ModuleProvider.getProvider(IAliSdkProvider.class).subscribe(
                                        YGSdk.getApplication(),
                                        encryptInfo
                                );
                                OrderResult result = new OrderResult();
                                result.setOrderId(orderId);
                                listener.onSuccess(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CallbackErrorUtils.notifyError(-1, "订阅接口返回订阅数据异常", errorListener);
                            }
                        }
                    }
                },
                new ErrorResponseListener2(errorListener, 1)
        );
    }

    /**
     * Updates the field and MMKV, and stamps the current cache key so that getGlobalUser's next
     * key check keeps this id; boundPhone and lastRequestTime are left as they are.
     */
    public static void saveUserId(InnerBuyManager manager, long userId) {
        manager.cachedUserId = userId;

        MMKV mmkv = MMKVUtils.mmkvWithID(INNER_BUY_MMKV_ID);
        mmkv.encode(MMAP_KEY_USERID, userId);
        // 保存访问者唯一标记
        mmkv.encode(MMAP_KEY_CACHEKEY, manager.buildCacheKey());
    }

    // 由signatureD、prdid和网络模式组成的缓存标识
    public final String buildCacheKey() {
        // Concatenates signatureD from the phead JSON (empty if absent), the prdid and the net
        // mode with no separator, so a change in any part makes getGlobalUser clear the store.
        return StringBuilderFactory.newStringBuilder(NetSeverUtils.getPheadJson(this.application).optString("signatureD"))
                .append(YGSdk.getPrdid())
                .append(YGSdk.getParams().getNetMode())
                .toString();
    }

    /**
     * This business userId is sent with order history, order and subscribe requests, and is
     * separate from cachedUserId.
     */
    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    /**
     * A JSONException from put is only printed, and the pay_sdk_callback event is still sent with
     * whatever fields were added.
     */
    public static void trackPayResult(InnerBuyManager manager, String orderId, int method, int resultCode, String resultInfo) {
        JSONObject info = new JSONObject();
        try {
            info.put("order_id", orderId);
            info.put("pay_type", method);
            info.put("result_code", resultCode);
            info.put("result_info", resultInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleProvider.getProvider(IModuleSceneAdProvider.class)
                .trackEvent("pay_sdk_callback", info);
    }

}
