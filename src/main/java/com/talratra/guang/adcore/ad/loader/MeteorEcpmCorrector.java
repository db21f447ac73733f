/*
 * Sets a second-price callback ecpm on meteor-sourced loaders. correctMeteorCallbackEcpm reads the
 * top two loaders of the position's cache pool and, when the holder's pool is a
 * TemporaryAdCachePool, of that pool too. If either pool holds a higher ecpm than the callback
 * loader, nothing is set. Otherwise the highest other loader across both pools sets the price,
 * capped at the loader's own ecpm, and logMeteorAdLoader records each step.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.loader.cache.TemporaryAdCachePool;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.base.utils.log.LogUtils;

import java.math.BigDecimal;

import unnamed.LogAppendUtils;

/**
 * 修正流星盘回调价的检验类
 * 对于流星盘来源的广告，按照比价顺序进行流星盘回调价的修正。
 */
public class MeteorEcpmCorrector {

    /**
     * 修正流星盘回调的ecpm
     */
    public static void correctMeteorCallbackEcpm(YGAdHolder adHolder, AdLoader adLoader) {
        // Loaders without a source cannot be typed, so they are left untouched.
        if (adLoader == null || adLoader.getSource() == null) {
            return;
        }
        if (!"meteor".equals(adLoader.getSource().getSourceType())) {
            return;
        }
        // Once this flag is off, the loader is only logged and keeps its earlier callback price.
        if (adLoader.isNeedModifyMeteorCallbackEcpm()) {
            if (adHolder == null) {
                return;
            }
            String adPositionID = adHolder.getPosition();
            String sessionId = adHolder.getSessionId();
            logMeteorAdLoader("当前回调的流星盘", adLoader, sessionId);

            //缓存池获取
            AdLoader poolMeteorAdLoader = null;//缓存池流星盘广告
            // The code below treats index 0 as the pool's highest loader and index 1 as the next
            // one.
            AdLoader[] adLoaders = AdCacheSelector.selectCacheLoaders(adPositionID,
                    adHolder, null, true, true);
            if (adLoaders != null && adLoaders[0] != null) {
                logMeteorAdLoader("缓存池最高", adLoaders[0], sessionId);
                logMeteorAdLoader("缓存池二高", adLoaders[1], sessionId);

                //缓存池最高价高于当前回调广告时，无需修正回调价
                if (adLoaders[0].getEcpm() > adLoader.getEcpm()) {
                    LogUtils.logi("ygsdk_AD_LOAD", "流星盘-当前回调的流星盘广告ecpm低于缓存池最高的，无需修正ecpm");
                    return;
                }
                //取非回调广告中的最高者作为缓存池流星盘广告
                poolMeteorAdLoader = !adLoaders[0].equals(adLoader) ? adLoaders[0] : adLoaders[1];
            }


            //临时池获取
            if (adHolder.getAdCachePool() instanceof TemporaryAdCachePool) {
                TemporaryAdCachePool temporaryAdCachePool = (TemporaryAdCachePool) adHolder.getAdCachePool();
                AdLoader[] temporaryLoaders = temporaryAdCachePool.selectCacheLoaders(
                        adHolder.getCacheKey(), null, true);
                if (temporaryLoaders != null && temporaryLoaders[0] != null) {
                    logMeteorAdLoader("临时池最高", temporaryLoaders[0], sessionId);
                    logMeteorAdLoader("临时池二高", temporaryLoaders[1], sessionId);

                    //临时池最高价高于当前回调广告时，无需修正回调价
                    if (temporaryLoaders[0].getEcpm() > adLoader.getEcpm()) {
                        LogUtils.logi("ygsdk_AD_LOAD", "流星盘-当前回调的流星盘广告ecpm低于临时池最高的，无需修正ecpm");
                        return;
                    }
                    //将最高的非回调广告作为缓存池流星盘对象
                    if (!temporaryLoaders[0].equals(adLoader)) {//最高的不是回调广告
                        if (poolMeteorAdLoader == null//无其余广告
                                || poolMeteorAdLoader.getEcpm() < temporaryLoaders[0].getEcpm()) {
                            poolMeteorAdLoader = temporaryLoaders[0];
                        }
                    } else if (temporaryLoaders[1] != null) {//回调为最高时，视临时池的次高作为缓存池流星盘对象
                        if (poolMeteorAdLoader == null//无其余广告
                                || poolMeteorAdLoader.getEcpm() < temporaryLoaders[1].getEcpm()) {
                            poolMeteorAdLoader = temporaryLoaders[1];
                        }
                    }
                }
            }


            // Example: own ecpm 100 and a second loader whose property ecpm is 80 give min(100,
            // 81) = 81. A property ecpm of 99.5 gives min(100, 100.5) = 100. The 1.0 is added
            // through BigDecimal, working on the decimal form of the double.
            double meteorCallbackEcpm;
            if (poolMeteorAdLoader == null) {//只有一个广告
                LogUtils.logi("ygsdk_AD_LOAD", "流星盘-无二价AdLoader，回调价修正为自身出价" +
                        adLoader.getEcpm());
                meteorCallbackEcpm = adLoader.getEcpm();
            } else {//多个流星盘广告
                //二价广告价格加1
                double poolMeteorEcpm = BigDecimal.valueOf(poolMeteorAdLoader.getEcpmByProperty())
                        .add(BigDecimal.valueOf(1.0)).doubleValue();
                //不能大于回调广告的出价，取值最小的
                meteorCallbackEcpm = Math.min(adLoader.getEcpm(), poolMeteorEcpm);
                LogUtils.logi("ygsdk_AD_LOAD", "流星盘-有二价AdLoader，回调价修正为" + meteorCallbackEcpm);
            }
            // The result is stored on the loader itself, so later reads of getMeteorCallbackEcpm
            // see the corrected price.
            adLoader.setMeteorCallbackEcpm(meteorCallbackEcpm);//赋予修正后的回调价

        } else {
            // The holder is not read in this branch, so no worker session id is logged.
            logMeteorAdLoader("当前回调的流星盘广告已修正回调价，不重复修正",
                    adLoader, "");
        }

    }

    /**
     * 打印流星盘相关广告的日志，先只简单打印一些信息
     */
    public static void logMeteorAdLoader(String prefix, AdLoader adLoader, String workerSessionId) {
        // Null loaders are skipped, so callers can pass the second pool slot without checking it.
        if (adLoader == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("流星盘-").append(prefix)
                .append(", source=")
                .append(adLoader.getSource() != null ? adLoader.getSource().getSourceType() : "null")
                .append(", ecpm=").append(adLoader.getEcpm())
                .append(", meteorCallbackEcpm=").append(adLoader.getMeteorCallbackEcpm())
                .append(", adPosId=").append(adLoader.getSceneAdId())
                .append(", adPositionId=").append(adLoader.getPositionId())
                .append(", vPosId=").append(adLoader.getAdPosId())
                .append(", isBid=").append(adLoader.isBiddingMode())
                .append(", sessionId=").append(adLoader.getSessionId())
                .append(", workerSessionId=");

        // workerSessionId goes last, after the loader's own session id, so the two can be compared
        // on one log line.
        LogAppendUtils.appendAndLog(stringBuilder, workerSessionId, "ygsdk_AD_LOAD");
    }
}
