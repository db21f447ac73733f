/*
 * Builds the chain of ad loader groups that serves one ad request, headed by an optional bidding
 * group and followed by a linked list of waterfall groups. There is one waterfall group for each
 * run of equal priority in the position config. createLoaderStratifyGroup drives the build: it
 * turns each bid config item into a loader through createAdLoader, and each waterfall item through
 * createLoaderResult, then places the loaders into groups chosen by the preload, auto-strategy and
 * bid flags. createAdLoader resolves the platform's source and configures the loader that
 * createLoader produces; createLoader tries the hook, then the registered generator, then an empty
 * placeholder. LoaderRequest carries the inputs, and LoaderResult returns either an accepted
 * loader or the reason it was rejected.
 */
package com.talratra.guang.adcore.ad.loader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.AdLoaderHook;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.ad.source.EmptyComponentAdSource;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.common.ad.AdSourceInfo;
import com.talratra.guang.base.common.ad.YGAdRequest;
import com.talratra.guang.base.utils.SceneUtil;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;

import unnamed.BidFilter;
import unnamed.BidLayer;
import unnamed.LogAppender;
import unnamed.AdLoadFailTask;
import unnamed.BidStratifyGroup;
import unnamed.StringBuilderFactory;
import unnamed.LoaderFilter;
import unnamed.LogFormatter;

/**
 * 生成和管理各个广告源的loader
 */
public class AdLoaderFactory {

