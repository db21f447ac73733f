/*
 * Purchase API in callback style: each query or order reports its result to a success listener
 * and, for most calls, a failure listener receiving a CommonResp. The nested classes carry the
 * order input, the order output and the global payment user.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CallBackListener;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内购（会员订阅等商品的下单与查询）
 */
public interface FunctionInnerBuy {

    /**
     * 商品类型（服务端定义的类型名，为空时查询全部商品）
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /**
     * Takes no error listener, so a failure cannot reach the caller through this call.
     */
    void getGlobalUser(CallBackListener<GlobalUser> listener);

    /**
     * Success delivers a String rather than a GlobalUser.
     */
    void bindPhoneToGlobalUser(String phone, CallBackListener<String> listener, CallBackErrorListener errorListener);

    void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void queryCommodityList(@CommodityType String type, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void queryOrderStatus(String orderId, CallBackListener<OrderStatus> listener, CallBackErrorListener errorListener);

    /**
     * This overload takes no Activity or payment method; the other overload chooses WeChat or
     * Alipay by method.
     */
    void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    /**
     * @param method 支付方式：1 微信，2 支付宝（0 按微信处理）
     */
    void orderWithCommodity(Activity activity, int method, OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    void subscribeCommodityByAlipay(OrderConfig config, CallBackListener<OrderResult> listener, CallBackErrorListener errorListener);

    void setUserId(String userId);

    String getUserId();

    /**
     * 全局用户（与业务系统无关的支付账号）
     */
    class GlobalUser {
        private long userId;
        private String phone;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * 下单配置
     */
    class OrderConfig {
        private String commodityID;
        /**
         * Defaults to 1, so a config with only commodityID set orders a single unit.
         */
        private int commodityNum = 1;
        private String extra;

        public String getCommodityID() {
            return commodityID;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /**
     * 下单结果
     */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public String toString() {
            // Prints only the order id, e.g. OrderResult{orderId='42'}.
            return "OrderResult{orderId='" + orderId + "'}";
        }
    }

    /**
     * 订单状态，由服务端返回的订单数据解析
     */
    class OrderStatus {
    }
}
