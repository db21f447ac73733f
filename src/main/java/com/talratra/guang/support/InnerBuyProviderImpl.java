/*
 * Exposes in-app purchase functions as a registered module provider: commodity queries, ordering,
 * Alipay subscription, order status and history, the user id, and global-user binding. Each method
 * forwards its arguments unchanged to one InnerBuyManager created in init. init must therefore be
 * called before any other method.
 */
package com.talratra.guang.support;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.IInnerBuyProvider;
import com.talratra.guang.base.services.base.BaseModuleProvider;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CallBackListener;

import org.json.JSONArray;

public final class InnerBuyProviderImpl extends BaseModuleProvider implements IInnerBuyProvider {
    /**
     * Null until init runs.
     */
    public InnerBuyManager innerBuyManager;

    @Override
    public void bindPhoneToGlobalUser(String encryptedPhone, CallBackListener<String> successListener
            , CallBackErrorListener errorListener) {
        innerBuyManager.bindPhoneToGlobalUser(encryptedPhone, successListener, errorListener);
    }

    @Override
    public void getGlobalUser(CallBackListener<FunctionInnerBuy.GlobalUser> successListener) {
        innerBuyManager.getGlobalUser(successListener);
    }

    @Override
    public String getUserId() {
        return innerBuyManager.getUserId();
    }

    @Override
    public void init(Application application) {
        super.init(application);
        // The manager receives the application passed to init.
        innerBuyManager = new InnerBuyManager(application);
    }

    @Override
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig config, CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        // Overload without an Activity or commodity id; the overload further down adds both.
        innerBuyManager.orderWithCommodity(config, successListener, errorListener);
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        // Overload filtered by commodity type; a second overload without a type appears further
        // down.
        innerBuyManager.queryCommodityList(commodityType, successListener, errorListener);
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        innerBuyManager.queryOrderHistoryList(successListener, errorListener);
    }

    @Override
    public void queryOrderStatus(final String orderId, final CallBackListener<FunctionInnerBuy.OrderStatus> successListener, final CallBackErrorListener errorListener) {
        innerBuyManager.queryOrderStatus(orderId, successListener, errorListener);
    }

    @Override
    public void setUserId(String userId) {
        // The user id is passed to the same manager that getUserId reads from.
        innerBuyManager.setUserId(userId);
    }

    @Override
    public void subscribeCommodityByAlipay(FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        innerBuyManager.subscribeCommodityByAlipay(orderConfig, successListener, errorListener);
    }

    @Override
    public void orderWithCommodity(Activity activity, int commodityId, FunctionInnerBuy.OrderConfig config, CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        innerBuyManager.orderWithCommodity(activity, commodityId, config, successListener, errorListener);
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        innerBuyManager.queryCommodityList(successListener, errorListener);
    }
}
