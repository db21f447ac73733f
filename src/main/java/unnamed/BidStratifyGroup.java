/*
 * Runs one real-time bidding layer and decides whether the next waterfall layer gets to load. The
 * caller first runs checkBidLoadersAvailable, which sets the log tag and ends the layer early when
 * it has no loaders. Once every bidding loader is priced, onAllBiddingPriced calls
 * requestBidConfig, which sends the best eCPM per source type to the server and arms a 5 second
 * timeout. The config callbacks cancel that timeout, stop if timedOut is set, and otherwise end in
 * fillOrNextLayer. That method either loads the next group or marks the layer exhausted and posts
 * a result callback.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.controller.AdRequestParams;
import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.listener.IPositionConfigListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup;
import com.talratra.guang.adcore.ad.loader.BidStrategyLoader;
import com.talratra.guang.adcore.ad.loader.StratifyLoadListener;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * description: 实时算法分层填充处理类
 * 该类为单一、非重复使用类
 */
public class BidStratifyGroup implements StratifyLoadListener, IPositionConfigListener {

    public final BiddingStratifyGroup stratifyGroup;
    public final String logTag;
    public final YGAdHolder targetHolder;
    /**
     * Set to true only in onGetConfigSuccess after the config passes its checks; fillOrNextLayer
     * loads the next group only when it is true.
     */
    public volatile boolean hasBidConfig;
    public long requestStartTime;
    public String stratifyTag;
    /**
     * Never reset to false in this class, so requestBidConfig sends at most one config request per
     * instance.
     */
    public final AtomicBoolean requesting;
    public final Runnable timeoutTask;
    public volatile boolean timedOut;

    public BidStratifyGroup(BiddingStratifyGroup stratifyGroup) {
        this.stratifyGroup = stratifyGroup;
        this.logTag = stratifyGroup.AD_LOG_TAG;
        this.targetHolder = stratifyGroup.targetWorker;
        requesting = new AtomicBoolean(false);
        timedOut = false;
        // Posted on the s2s handler by requestBidConfig and removed by each config callback; it is
        // built with 0, while createTimeoutTask builds a separate task with 1.
        timeoutTask = new BidStratifyTask(this, 0);
    }

    @Override
    public Runnable createTimeoutTask() {
        return new BidStratifyTask(this, 1);
    }

