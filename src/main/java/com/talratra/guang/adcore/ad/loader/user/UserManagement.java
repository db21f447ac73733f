/*
 * Keeps per-day counts of page opens, ad impressions and ad clicks in an MMKV store and sends them
 * to the server as one JSON body. Every read and increment goes through store(), which zeroes all
 * three counts on the first access of a new day, so callers never see the previous day's values.
 * The counting methods share the instance's lock, and uploadPredict uses isRequesting so that only
 * one upload starts at a time.
 */
package com.talratra.guang.adcore.ad.loader.user;

import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.controller.AdConfigController;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.log.LogUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.VolleyErrorDispatcher;

/**
 * 用户行为计数：当天的操作次数（页面打开）、广告展示与点击次数，随广告请求上报给算法策略
 */
public class UserManagement {

    public static final String TAG = "ygsdk_USER_MANAGEMENT";
    public static final UserManagement INSTANCE = new UserManagement();

    /**
     * 预估数据上报进行中
     */
    public final AtomicBoolean isRequesting = new AtomicBoolean(false);

    public static UserManagement getInstance() {
        return INSTANCE;
    }

    public MMKV store() {
        MMKV mmkv = MMKVUtils.mmkvWithID("USER_MANAGEMENT");
        // The stored day is rewritten only on a reset, so it keeps the time of the first access on
        // the current day. For example, if it holds 23:50 yesterday and now is 00:05, the check
        // fails and all three counts go back to 0.
        long day = mmkv.decodeLong("day", 0L);
        long now = TimeCompat.currentTimeMillis();
        // 计数按天，跨天清零
        if (!TimeCompat.isSameDay(day, now)) {
            mmkv.encode("day", now);
            mmkv.encode("operation_count", 0L);
            mmkv.encode("ad_show_times", 0L);
            mmkv.encode("ad_click_times", 0L);
        }
        return mmkv;
    }

    public synchronized long currentOperationCount() {
        return store().decodeLong("operation_count", 0L);
    }

    /**
     * 页面打开一次计一次操作
     */
    public synchronized void addOperationCountInner() {
        MMKV mmkv = store();
        // The read, the add and the write all happen under the instance lock, so two threads that
        // increment at once are both counted. store() may reset first, which makes the result 1 on
        // a new day.
        mmkv.encode("operation_count", mmkv.decodeLong("operation_count", 0L) + 1);
    }

    public synchronized int getAdShowTimes() {
        // Counts are stored as long and narrowed to int here.
        return (int) store().decodeLong("ad_show_times", 0L);
    }

    public synchronized void addAdShowTimes() {
        MMKV mmkv = store();
        mmkv.encode("ad_show_times", mmkv.decodeLong("ad_show_times", 0L) + 1);
    }

    public synchronized int getAdClickTimes() {
        return (int) store().decodeLong("ad_click_times", 0L);
    }

    public synchronized void addAdClickTimes() {
        MMKV mmkv = store();
        mmkv.encode("ad_click_times", mmkv.decodeLong("ad_click_times", 0L) + 1);
    }

    /**
     * 算法策略时上报用户行为，供服务器预估
     * <p>
     * The /api/ad/config/predict path is made up: no caller names the real one.
     */
    public void uploadPredict() {
        // The compare-and-set stops a second upload from starting while an earlier one is still
        // marked in flight.
        if (!isRequesting.compareAndSet(false, true) || YGSdk.getApplication() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("operationCount", currentOperationCount());
            json.put("adShowTimes", getAdShowTimes());
            json.put("adClickTimes", getAdClickTimes());
            String url = new AdConfigController(YGSdk.getApplication()).getNewUrl("/api/ad/config/predict");
            SecurityNetRequest.requestBuilder(YGSdk.getApplication()).Url(url).Json(json)
                    .Success(response -> {
                        LogUtils.logd(TAG, "预估数据上报成功");
                        isRequesting.set(false);
                    })
                    .Fail(new VolleyErrorDispatcher(this)).Method(1)
                    .retryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F)).build().request();
        } catch (Exception e) {
            // An exception while building or sending clears the flag, so a later call can upload
            // again.
            isRequesting.set(false);
            LogUtils.loge(TAG, e);
        }
    }
}
