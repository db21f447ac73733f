/*
 * Coordinates ad preloading and pool filling through one shared instance. preLoad fetches a
 * preload config once, starts up to adLoadQueueSize position loads, and each load's success or
 * failure callback starts the next entry from the same pending list. loadingKeys, guarded by lock,
 * holds the keys of loads in flight so preLoadPosition and fillCachePool skip a key that is
 * already loading. loadingPositions holds the preload entries in flight; in the fill case, once it
 * drains, the high-eCPM pool fill starts. The AtomicBoolean flags let the high-eCPM and bottom
 * pool fills start at most once each; the preload flag is also cleared when the config fetch
 * fails.
 */
package com.talratra.guang.adcore.ad.loader;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.listener.SimpleAdListener;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheFactory;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.common.ad.YGAdRequest;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.debug.LogMts;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告 预加载 管理器
 */
public class AdPreLoader {

    private static final String TAG_PRELOAD = "ygsdk_AD_LOAD_PRE_LOAD";

    /**
     * int值，从接口拿到的请求广告可同时请求的数量，默认值是3
     */
    public int adLoadQueueSize = 3;

    //预加载中的 key 集合
    public final Set<String> loadingKeys = new HashSet<>();

    //预加载中的 ad configBean集合
    public final List<PreLoadBean.AdConfigBean> loadingPositions = new CopyOnWriteArrayList<>();

    //保护 loadingKeys 的读写锁
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    //开始自动填充高价值广告池
    public final AtomicBoolean highEcpmFillStarted = new AtomicBoolean(false);
    //预加载是否已启动
    public final AtomicBoolean preLoadStarted = new AtomicBoolean(false);
    //开始自动填充兜底广告池
    public final AtomicBoolean bottomPoolStarted = new AtomicBoolean(false);

    /**
     * INSTANCE is built when this holder class is first initialised, which happens on the first
     * getInstance call; JVM class initialisation makes that creation happen once even across
     * threads.
     */
    public static class InstanceHolder {
        public static final AdPreLoader INSTANCE = new AdPreLoader();
    }