    /**
     * 提供组合聚合的入口
     * @param loaderRequest 入参对象
     * @return 聚合组合
     */
    public static AbstractAdLoaderStratifyGroup createLoaderStratifyGroup(
            LoaderRequest loaderRequest) {
        // Unpacks the request once. The holder and positionConfig must be non-null, because both
        // are dereferenced immediately.
        String adPositionId = loaderRequest.adPositionId;
        boolean preLoad = loaderRequest.preLoad;
        Context context = loaderRequest.context;
        PositionConfigBean positionConfig = loaderRequest.positionConfig;
        YGAdHolder adHolder = loaderRequest.holder;
        String positionId = adHolder.getPosition();
        String virtualPositionId = loaderRequest.virtualPositionId;
        IAdListener2 listener = adHolder.getADListener();
        YGAdHolderParams params = adHolder.getParams();
        YGAdRequest request = loaderRequest.request;
        long configTimeCost = loaderRequest.requestTime;

        //被设置为自动分层类型
        boolean autoStrategy = positionConfig.isAutoStrategy();
        // bidStrategy alone does not turn on real-time bidding. The bidFlag computed below also
        // needs a non-empty bid config list and a config fetched live rather than read from cache.
        // For example, bidStrategy true with configFromCache true gives bidFlag false.
        boolean bidStrategy = positionConfig.isBidStrategy();
        // 聚合竞价逻辑判断开关
        boolean bidFlag = bidStrategy
                && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0
                && !positionConfig.isConfigFromCache();

        // Only explains to the developer why bidFlag ended up false; nothing here changes the
        // build.
        if (LogUtils.isLogEnable()) {
            //简单提醒开发者一些配置问题
            if (bidStrategy && !bidFlag) {
                if (positionConfig.isConfigFromCache()) {
                    LogUtils.logw("ygsdk_AD_LOAD", "广告位[" + positionId + "]" + "开了Bid实时算法，但实时配置请求失败，使用缓存配置时，不走分段请求");
                } else {
                    LogUtils.logw("ygsdk_AD_LOAD", "广告位[" + positionId + "]" + "开了Bid实时算法，但没下发Bid配置，走默认的请求流程");
                }
            }
        }

        int autoStrategyType = positionConfig.getAutoStrategyType();
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Generated once per call, so every "CSJ" loader in both the waterfall and the bidding
        // layer receives the same randomCsjSeqId.
        int newRandomIdInt = SceneUtil.newRandomIdInt();

        LogUtils.logd(null, "【" + positionId + "】生成本次请求的CSJ特有回传参数，AdLoaderSeq " + newRandomIdInt);
        // The ad type selects the global config. Its expireTime becomes each loader's cache
        // expiry, and its overTime becomes the best-waiting time of every group built here.
        int adType = positionConfig.getAdPositionType();
        // 获取通用配置
        GlobalConfigBean.ConfigsBean globalConfig = AdConfigCenter.getInstance().getGlobalConfigByAdType(adType);
        //缓存广告时广告有效期
        int cacheExpireTime = globalConfig.expireTime;
        //当前广告位最长等待时间
        int maxAutoStrategyTime = globalConfig.overTime;

        // The bidding loop below walks bidConfigs whether or not bidFlag is set. bidFlag only
        // changes the waterfall items and the callbacks attached to the bidding groups.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> paidFlowConfigs = positionConfig.getAdConfig();

        // At most one of these two is created, depending on preLoad. Each is created lazily when
        // the first ECPM-capable loader arrives, so both stay null when no bid item qualifies.
        BiddingGroup biddingGroup = null;
        BiddingCacheGroup biddingCacheGroup = null;
        // firstLoaderGroup is the head of the waterfall list, and previous and current track its
        // tail while the loop links new groups.
        StratifyGroupBase firstLoaderGroup = null;
        // 前一个组
        StratifyGroupBase previousStratifyGroup = null;
        // 当前组
        StratifyGroupBase currentStratifyGroup = null;

        // -1 acts as a sentinel, so the first waterfall item opens a group unless its own priority
        // is -1.
        int priority = -1;
        // Holds the position id of the first waterfall loader whose source type is "CSJ". Every
        // later "CSJ" loader reuses it, and it stays null if no such loader was created.
        String targetCsjPrimeIdRF = null;

        // With bidding on, the configured waterfall is replaced by one empty item. This yields
        // exactly one waterfall group of priority 1 with no loaders, because mixed mode skips
        // loader creation.
        if (bidFlag) {
            // 竞价模式下只用一个空代码位生成分层组
            paidFlowConfigs = new ArrayList<>();
            paidFlowConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        // Filtering only happens in debug builds. A null filter means no item is skipped, both
        // here and in createLoaderResult.
        BidFilter defBidFilter = YGSdk.isDebug() ? new BidFilter() : null;
        // 排除掉的广告源提示
        boolean toastBlockMsg = false;

        // 部分公共数据直接与聚合勾兑
        AdGroupParams.CommonParams params1 = new AdGroupParams.CommonParams();
        // The same CommonParams instance is handed to every group built below, so all groups share
        // the request and the config time cost.
        params1.setSceneAdRequest(request);
        params1.setConfigTimeCost(configTimeCost);

        // bidding层
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // A filtered bid item is skipped without a loader and only raises the toast flag.
            if (defBidFilter != null) {
                if (defBidFilter.shouldFilter(item)) {
                    toastBlockMsg = true;
                    continue;
                }
            }

            // A null result means the platform has no source or only produced a placeholder;
            // createAdLoader has already recorded the statistic for that case.
            AdLoader adLoader = createAdLoader(adPositionId, context, item, listener, params, request, configTimeCost, positionId, adHolder, cacheExpireTime);

            if (adLoader == null) {
                String platform = item.getAdPlatform();
                LogUtils.loge(null, "getAdSource return null : " + platform);
                LogUtils.loge(null, platform + " 未依赖，或者未配置AppId");
                continue;
            }

            //设置限制配置（用于判断是否返回）
            adLoader.setLimitConfig(positionConfig);

            // These lines only log the check stages. The bidding layer applies no show-count
            // limit, unlike createLoaderResult for waterfall items.
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---BID层开始判断代码位是否要加载---");
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", item.getAdId());
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始产品纬度总体限制检测");
            if (item.getAdPlatform().equals("bingomobi")) {
                LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告源为缤果，不检测");
            }
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始广告类型总体限制检测");
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals("bingomobi")) {
                LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告源为缤果，不检测");
            }
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始广告平台限制检测");
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---BID层结束判断代码位是否要加载---");
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");

            //需要执行ecpm计算的adloader集合
            if (adLoader.isSupportCalculateECPM()) {
                // Only loaders that support ECPM calculation reach the bidding group; other bid
                // items are dropped here without a statistic. Bidding groups always get priority
                // 0.
                AdGroupParams groupParams = new AdGroupParams();
                groupParams.setTargetWorker(adHolder);
                groupParams.setPriorityS(0);
                groupParams.setAdPositionID(positionId);
                groupParams.setAdProductID(virtualPositionId);
                groupParams.setListener(listener);
                groupParams.setContext(context);
                groupParams.setAdWorkerParams(params);
                groupParams.setStgId(positionConfig.getStgId());

                groupParams.setAdPositionType(adType);
                groupParams.setSessionId(adPositionId);
                groupParams.setConfigFillCount(positionConfig.getFillAdTargetNum());
                groupParams.setCommonParams(params1);
                groupParams.setAutoStrategy(autoStrategy);
                groupParams.setAutoStrategyType(autoStrategyType);
                groupParams.setAutoStrategyId(autoStrategyId);
                groupParams.setBidStrategy(bidStrategy);

                // When preloading, a loader that cannot be cached is marked non-cacheable,
                // reported with code 508 and left out of every group.
                if (preLoad) {
                    if (!adLoader.isSupportPreLoad()) {
                        adLoader.setCacheable(false);
                        StatisticsHelp.adSourceRequestStatistic(adLoader.getStatisticsAdBean(), 508, "代码位不支持缓存");
                        LogUtils.loge(null, "getAdSource don't support preLoad : " + item.getAdPlatform());
                    } else {
                        // The cache bidding group is created with the first qualifying loader. Its
                        // callback depends on the strategy, as chosen by createLoaderByMode.
                        if (biddingCacheGroup == null) {
                            biddingCacheGroup = new BiddingCacheGroup(groupParams);
                            biddingCacheGroup.setBestWaiting(maxAutoStrategyTime);
                            biddingCacheGroup.setCallback(createLoaderByMode(biddingCacheGroup, autoStrategy, bidFlag));
                        }
                        biddingCacheGroup.addAdLoader(adLoader);
                        // Copies the group's best-waiting time onto the loader's statistics so it
                        // is reported per loader.
                        adLoader.getStatisticsAdBean().setStratifyBestWaiting(biddingCacheGroup.getBestWaiting());
                    }
                } else {
                    // The live bidding group mirrors the cache branch above for requests that are
                    // not preloads.
                    if (biddingGroup == null) {
                        biddingGroup = new BiddingGroup(groupParams);
                        biddingGroup.setBestWaiting(maxAutoStrategyTime);
                        biddingGroup.setCallback(createLoaderByMode(biddingGroup, autoStrategy, bidFlag));
                    }
                    biddingGroup.addAdLoader(adLoader);
                    adLoader.getStatisticsAdBean().setStratifyBestWaiting(biddingGroup.getBestWaiting());
                }
            }
        }

