/*
 * Merges ad load requests that share the same virtual position id, so that only one load actually
 * runs. The first request for an id becomes the host: it is marked loading and gets an AdListener
 * on its holder. Later requests for the same id queue in that id's list. When the host loads, each
 * queued holder receives the host's successful AdLoader, and the loader's cache reference count
 * goes up by one for each. When the host fails, each queued holder's listener receives the failure
 * reason. In both cases the group is then removed, so the next request for that id starts a new
 * host.
 */
package com.talratra.guang.adcore.core;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.listener.SimpleAdListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 运营位等价广告加载请求分发中心。
 */
public class VAdRequestDispatchCenter {

    /**
     * Maps a virtual position id to its request group. The first entry is the loading host.
     */
    public final Map<String, CopyOnWriteArrayList<DispatchRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * 调用时，将这个请求从分组列表中移除。
     *
     * @param query             广告请求信息
     * @return 接下来该加载的广告请求事件
     */
    public final List<DispatchRequest> takePendingRequests(YGAdHolder query) {
        // Returns null when the holder has no virtual position id or when no requests are pending
        // for it.
        String vAdPosId = query.getVAdPosId();
        if (vAdPosId == null) {
            return null;
        }
        if (!pendingRequests.containsKey(vAdPosId)) {
            return null;
        }
        CopyOnWriteArrayList<DispatchRequest> subList = pendingRequests.get(vAdPosId);
        if (subList == null || subList.isEmpty()) {
            return null;
        }
        DispatchRequest request = new DispatchRequest();
        request.adHolder = query;
        // DispatchRequest equality compares only adHolder, so this removes the caller's own entry
        // and leaves the waiting requests. The returned value is the live group list, not a copy.
        subList.remove(request);
        return subList;
    }

    /**
     * 添加一个加载请求
     *
     * @param vAdPosId          运营位id
     * @param query             广告请求信息
     * @return 返回true，代表请求已排队等待分发。
     */
    public boolean addRequest(String vAdPosId, YGAdHolder query) {
        // 运营位id不存在，忽略。
        if (TextUtils.isEmpty(vAdPosId)) {
            return false;
        }

        CopyOnWriteArrayList<DispatchRequest> subList;

        if (pendingRequests.containsKey(vAdPosId)) { // 此子分组已经存在
            subList = pendingRequests.get(vAdPosId);
            if (subList == null) {
                subList = new CopyOnWriteArrayList<>();
            }
        } else {
            subList = new CopyOnWriteArrayList<>();
            pendingRequests.put(vAdPosId, subList);
        }

        DispatchRequest request = new DispatchRequest();
        request.adHolder = query;

        // An empty group means this request becomes the host and runs the actual load.
        if (subList.isEmpty()) { // 当前批次任务没有排队的，添加监听器进行最终分发
            request.loading = true;
            AdListener adListener = new AdListener(query) {

                @Override
                public void onAdLoaded() {
                    List<DispatchRequest> sameAdRequests = takePendingRequests(holder);
                    if (sameAdRequests == null) {
                        return;
                    }
                    AdLoader succeedLoader = holder.getSucceedLoader();
                    if (succeedLoader != null) {
                        // The host loader is marked as shared. Each waiting request adds one cache
                        // reference before taking the loader, so two waiters add two.
                        succeedLoader.setVADPosIdRequest(); // 标识此AdLoader被多个运营位等价请求和使用。
                        for (DispatchRequest r : sameAdRequests) {
                            succeedLoader.addCacheQuoteCount(); // 缓存引用计数+1
                            r.adHolder.loadVAdPosIdRequest(succeedLoader);
                        }
                        // Removing the group lets the next request for this id start a fresh host.
                        pendingRequests.remove(holder.getVAdPosId()); // 移除此分组
                    } else {
                        // A load reported without a successful loader is treated as a failure.
                        // takePendingRequests then returns the same remaining list, because
                        // removing the host again has no effect.
                        onAdFailed("加载失败");
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    List<DispatchRequest> sameAdRequests = takePendingRequests(holder);
                    if (sameAdRequests == null) {
                        return;
                    }

                    for (DispatchRequest r : sameAdRequests) {
                        r.adHolder.getADListener().onAdFailed(reason);
                    }
                    pendingRequests.remove(holder.getVAdPosId()); // 移除此分组
                }
            };
            // The listener is attached to the host's holder, so the host's own result drives the
            // dispatch.
            query.adListeners.add(adListener); // 注记待移除的listener
            query.setLoadVAdPosIdHostRequest(); // 标识当前执行加载的AdLoader被多个运营位等价请求使用。
            subList.add(request);
        } else { // 进来多个排队的请求事件
            // contains and indexOf rely on DispatchRequest.equals, so an equal holder already in
            // the group counts as a match.
            if (subList.contains(request)) {
                DispatchRequest existingRequest = subList.get(subList.indexOf(request));
                // The same holder object was added twice, so it is not queued again.
                if (existingRequest.adHolder == query) { // 同一个AdHolder，忽略
                    return false;
                } else if (existingRequest.loading) {
                    LogUtils.logd("ygsdk_AD_LOAD", "虚拟位已经有宿主AdWorker加载，重复添加，忽略");
                    return false;
                } else { // 否则，要排队
                    subList.add(request);
                    return true;
                }
            } else {
                subList.add(request);
                return true;
            }
        }
        // The host is not counted as queued, because it performs the load itself.
        return false;
    }

    /**
     * The instance is created when this nested class is first accessed.
     */
    public static class SingletonHolder {
        public static final VAdRequestDispatchCenter instance = new VAdRequestDispatchCenter();
    }

    /**
     * 用于分发结果给监听器
     */
    public static class AdListener extends SimpleAdListener {

        public final YGAdHolder holder;

        public AdListener(YGAdHolder query) {
            this.holder = query;
        }
    }

    /**
     * Equality and hashing both delegate to adHolder, so it must be set before the request is
     * compared or put in a list.
     */
    public static class DispatchRequest {
        public YGAdHolder adHolder;

        /**
         * 是否正在加载中。
         */
        public boolean loading;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DispatchRequest)) {
                return false;
            }

            DispatchRequest o = (DispatchRequest) obj;
            return adHolder.equals(o.adHolder);
        }

        @Override
        public int hashCode() {
            return adHolder.hashCode();
        }
    }
}
