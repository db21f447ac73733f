/*
 * Batches tracking events in one in-memory JSONArray guarded by the instance lock. doStatistics
 * appends an event wrapped with its name and time, and triggers upload when the batch is full or
 * the interval has passed. upload moves every cached event into a new array, empties the cache and
 * POSTs the array. A failed request hands its events back through restore. Events are held only in
 * memory.
 */
package com.talratra.guang.statistics.cache;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.NetRequest;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.NetWorker;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.statistics.StatisticsNetRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点缓存：事件先进缓存，满一批或距上次上报超过间隔时一起上报；上报失败的放回缓存
 */
public class StatCacheManager {

    /**
     * Example: nine events within ten seconds stay cached. The tenth reaches BATCH_SIZE and all
     * ten are uploaded.
     */
    public static final int BATCH_SIZE = 10;
    public static final long UPLOAD_INTERVAL = 10 * 1000L;

    public static volatile StatCacheManager instance;

    public final Context context;
    public final JSONArray cache = new JSONArray();
    /**
     * Starts at 0, so the very first event always triggers an upload: the current time minus 0
     * exceeds UPLOAD_INTERVAL.
     */
    public long lastUploadTime;

    public StatCacheManager(Context context) {
        // Storing the application context keeps the singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void doStatistics(String eventName, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            // The time is taken when the event reaches this method.
            event.put("time", System.currentTimeMillis());
            event.put("properties", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cache.put(event);
        long now = System.currentTimeMillis();
        // The interval is checked only when a new event arrives. No timer flushes a cache that
        // stops receiving events.
        if (cache.length() >= BATCH_SIZE || now - lastUploadTime >= UPLOAD_INTERVAL) {
            lastUploadTime = now;
            upload();
        }
    }

    public synchronized void upload() {
        if (cache.length() == 0) {
            return;
        }
        // Copying before clearing means events added while the request is in flight form the next
        // batch instead of being sent twice.
        final JSONArray events = new JSONArray();
        for (int i = 0; i < cache.length(); i++) {
            events.put(cache.opt(i));
        }
        while (cache.length() > 0) {
            cache.remove(0);
        }
        NetRequest.NetRequestBuilder builder = new NetRequest.NetRequestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), "commerce_common_service", "/api/common/statistics"))
                .JsonArray(events)
                .Method(Request.Method.POST)
                .Success(response -> LogUtils.logd("ygsdk_STATISTICS", "埋点上报成功 " + events.length()))
                .Fail(error -> restore(events));
        // The request queue comes from the SDK application when there is one, falling back to the
        // stored context.
        builder.requestQueue = NetWorker.getRequestQueue(YGSdk.getApplication() != null ? YGSdk.getApplication() : context);
        if (builder.requestData == null) {
            builder.requestData = new JSONObject();
        }
        new StatisticsNetRequest(builder).request();
    }

    /**
     * Failed events are appended after any newer ones and wait for the next upload. lastUploadTime
     * is not reset, so nothing is sent until the next event arrives.
     */
    public synchronized void restore(JSONArray events) {
        LogUtils.logw("ygsdk_STATISTICS", "埋点上报失败，放回缓存 " + events.length());
        for (int i = 0; i < events.length(); i++) {
            cache.put(events.opt(i));
        }
    }
}