        // 分层组
        for (PositionConfigBean.PositionConfigItem item : paidFlowConfigs) {
            // Saved before a new group may replace current, so that the new group can be linked
            // after the previous tail.
            previousStratifyGroup = currentStratifyGroup;
            // 自动分层或竞价模式下，代码位不在此处生成loader
            boolean mixedMode = autoStrategy || bidFlag;

            // Stays null in mixed mode, so in that mode no waterfall loader is added further down.
            AdLoader adLoader = null;
            if (!mixedMode) {
                // Runs the per-item checks. A rejected item ends this iteration before any group
                // is created, so it never opens a priority group by itself.
                LoaderResult loaderResult = createLoaderResult(loaderRequest,
                        item,
                        // 上面获取过了，传进来少创建几个
                        globalConfig,
                        defBidFilter);
                toastBlockMsg |= loaderResult.filtered;
                adLoader = loaderResult.loader;
                if (adLoader == null) continue;

                // Every "CSJ" loader in the waterfall takes the first such loader's position id as
                // targetCSJPrimeId, along with the shared sequence number.
                String targetRF = adLoader.getSource().getSourceType();
                if ("CSJ".equals(targetRF)) {
                    // 使所有的csj广告使用相同的primeRit
                    if (targetCsjPrimeIdRF == null) {
                        targetCsjPrimeIdRF = adLoader.getPositionId();
                        LogAppender.appendAndLog(StringBuilderFactory.newStringBuilder("【").append(adLoader.getSceneAdId())
                                .append("】标识本次瀑布流请求，AdLoaderSeq ")
                                .append(newRandomIdInt)
                                .append(" CSJ另一特有回传参数 PrimeRit: "), targetCsjPrimeIdRF, null);
                    }
                    adLoader.targetCSJPrimeId = targetCsjPrimeIdRF;
                    adLoader.randomCsjSeqId = newRandomIdInt;
                }
            }

            // Mixed mode forces priority 1 on every item, so all items fall into a single group.
            int priorityS = item.getPriorityS();
            if (mixedMode) {
                priorityS = 1;
            }
            // 优先级变化时生成新的分层组
            if (priority != priorityS) {
                // A new group is built only when the priority changes. For example, priorities 1,
                // 1, 2 give two groups, and the first of them holds two loaders. Priorities are
                // compared only with the previous item, not sorted.
                AdGroupParams groupParams = new AdGroupParams();
                groupParams.setTargetWorker(adHolder);
                groupParams.setPriorityS(priorityS);
                groupParams.setAdPositionID(positionId);
                groupParams.setAdProductID(virtualPositionId);
                groupParams.setListener(listener);
                groupParams.setContext(context);
                groupParams.setAdWorkerParams(params);
                groupParams.setStgId(positionConfig.getStgId());

                groupParams.setSessionId(adPositionId);
                groupParams.setCommonParams(params1);
                groupParams.setAdPositionType(adType);
                groupParams.setConfigFillCount(positionConfig.getFillAdTargetNum());
                groupParams.setCommonParams(params1);
                groupParams.setAutoStrategy(autoStrategy);
                groupParams.setAutoStrategyType(autoStrategyType);
                groupParams.setAutoStrategyId(autoStrategyId);
                groupParams.setBidStrategy(bidStrategy);

                // The group type is chosen by autoStrategy first, then by bidFlag, and finally by
                // preLoad.
                StratifyGroupBase curLoaderGroup;
                if (autoStrategy) {
                    if (preLoad) {
                        curLoaderGroup = new AdLoaderAutoPushCacheGroup(groupParams, positionConfig);
                    } else {
                        curLoaderGroup = new CompareGroup(groupParams, positionConfig);
                    }
                } else {
                    // 选择使用实时算法逻辑
                    if (bidFlag) {
                        if (preLoad) {
                            curLoaderGroup = new PushCacheGroup(groupParams, positionConfig);
                        } else {
                            curLoaderGroup = new CompareGroup2(groupParams, positionConfig);
                        }
                    } else {
                        // 原方案
                        if (preLoad) {
                            curLoaderGroup = new PushCacheAdLoaderStratifyGroup(groupParams);
                        } else {
                            curLoaderGroup = new CompareAdLoaderStratifyGroup(groupParams);
                        }
                    }
                }
                // The waterfall group observes whichever bidding group matches preLoad, if one was
                // built.
                BiddingStratifyGroup mainGroup2 = preLoad ? biddingCacheGroup : biddingGroup;
                if (mainGroup2 != null) {
                    curLoaderGroup.addObserverForBiddingStratifyGroup(mainGroup2);
                }
                curLoaderGroup.setBestWaiting(maxAutoStrategyTime);

                // The first group becomes the head. Each later group is attached to the previous
                // tail, which is non-null by then because a group existed before this one.
                if (firstLoaderGroup == null) {
                    firstLoaderGroup = curLoaderGroup;
                } else {
                    previousStratifyGroup.setNextLoaderGroup(curLoaderGroup);
                }

                currentStratifyGroup = curLoaderGroup;
                priority = priorityS;
            }
            // Adds the loader to the current group, which may have been created in this same
            // iteration.
            if (!mixedMode && adLoader != null) {
                currentStratifyGroup.addAdLoader(adLoader);
            }
        }
        //有过滤就提示
        if (toastBlockMsg) {
            // Shown once after both loops, however many items were filtered.
            ToastUtils.showShort("注意！已过滤指定广告源");
        }