    public static AdPreLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }


    //高价值广告池填充是否启动过
    public boolean isHighEcpmFillStarted() {
        return highEcpmFillStarted.get();
    }

    //预加载是否启动过
    public boolean isPreLoadStarted() {
        return preLoadStarted.get();
    }

    public AdPreLoader() {
    }


    //启动预加载，预加载完成后自动开启高价池广告加载
    public void preLoadAd() {
        preLoad(true);
    }


    /**
     * Same path as startHighEcpmFill, so it does nothing after the first successful start.
     */
    public void fillHighEcpmPool() {
        startHighEcpmFill();
    }

    /**
     * With autoFillCase true the fill goes ahead only when the position has no cache config, or
     * when its config enables cache-empty auto push and every loader in the group has finished.
     * With autoFillCase false all of those checks are skipped and the fill is forced; the
     * loadingKeys check below applies in both cases.
     */
    public void fillCachePool(AbstractAdLoaderStratifyGroup group, boolean autoFillCase) {
        if (group == null) {
            LogUtils.logw(TAG_PRELOAD, "adLoaderStratifyGroup 参数为空，后续重新预加载逻辑自动跳过");
            return;
        }
        String positionID = group.getAdPositionID();
        String key = group.cacheKey;
        // 自动填充情况下
        if (autoFillCase) {
            LogUtils.logi(TAG_PRELOAD + "_" + key, group.AD_STRATIFY_TAG + "非强制自动填充缓存池");
            // A null config does not stop the fill: that branch only logs and falls through to the
            // load below.
            PositionConfigBean configBean = AdConfigCache.getAdConfigStatus(positionID);
            //有这个广告位的缓存配置
            if (configBean != null) {
                // 配置了缓存池空时自动填充缓存池
                if (configBean.isCacheEmptyAutoPush()) {
                    LogUtils.logi(TAG_PRELOAD + "_" + key,
                            group.AD_STRATIFY_TAG + "缓存池已空，设置缓存池空自动填充缓存池");
                    // 还有正在加载的广告时不填充
                    if (!group.allAdLoaderParentHasProcess()) {
                        LogUtils.logi(TAG_PRELOAD + "_" + key, group.AD_STRATIFY_TAG
                                + "不执行自动填充缓存池，此AdLoaderStratifyGroup可能还有正在加载的广告没有放进去缓存池");
                        return;
                    }
                } else {
                    LogUtils.logi(TAG_PRELOAD + "_" + key,
                            group.AD_STRATIFY_TAG + "缓存池已空，设置缓存池空禁止自动填充缓存池");
                    return;
                }
            } else {
                LogUtils.logi(TAG_PRELOAD + "_" + key, group.AD_STRATIFY_TAG + "广告位缓存规则无缓存");
            }
        }else{
            LogUtils.logi(TAG_PRELOAD + "_" + key, group.AD_STRATIFY_TAG + "强制自动填充缓存池");
        }

        // The key stays in loadingKeys until the temporary holder reports loaded or failed, so
        // repeated calls for the same cacheKey return here in the meantime.
        if (isLoading(key)) {//如果当前广告组在预加载缓存中，不再重复加载
            LogUtils.logi(TAG_PRELOAD + "_" + key, group.AD_STRATIFY_TAG + "当前广告组正在缓存中，忽略重复调用");
            return;
        }
        addLoadingKey(key);
        LogUtils.logi(TAG_PRELOAD + "_" + key,
                "预加载开始:" + group.AD_STRATIFY_TAG + "开始自动填充缓存池");
        YGAdHolder target = group.getTargetWorker();
        //新建一个临时广告工作者，以 target 为拷贝参照
        YGAdHolder holder = YGAdHolder.newCacheAdWorker(target);
        holder.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdFailed(String ecode) {
                super.onAdFailed(ecode);
                removeLoadingKey(AdPreLoader.this, key);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingKey(AdPreLoader.this, key);
            }
        });
        // 填充缓存
        if (target.isVAdPosIdRequestMode()) {
            if (autoFillCase) {
                holder.loadFillVADPosIdCacheEmptyAutoPush();
            } else {
                holder.loadFillVADPosIdCache();
            }
        } else {
            if (autoFillCase) {
                holder.loadPushCacheCheckCacheEmptyAutoPush();
            } else {
                holder.loadPushCache();
            }
        }
    }

    //启动兜底广告池自动填充
    public void fillBottomAdPool() {
        // compareAndSet lets only the first call start BottomAdPoolLoader; the flag is never
        // cleared here, so later calls do nothing.
        if (bottomPoolStarted.compareAndSet(false, true)) {
            LogUtils.logi(TAG_PRELOAD, "开始自动填充兜底广告池");
            BottomAdPoolLoader.getInstance().startLoad();
        }
    }


    /**
     * Static and given the loader explicitly because the anonymous listeners call it. It takes the
     * write lock so it cannot interleave with isLoading or addLoadingKey.
     */
    public static void removeLoadingKey(AdPreLoader loader, String key) {
        loader.lock.writeLock().lock();
        try {
            loader.loadingKeys.remove(key);
        } finally {
            loader.lock.writeLock().unlock();
        }
    }

    public final void addLoadingKey(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Always takes the head of the pending list, which shrinks as preLoadPosition removes started
     * or skipped entries; an empty list ends the chain.
     */
    public final void preLoadNext(List<PreLoadBean.AdConfigBean> list, boolean isFillCase) {
        if (!list.isEmpty()) {
            preLoadPosition(list, list.get(0), isFillCase);
        }
    }

    /**
     * The read lock lets concurrent checks proceed while blocking only during adds and removals.
     */
    public final boolean isLoading(String key) {
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Passes the current adLoadQueueSize, which preLoad overwrites from the config; a call before
     * the config arrives passes the default of 3.
     */
    public final void startHighEcpmFill() {
        if (highEcpmFillStarted.compareAndSet(false, true)) {
            LogUtils.logi(TAG_PRELOAD, "开始填充高价值广告池");
            AdHighEcpmPoolLoader.getInstance().startAutoFill(adLoadQueueSize);
        }
    }

    /**
     * The key is vAdPosId when non-empty, else adPosId; for example adPosId "p1" with an empty
     * vAdPosId gives key "p1". An entry that is already cached or already loading is removed and
     * preLoadNext moves on, so one call may skip several entries before it starts one or empties
     * the list.
     */
    public final void preLoadPosition(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean preLoadPosition, boolean isFillCase) {
        String positionId = preLoadPosition.adPosId;
        String vAdPosId = preLoadPosition.vAdPosId;
        String key = TextUtils.isEmpty(vAdPosId) ? positionId : vAdPosId;
        PreLoadBean.AdConfigBean finalPreLoadPosition = preLoadPosition;
        if (AdCacheFactory.getInstance().hasCache(key)) {
            LogUtils.logi(TAG_PRELOAD, "当前广告组在缓存池已有，忽略重复调用，物理广告位：" + positionId + "，虚拟广告位：" + vAdPosId);
            list.remove(finalPreLoadPosition);
            preLoadNext(list, isFillCase);
            return;
        }
        if (isLoading(key)) {//如果当前广告组在预加载缓存中，不再重复加载
            LogUtils.logi(TAG_PRELOAD, "当前广告组正在预加载缓存中，忽略重复调用，物理广告位：" + positionId + "，虚拟广告位：" + vAdPosId);
            list.remove(finalPreLoadPosition);
            preLoadNext(list, isFillCase);
            return;
        }
        addLoadingKey(key);
        YGAdRequest request = new YGAdRequest(positionId);
        // Each callback frees the key, drops the entry from loadingPositions, starts the next
        // pending entry and then checks whether the high-eCPM fill should begin. This is what
        // keeps roughly adLoadQueueSize loads running.
        YGAdHolder holder = new YGAdHolder(YGSdk.getApplication(), request, new YGAdHolderParams(), new SimpleAdListener() {
            @Override
            public void onAdFailed(String ecode) {
                super.onAdFailed(ecode);
                removeLoadingKey(AdPreLoader.this, key);
                loadingPositions.remove(finalPreLoadPosition);
                LogUtils.logi(TAG_PRELOAD, "预加载结束，物理广告位：" + positionId + "，虚拟广告位：" + vAdPosId);
                LogUtils.logi(TAG_PRELOAD, "正在加载的广告位，数量：" + loadingPositions.size() + "，列表" + loadingPositions.toString());
                preLoadNext(list, isFillCase);
                onNoPositionsLeft(isFillCase);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingKey(AdPreLoader.this, key);
                loadingPositions.remove(finalPreLoadPosition);
                LogUtils.logi(TAG_PRELOAD, "预加载结束，物理广告位：" + positionId + "，虚拟广告位：" + vAdPosId);
                LogUtils.logi(TAG_PRELOAD, "正在加载的广告位，数量：" + loadingPositions.size() + "，列表" + loadingPositions.toString());
                preLoadNext(list, isFillCase);
                onNoPositionsLeft(isFillCase);
            }
        });
        // The entry is moved from pending to in flight before the load call, so the callbacks,
        // whenever they fire, find it in loadingPositions to remove.
        list.remove(preLoadPosition);
        loadingPositions.add(preLoadPosition);
        if (!TextUtils.isEmpty(vAdPosId)) {
            holder.loadFillVADPosIdCacheForStartPreLoad();
        } else {
            holder.loadPushCacheForStartPreLoad();
        }
        LogUtils.logi(TAG_PRELOAD, "开始预加载，物理广告位：" + positionId + "，虚拟广告位：" + vAdPosId);
        LogUtils.logi(TAG_PRELOAD, "正在加载的广告位，数量：" + loadingPositions.size() + "，列表" + loadingPositions.toString());
    }

    /**
     * The high-eCPM fill starts only in the fill case and only when no preload entry is still in
     * flight. Otherwise this just logs: in the non-fill case the high-eCPM pool must be started by
     * hand, and in the fill case with loads pending it waits for a later callback.
     */
    public final void onNoPositionsLeft(boolean isFillCase) {
        if (isFillCase && loadingPositions.isEmpty()) {
            startHighEcpmFill();
        } else if (!isFillCase) {
            LogUtils.logd(TAG_PRELOAD, "分离预加载广告和高价池广告的调用时机，请之后手动调用高价池广告预加载");
        } else {
            LogUtils.logd(TAG_PRELOAD, "等待预加载广告还没处理完，再开始高价池广告");
        }
    }

    /**
     * @param isFillCase 是否是填充行为，如果是填充行为，就在预加载完成后自动开启高价池广告加载
     */
    public void preLoad(boolean isFillCase) {
        // Only the first call goes on. onFail, or a config that comes before the SDK is initialised,
        // clears the flag so a later call can retry.
        if (preLoadStarted.compareAndSet(false, true)) {
            // Runs only on the first call after the flag is set, and again after the flag has been
            // cleared.
            LogMts.adPreLoadStart();
            PositionConfigController.getInstance(YGSdk.getApplication())
                    .fetchPreLoadConfig(new ICommonRequestListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            PreLoadBean bean = (PreLoadBean) obj;
                            if (!YGSdk.hasSdkInit()) {
                                LogUtils.logw(null, "请先初始化再调用 AdPreLoader.preLoadAd");
                                preLoadStarted.set(false);
                                return;
                            }
                            // The server value replaces the default before the loop below and
                            // before any later startHighEcpmFill uses it.
                            adLoadQueueSize = bean.adLoadQueueSize;
                            LogUtils.logi(TAG_PRELOAD, "下发的预加载广告允许同时请求数量，" + adLoadQueueSize);
                            List<PreLoadBean.AdConfigBean> positionList = bean.positionList;
                            LogUtils.logi(TAG_PRELOAD, "预加载下发的物理广告位 " + positionList.toString());
                            if (positionList.isEmpty()) {
                                LogUtils.logi(TAG_PRELOAD, "预加载下发的物理广告位为空");
                                onNoPositionsLeft(isFillCase);
                                return;
                            }
                            // count is the smaller of the list size and the queue size; with 5
                            // positions and a queue of 3, three loads are started. A queue size of
                            // 0 or below starts nothing.
                            int count = positionList.size() < adLoadQueueSize ? positionList.size() : adLoadQueueSize;
                            for (int i = 0; i < count; i++) {
                                // Guard needed because one preLoadPosition call can remove several
                                // skipped entries, emptying the list before count iterations
                                // finish.
                                if (!positionList.isEmpty())
                                    preLoadPosition(positionList, positionList.get(0), isFillCase);
                            }
                            // If every position was started or skipped here, this checks for
                            // completion. While loads are still in flight loadingPositions is not
                            // empty, so it only logs and a later callback re-checks.
                            if (positionList.isEmpty()) {
                                onNoPositionsLeft(isFillCase);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            preLoadStarted.set(false);
                        }
                    });
        } else {
            LogUtils.logw(TAG_PRELOAD, "已启动过预加载，请不要重复调用");
        }
    }

}