    /**
     * 检测当前Bid Loaders是否可用，不可用的情况需要执行Group分层的行为填充逻辑处理
     *
     * @return true 表示可用，可以继续进行Bid算法配置下发，false表示不可用
     */
    @Override
    public boolean checkBidLoadersAvailable() {
        // stratifyTag is first set here and prefixes every later log line, so later logs carry the
        // layer tag only if this runs first.
        stratifyTag = stratifyGroup.AD_STRATIFY_TAG;
        // 后续没有分层时，标记当前分层结束
        if (stratifyGroup.nextGroup == null) {
            // With no next layer the layer is flagged exhausted up front, even when loaders are
            // present and true is returned.
            markStratifyExhausted();
        }
        AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "使用Bid实时算法策略，串行加载广告配置", logTag);
        if (stratifyGroup.adLoadersIsEmpty()) {
            LogUtils.logi(logTag, stratifyTag + "当前Bid配置为空，尝试加载下一层");
            markStratifyExhausted();
            // hasBidConfig is only set by onGetConfigSuccess, so unless a config already arrived
            // this takes the failure path and posts a result callback.
            fillOrNextLayer();
            return false;
        }
        return true;
    }

    /**
     * 下发Bid算法配置
     */
    @Override
    public void requestBidConfig() {
        // compareAndSet lets only the first caller through; later or concurrent calls return at
        // once.
        if (!requesting.compareAndSet(false, true)) {
            // 配置下发请求中，禁止重复配置下发请求
            return;
        }
        HashMap<String, Double> ecpmMap = new HashMap<>();
        // 最大的ecpm值
        double maxEcpm = 0.0;
        // 最大ecpm值对应的广告源
        String maxSourceType = "EMPTY";
        // 收集当前层Bidding及多阶广告源的ecpm参数，为服务器下发Bid算法配置做准备
        AdLoader headLoader = stratifyGroup.firstAdLoader;
        // Walks the layer's loader chain and keeps the highest price per source type. Example:
        // bidding A priced 12.5, multilevel A unpriced (-1) and bidding B priced 8 give the map
        // {A=12.5, B=8.0} and a maximum of 12.5 from A. A later loader with an equal price does
        // not replace the maximum, because the test is strict.
        while (headLoader != null) {
            if (headLoader.isBiddingMode() || headLoader.isMultilevelMode()) {
                String adSourceType = headLoader.getSource().getSourceType();
                double ecpm;
                if (headLoader.isBiddingStatusS2sGetPriceSuccess() || headLoader.loadSucceed) {
                    ecpm = headLoader.getEcpmByProperty();
                } else {
                    // 没有拿到价格的广告源记为-1
                    ecpm = -1.0;
                }

                // 检测该广告源是否已经存在ecpm参数，不存在则直接添加，已存在的需要判断是否有更大的ecpm值，存在更大的ecpm值则使用最新的更大值下发参数
                if (!ecpmMap.containsKey(adSourceType)) {
                    ecpmMap.put(adSourceType, ecpm);
                } else {
                    Double ecpmInMap = ecpmMap.get(adSourceType);
                    double cecpm = ecpmInMap == null ? -1.0 : ecpmInMap.doubleValue();
                    if (ecpm > cecpm) {
                        ecpmMap.put(adSourceType, ecpm);
                    }
                }

                // 记录当前ecpm最高的
                if (ecpm > maxEcpm) {
                    maxEcpm = ecpm;
                    maxSourceType = adSourceType;
                }
            }
            headLoader = headLoader.getNextLoader();
        }
        String sessionId = stratifyGroup.sessionId;
        // 更新服务器配置下发所需要参数
        YGAdHolder.AdHolderBridge holderBridge = new YGAdHolder.AdHolderBridge(targetHolder);
        // 更新ecpm和SessionId
        holderBridge.updateBidInfo(maxEcpm, maxSourceType, sessionId);
        new YGAdHolder.AdHolderBridge(stratifyGroup.targetWorker).reportMPrepare();
        // 下发配置请求超时时间为5s
        stratifyGroup.s2sTimeoutHandler.postDelayed(timeoutTask, 5 * 1000);
        if (YGSdk.isDebug()) {
            LogAppender.appendAndLog(new StringBuilder().append(stratifyTag).append("开始请求Bid实时算法 瀑布流配置，ecpm参数："),
                    LogUtils.isLogEnable() ? JSON.toJSONString(ecpmMap) : "", this.logTag);
        }
        // 下发算法配置
        AdRequestParams sign = AdRequestParams.newBuilder()
                .setPreStgId(stratifyGroup.adProductId)   // 广告产品ID
                .setPosition(stratifyGroup.adPositionID)   // 广告位ID
                .setSessionId(stratifyGroup.sessionId)    // session id
                .setPositionType(stratifyGroup.getAdPositionType())    // 广告位类型
                .setCachePrice(stratifyGroup.targetWorker.getLowestEcmp())    // 当前设定的底价
                .setStgType(stratifyGroup.targetWorker.getRequestStgType())    // 请求策略类型
                .setRealTimeBidType(1)   // 配置类型
                .setMaxBidEcpmMap(ecpmMap) // Bidding ecpm参数设置
                .setPositionConfigListener(this)    // 数据下发接口回调
                .build();   // 构建广告请求
        // Taken just before the fetch; onGetConfigFail reports it as the start time, and
        // onGetConfigSuccess subtracts it to get the config time cost.
        requestStartTime = SystemClock.uptimeMillis();
        // 发起算法配置下发
        PositionConfigController.getInstance(this.stratifyGroup.context).fetchPositionConfig(sign);
    }


    /**
     * 触发Bidding竞价结束回调逻辑
     */
    @Override
    public void onAllBiddingPriced() {
        // 只在第一次全部拿到价格时请求瀑布流配置
        if (!stratifyGroup.isStarted) {
            // Setting isStarted before the request makes later calls skip it, so repeated pricing
            // events trigger one config request.
            stratifyGroup.isStarted = true;
            LogUtils.logd(logTag, stratifyTag + "全部Bidding拿到价格，开始瀑布流的串行请求");
            requestBidConfig();
        }
    }


    /**
     * 当前层加载完成回调处理，根据是否存在可用的广告更新加载结果并回调
     */
    @Override
    public void onGroupLoadFinished() {
        // The layer counts as loaded only if some loader finished loading; the fill callback is
        // posted in both cases, after the loaders are cleared on failure.
        AdLoader adLoader = stratifyGroup.findHighestLoadedLoader();
        stratifyGroup.loadSucceed = adLoader != null;
        // 不存在可用的广告，清除广告加载器
        if (!stratifyGroup.loadSucceed) {
            stratifyGroup.clearAdLoader(true);
        }
        // 执行填充结果的回调监听处理
        stratifyGroup.postFillCallback();
    }

    /**
     * 实时算法填充处理
     * 只在拿到瀑布流配置的情况下才交给后续分层执行，若是没有拿到有效的瀑布流配置，则直接表示分层加载失败
     */
    @Override
    public void fillOrNextLayer() {
        // Both a next group and a received config are needed; once onGetConfigSuccess passes its
        // checks, nextGroup is a non-null BidStrategyLoader, so this branch is taken.
        if (stratifyGroup.nextGroup != null && hasBidConfig) {
            AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "开始执行瀑布流填充逻辑", this.logTag);
            stratifyGroup.nextGroup.load();
        } else {
            if (!hasBidConfig) {
                LogExtraLogger.appendAndLog(new StringBuilder(), stratifyTag, "没有拿到有效的瀑布流配置", this.logTag);
            } else {
                LogExtraLogger.appendAndLog(new StringBuilder(), stratifyTag, "当前分层为最后分层，无下一分层", this.logTag);
            }
            stratifyGroup.loadSucceed = false;
            markStratifyExhausted();
            // isAllBidAdPutCacheEnable picks which result callback reports the failed layer.
            if (stratifyGroup.isAllBidAdPutCacheEnable) {
                stratifyGroup.postFillCallback();
            } else {
                stratifyGroup.postCompareCallback();
            }
        }
    }

    public final void markStratifyExhausted() {
        // Each caller in this class sets both flags before posting a result callback.
        stratifyGroup.isGroupLoadFailed = true;
        stratifyGroup.isCompareResultReady = true;
    }

    @Override
    public void onGetConfigFail(int resultCode, String resultMessage) {
        LogAppender.appendAndLog(new StringBuilder().append(stratifyTag).append("获取瀑布流配置，失败：").append(resultCode).append("-"),
                resultMessage, this.logTag);
        stratifyGroup.s2sTimeoutHandler.removeCallbacks(timeoutTask);
        // A reply after the timeout is ignored; the timeout task is removed first in either case.
        if (timedOut) {
            return;
        }
        // With no holder or a destroyed one the method returns before fillOrNextLayer, so no
        // result callback is posted from here.
        if (targetHolder == null || targetHolder.isDestroy()) {
            return;
        }
        long requestEndTime = SystemClock.uptimeMillis();
        StatisticsAdBean adBean = new StatisticsAdBean();
        adBean.setTargetAdWorkerHashCode(targetHolder.hashCode());
        adBean.setSessionId(stratifyGroup.sessionId);
        adBean.setAdPosId(targetHolder.getPosition());
        adBean.setStartRequestTime(requestStartTime);
        adBean.setFinishRequestTime(requestEndTime);
        adBean.setStgType("1");
        adBean.setConfigResultCode(resultCode);
        adBean.setConfigResultMessage(resultMessage);
        adBean.setAdError("算法实时bid二次请求");
        adBean.setLoadMode(targetHolder.getLoadMode());
        adBean.setAutoStrategyType(4);
        StatisticsHelp.doAdErrorStatistic(adBean);
        // 执行当前层级的填充逻辑
        fillOrNextLayer();
    }


    @Override
    public void onGetConfigSuccess(PositionConfigBean configBean) {
        AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "获取瀑布流配置，收到返回信息", this.logTag);
        stratifyGroup.s2sTimeoutHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "获取瀑布流配置成功，但已超时，跳过", this.logTag);
            return;
        }
        // 没有下发瀑布流配置，当作失败处理
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().size() == 0) {
            AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "获取瀑布流配置成功，但没有返回瀑布流配置信息，当作失败来处理", this.logTag);
            onGetConfigFail(-500, "BID算法策略没有下发瀑布流配置");
            return;
        }
        // 后续分层不是BidStrategyLoader，统一当作请求失败处理
        if (!(stratifyGroup.nextGroup instanceof BidStrategyLoader)) {
            AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "获取瀑布流配置成功，但构建异常，没有使用实时Bid算法策略组", this.logTag);
            onGetConfigFail(-500, "BID算法策略不能使用普通瀑布流组");
            return;
        }
        AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "获取瀑布流配置，解析成功", this.logTag);
        hasBidConfig = true;
        // 记录流程耗时
        long stgRequestTimeConsume = SystemClock.uptimeMillis() - requestStartTime;
        BidStrategyLoader bidStrategyLoader = (BidStrategyLoader) stratifyGroup.nextGroup;
        // 记录瀑布流配置的耗时参数
        bidStrategyLoader.groupCommonParam.setConfigTimeCost(stgRequestTimeConsume);
        // 传递Bid算法瀑布流配置
        bidStrategyLoader.positionConfig = configBean;
        // The config is stored on the next group and loaded into its chain before fillOrNextLayer
        // starts that group.
        bidStrategyLoader.loaderChain.loadPosition(configBean);
        // 开始执行填充的相关逻辑
        fillOrNextLayer();
    }

}