        // Picks the bidding group that matches preLoad. It is null when no bid loader qualified.
        BiddingStratifyGroup mainGroup = preLoad ? biddingCacheGroup : biddingGroup;

        // 为bidding组补充CSJ特有回传参数
        if (!autoStrategy) {
            // Walks the bidding group's loader list and gives its "CSJ" loaders the same prime id
            // and sequence as the waterfall. The prime id is null when no "CSJ" loader was created
            // in the waterfall, for example when bidding is on.
            LogAppender.appendAndLog(new StringBuilder().append("【").append(positionId)
                    .append("】开始为bidding组补填充CSJ特有回传参数，adLoaderSeq ")
                    .append(newRandomIdInt).append(", PrimeRit: "), targetCsjPrimeIdRF, null);

            AdLoader adLoader = mainGroup != null ? mainGroup.firstAdLoader : null;
            while (adLoader != null) {
                String sourceStr = adLoader.getSource() != null ? adLoader.getSource().getSourceType() : null;
                if ("CSJ".equals(sourceStr)) {
                    adLoader.targetCSJPrimeId = targetCsjPrimeIdRF;
                    adLoader.randomCsjSeqId = newRandomIdInt;
                }
                adLoader = adLoader.getNextLoader();
            }
        }

        /*
            bidding组 + 分层组合(firstLoaderGroup)
         */

        if (mainGroup != null) {
            // When a bidding group exists it heads the chain, with the waterfall head attached
            // after it. Otherwise the waterfall head is returned, which is null when no group was
            // built at all.
            if (firstLoaderGroup != null) {
                mainGroup.setNextGroup(firstLoaderGroup);
            }
            return mainGroup;
        } else {
            return firstLoaderGroup;
        }
    }

    /**
     * 创建loader
     * @param adPositionId 本次请求的会话id
     * @param context 上下文
     * @param item 代码位信息
     * @param listener 回调
     * @param params 参数集合
     * @param request 请求
     * @param configTimeCost 获取配置的时间耗费
     * @param positionId 广告位
     * @param adHolder 广告的持有对象
     * @param cacheExpireTime 缓存过期时间
     * @return loader
     */
    public static AdLoader createAdLoader(String adPositionId,
                                           Context context,
                                           PositionConfigBean.PositionConfigItem item,
                                           IAdListener2 listener,
                                           YGAdHolderParams params,
                                           YGAdRequest request,
                                           long configTimeCost,
                                           String positionId,
                                           YGAdHolder adHolder,
                                           int cacheExpireTime) {
        // Looks up the source by the item's platform name.
        AdSource source = SourceManager.getInstance().getAdSource(item.getAdPlatform());

        // 未集成广告源
        if (source == null) {
            // A missing source still produces a statistic: a placeholder loader is built only to
            // carry code 501, and null is returned.
            LogUtils.loge(null, "getAdSource return null : " + item.getAdPlatform());
            //生成空loader仅用于统计
            AdLoader adLoader = new EmptyComponentLoader(context, new EmptyComponentAdSource(item.getAdPlatform()), item, listener, params, positionId);
            StatisticsHelp.adSourceRequestStatistic(adLoader.getStatisticsAdBean(),
                    501, "未配置媒体ID等相关初始化配置");
            return null;
        }
        // createLoader never returns null, because it falls back to an EmptyComponentLoader, so
        // the setters below always have a target.
        AdLoader adLoader = createLoader(context, source, item, listener, params, positionId);
        adLoader.setSceneAdRequest(request);
        adLoader.setRequestConfigTimeCost(configTimeCost);
        adLoader.setTargetWorker(adHolder, adPositionId);
        adLoader.setSessionId(adPositionId);
        adLoader.setCacheExpireTime(cacheExpireTime);
        // The session id is set on both the loader and its statistics bean, so that statistics
        // recorded before loading carry it.
        adLoader.getStatisticsAdBean().setSessionId(adPositionId);

        // 若是EmptyComponentLoader(广告源sdk未依赖)，统计后丢弃
        if (adLoader instanceof EmptyComponentLoader) {
            StatisticsHelp.adSourceRequestStatistic(adLoader.getStatisticsAdBean(),
                    502, "未依赖广告源sdk");
            return null;
        }
        return adLoader;
    }

    /**
     * 生成loader
     * @param context 上下文
     * @param adSource 广告源
     * @param item 代码位信息
     * @param listener 回调
     * @param params 参数集合
     * @param positionId 广告位id
     * @return 广告资源加载器
     */
    public static AdLoader createLoader(Context context,
                                            AdSource adSource,
                                            PositionConfigBean.PositionConfigItem item,
                                            IAdListener listener,
                                            YGAdHolderParams params,
                                            String positionId) {

        AdLoader adLoader;
        // A non-null loader from the hook wins, and the registered generators are not consulted.
        adLoader = AdLoaderHook.createLoader(context, adSource, item, listener, params, positionId);
        if (adLoader != null) {
            return adLoader;
        }
        String tag = LogFormatter.concat("ygsdk_AD_LOAD_", positionId, "_DEBUGGING");
        // A null source maps to an empty platform name for the registry lookup.
        String platformName = adSource != null ? adSource.getSourceType() : "";

        IAdComponentLoaderGenerator adLoaderGenerator = null;
        //查找该广告源注册的信息
        AdSourceInfo sourceInfo = SourceManager.getRegisteredSourceInfo(platformName);
        if (sourceInfo != null) {
            //注册时存入的AdLoaderGenerator类
            Class<?> adLoaderGeneratorClass = sourceInfo.adLoaderGeneratorClass;
            try {
                // The generator is built through its no-argument constructor. Any exception is
                // swallowed, which leaves the generator null and leads to the warning and the
                // placeholder below.
                adLoaderGenerator = (IAdComponentLoaderGenerator) adLoaderGeneratorClass.newInstance();
            } catch (Exception e) {
                //ignore
            }
        }

        if (adLoaderGenerator != null) {
            adLoader = adLoaderGenerator.createLoader(context, adSource, item, listener, params, positionId);
        } else {
            //未注册
            LogUtils.logw(tag, "未找到广告源：" + platformName + "，请检查是否正确接入");
        }

        // A registered generator may still return null, and that case also ends in the
        // placeholder.
        if (adLoader != null) {
            return adLoader;
        }
        //返回空loader
        return new EmptyComponentLoader(context, adSource, item, listener, params, positionId);
    }

    /**
     * 依据自动分层/竞价情况返回不同的回调
     * @param bidLoaderGroup 竞价加载器组合
     * @param autoStrategy 自动分层
     * @param bidFlag 竞价开关
     * @return 竞价组回调
     */
    public static StratifyLoadListener createLoaderByMode(BiddingStratifyGroup bidLoaderGroup,
                                                                  boolean autoStrategy,
                                                                  boolean bidFlag) {

        // autoStrategy takes precedence over bidFlag, so with both set the auto-strategy callback
        // is used.
        if (autoStrategy) {
            return new BidLayer(bidLoaderGroup);
        }
        if (bidFlag) {
            return new BidStratifyGroup(bidLoaderGroup);
        } else {
            return new AdLoadFailTask(bidLoaderGroup);
        }
    }

    /**
     * Runs a waterfall item through its gates in this order: debug filter, cache ECPM threshold,
     * loader creation, preload support and daily show-count limit. When the item is rejected,
     * loader stays null and message holds the reason; filtered is true only for the debug filter.
     * On acceptance it stamps the best-waiting time on the loader's statistics.
     */
    public static LoaderResult createLoaderResult(LoaderRequest request,
                                                              PositionConfigBean.PositionConfigItem item,
                                                              GlobalConfigBean.ConfigsBean globalConfigBean,
                                                              @Nullable LoaderFilter condition) {
        LoaderResult result = new LoaderResult();
        String adPositionId = request.adPositionId;
        boolean preLoad = request.preLoad;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        YGAdHolder adHolder = request.holder;
        String positionId = adHolder.getPosition();
        IAdListener2 listener = adHolder.getADListener();
        YGAdHolderParams params = adHolder.getParams();
        YGAdRequest sceneRequest = request.request;
        long configTimeCost = request.requestTime;

        //缓存广告时广告有效期
        int cacheExpireTime = globalConfigBean.expireTime;
        //当前广告位最长等待时间
        int maxAutoStrategyTime = globalConfigBean.overTime;

        // 调试时过滤指定广告源
        if (condition != null && ((BidFilter) condition).shouldFilter(item)) {
            result.filtered = true;
            result.message = "已过滤指定广告源";
            return result;
        }
        //代码位配置的ecpm
        Double ecpm = item.getThirdEcpm();

        //缓存比价模式下，低于缓存阈值的代码位丢弃
        if (adHolder.isFillHighEcpmMode()
                && adHolder.getLowestEcmp() != null
                && ecpm != null
                && adHolder.getLowestEcmp() >= ecpm) {
            result.message = StringBuilderFactory.newStringBuilder("缓存比价模式，代码位[")
                    .append(item.getAdId())
                    .append("]，ecpm[")
                    .append(ecpm)
                    .append("]，低于缓存阈值：")
                    .append(adHolder.getLowestEcmp())
                    .append("，丢弃").toString();
            return result;
        }

        // 生成loader
        AdLoader adLoader = createAdLoader(adPositionId, context, item, listener, params, sceneRequest, configTimeCost, positionId, adHolder, cacheExpireTime);

        // The message is assigned inside the log call, so the same text is both logged and
        // returned.
        if (adLoader == null) {
            LogUtils.loge(null,
                    result.message = StringBuilderFactory.newStringBuilder("getAdSource return null : ").append(item.getAdPlatform()).toString());
            return result;
        }

        //设置 限制配置
        adLoader.setLimitConfig(positionConfig);

        // Unlike the bidding layer, a loader that cannot be preloaded is rejected here with a null
        // loader, after it is marked non-cacheable and reported.
        if (preLoad) {
            if (!adLoader.isSupportPreLoad()) {
                adLoader.setCacheable(false);
                StatisticsHelp.adSourceRequestStatistic(adLoader.getStatisticsAdBean(), 508, "代码位不支持缓存");
                LogUtils.loge(null, result.message = "getAdSource don't support preLoad : " + item.getAdPlatform());
                return result;
            }
        }

        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流开始判断代码位是否要加载---");
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", item.getAdId());

        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始产品纬度总体限制检测");
        if (item.getAdPlatform().equals("bingomobi")) {
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告源为缤果，不检测");
        }
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始广告类型总体限制检测");
        String adPlatform = item.getAdPlatform();
        item.getAdPositionType();
        if (adPlatform.equals("bingomobi")) {
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告源为缤果，不检测");
        }
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始广告平台限制检测");
        // Reset to false here and set to true only when a show-count limit actually applies to
        // this item.
        adLoader.setNeedRecordShowCount(false);

        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始执行代码位展示次数限制");
        String positionRecordShowCountKey = item.getRecordShowCountKey();

        // Without a record key, the item has no show-count limit and is always accepted.
        if (positionRecordShowCountKey == null) {
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位未配置限制次数限制");
        } else {
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "人群ID-物理位/虚拟位ID-代码位：" + positionRecordShowCountKey);
            // 代码位限制的ECPM要求
            int ecpmLimit = positionConfig.getEcpmLimit();
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位展示限制的价格ecpm：" + ecpmLimit);

            // Integer.MAX_VALUE means no ECPM limit was delivered, and then no count check is
            // made.
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位ecpm未下发");
            } else {
                LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "开始过滤展示次数超过上限的代码位");
                LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位设置的ecpm：" + ecpm);

                // A null item ECPM skips the limit entirely.
                if (ecpm != null) {
                    // The limit applies only when the item's ECPM reaches the threshold. For
                    // example, with a threshold of 10, an ECPM of 12, a maximum of 3 shows and 3
                    // shows today, the item is rejected; with 2 shows today it loads and its shows
                    // are recorded.
                    if (ecpm >= ecpmLimit) {
                        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "‘代码位设置的ecpm’ 大于或者等于 ‘当前代码位展示限制的价格ecpm’");

                        int dailyLimit = item.getMaxShowCount();
                        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位展示限制的次数：" + dailyLimit);
                        int dailyShowCount = AdShowCountRecorder.getInstance().getPositionDailyShowCount(positionRecordShowCountKey);
                        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位已经展示次数：" + dailyShowCount);
                        adLoader.setNeedRecordShowCount(true);
                        //超过限制，不再加载此代码位
                        if (dailyShowCount >= dailyLimit) {
                            // Reports the limit hit on the loader's statistics before the loader
                            // is discarded.
                            StatisticsHelp.adLimit(adLoader.getStatisticsAdBean(), 4);
                            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位已经超过展示次数限制");
                            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "此代码位限制请求");

                            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流结束判断代码位是否要加载---");
                            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");

                            result.message = "代码位展示限制";
                            return result;
                        }
                    } else {
                        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "‘代码位设置的ecpm’ 小于 ‘当前代码位展示限制的价格ecpm’");
                        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "此代码位不限制请求次数");
                    }
                } else {
                    LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "‘代码位设置的ecpm’ 小于 ‘当前代码位展示限制的价格ecpm’");
                }
            }
        }

        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "结束执行代码位展示次数限制");
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流结束判断代码位是否要加载---");
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");

        // Waterfall loaders record the global overTime as their best-waiting value.
        adLoader.getStatisticsAdBean().setStratifyBestWaiting(maxAutoStrategyTime);
        result.loader = adLoader;
        return result;
    }

    /**
     * Carries either an accepted loader or the reason for rejecting one. A non-null loader means
     * the item passed every check.
     */
    public static final class LoaderResult {
        /**
         * 是否过滤
         */
        public boolean filtered = false;
        /**
         * 描述
         */
        public String message;
        /**
         * 加载器
         */
        public AdLoader loader;
    }

    /**
     * Inputs for one build. holder and positionConfig must be set, and requestTime is passed on as
     * the config time cost.
     */
    public static final class LoaderRequest {
        public String adPositionId;
        public boolean preLoad;
        public Context context;
        public PositionConfigBean positionConfig;
        public YGAdHolder holder;
        public String virtualPositionId;
        public YGAdRequest request;
        public long requestTime;
    }
}
