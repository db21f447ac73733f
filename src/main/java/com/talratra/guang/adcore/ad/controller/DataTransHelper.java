/*
 * Converts protobuf config responses into the SDK's plain beans. convertGlobalConfig maps the
 * global response field by field into a GlobalConfigBean, building nested lists of per-type,
 * impression-limit, frequency, pool and concurrency settings. getPositionConfigBean maps a
 * per-position response into a PositionConfigBean and uses convertAdRuleConfig for both its rule
 * list and its bid list, while convertPoolConfigs serves both pool lists of the global config. The
 * methods are static and keep no state, and each returns null for null input.
 */
package com.talratra.guang.adcore.ad.controller;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MultiTypeTask;

public class DataTransHelper {

    /**
     * Builds a fresh bean on every call. Scalar fields are copied as they are, and nested messages
     * are rebuilt into bean classes. A nested message or list that is null yields a null field.
     */
    public static GlobalConfigBean convertGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        if (resp == null) {
            return null;
        }
        GlobalConfigBean globalConfigBean = new GlobalConfigBean();
        globalConfigBean.appSourceConfig = resp.getAppSourceConfig();
        globalConfigBean.isUserMustang = resp.getUserMustang();
        globalConfigBean.projectId = resp.getProjectId();
        // The three prices are stored as text in the form that String.valueOf gives for the
        // getter's type.
        globalConfigBean.winPrice = String.valueOf(resp.getWiPrice());
        globalConfigBean.winPrice2 = String.valueOf(resp.getNewVersionWinPrice());
        globalConfigBean.lossPrice = String.valueOf(resp.getFaPrice());
        globalConfigBean.sourceRequestRate = resp.getUploadRate();
        globalConfigBean.sourceRequestUploadMissPosition = resp.getUploadMissPositionList();
        globalConfigBean.closePositionList = resp.getClosePositionListList();
        globalConfigBean.filterUploadEventList = resp.getFilterEventListList();
        globalConfigBean.bidCacheTimeMinute = resp.getBidCacheTime();
        List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigsList = resp.getPositionAdTypeConfigsList();
        if (positionAdTypeConfigsList == null) {
            globalConfigBean.configs = null;
        } else {
            globalConfigBean.configs = new ArrayList<>();
            for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : positionAdTypeConfigsList) {
                // Starts from newDefault so that the expiry and timeout keep their default values
                // unless the response supplies positive ones.
                GlobalConfigBean.ConfigsBean configsBean = GlobalConfigBean.ConfigsBean.newDefault();
                try {
                    // adType arrives as text. A non-numeric value such as an empty string makes
                    // parseInt fail, and the wrapped RuntimeException aborts the whole conversion
                    // rather than skipping one entry.
                    configsBean.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
                } catch (NumberFormatException e) {
                    throw new RuntimeException(e);
                }
                // Zero or negative values count as unset: expireTime 0 keeps the default, and
                // expireTime 30 replaces it.
                if (positionAdTypeConfig.getExpireTime() > 0) {
                    configsBean.expireTime = positionAdTypeConfig.getExpireTime();
                }
                if (positionAdTypeConfig.getOverTime() > 0) {
                    configsBean.overTime = positionAdTypeConfig.getOverTime();
                }
                globalConfigBean.configs.add(configsBean);
            }
        }
        List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitsList = resp.getImpressionLimitsList();
        if (impressionLimitsList == null) {
            globalConfigBean.impressionLimits = null;
        } else {
            globalConfigBean.impressionLimits = new ArrayList<>();
            // Each impression limit keeps its position type and its own list of per-platform
            // limits (bidding flag, platform and time), in response order.
            for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimit : impressionLimitsList) {
                GlobalConfigBean.ImpressionLimitConfig impressionLimitConfig = new GlobalConfigBean.ImpressionLimitConfig();
                impressionLimitConfig.adPositionType = impressionLimit.getAdPositionType();
                List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList = impressionLimit.getPlatformLimitsList();
                if (platformLimitsList == null) {
                    impressionLimitConfig.platformLimits = null;
                } else {
                    impressionLimitConfig.platformLimits = new ArrayList<>();
                    for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitsList) {
                        GlobalConfigBean.ImpressionLimitConfigItem platformLimit = new GlobalConfigBean.ImpressionLimitConfigItem();
                        platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
                        platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
                        platformLimit.limitedTime = platformLimitVO.getLimitedTime();
                        impressionLimitConfig.platformLimits.add(platformLimit);
                    }
                }
                globalConfigBean.impressionLimits.add(impressionLimitConfig);
            }
        }
        GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto = resp.getAdReqFreqConfigDto();
        if (adReqFreqConfigDto == null) {
            globalConfigBean.adFrequencyConfig = null;
        } else {
            GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = new GlobalConfigBean.AdFrequencyConfig();
            adFrequencyConfig.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
            // Copied into a new ArrayList, so the bean holds its own mutable list.
            adFrequencyConfig.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
            adFrequencyConfig.freqTime = adReqFreqConfigDto.getFreqTime();
            adFrequencyConfig.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
            adFrequencyConfig.adCodesharePoolLimitEcpm = adReqFreqConfigDto.getShareEcpm();
            adFrequencyConfig.adCodesharePoolStatus = adReqFreqConfigDto.getShareStatus();
            // getMergeStatus feeds enableCSJExtraParams, so the bean's name does not match the
            // wire field.
            adFrequencyConfig.enableCSJExtraParams = adReqFreqConfigDto.getMergeStatus();
            adFrequencyConfig.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
            List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields = adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList();
            if (highPriceUnShowRecycleFields == null) {
                adFrequencyConfig.notyConfigs = null;
            } else {
                adFrequencyConfig.notyConfigs = new ArrayList<>();
                // Each entry pairs an ecpm with a position type and is kept in response order.
                for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : highPriceUnShowRecycleFields) {
                    GlobalConfigBean.NotyLimitConfig notyLimitConfig = new GlobalConfigBean.NotyLimitConfig();
                    notyLimitConfig.ecpm = field.getEcpm();
                    notyLimitConfig.positionType = field.getPositionType();
                    adFrequencyConfig.notyConfigs.add(notyLimitConfig);
                }
            }
            // The four highPrice/bidCache flags go to fields with different names: cache time,
            // background scan, cache notice and bid cache status.
            adFrequencyConfig.minNotyCacheMinute = adReqFreqConfigDto.getHighPriceCacheTime();
            adFrequencyConfig.isEnableBkgNotyScan = adReqFreqConfigDto.getHighPriceBackendNotify();
            adFrequencyConfig.isEnableAdCacheNotice = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
            adFrequencyConfig.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
            // This list is set only when the response has entries. Otherwise the field keeps
            // whatever the bean starts with.
            if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
                adFrequencyConfig.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
            }
            adFrequencyConfig.clientBid = adReqFreqConfigDto.getClientBid();
            List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> platformAdReqRepeatNotShowConfigList = adReqFreqConfigDto.getAdReqRepeatNotShowConfigListList();
            // Unlike the other lists here, an empty repeat-limit list also yields null, so
            // consumers see null for both "absent" and "empty".
            if (platformAdReqRepeatNotShowConfigList == null || platformAdReqRepeatNotShowConfigList.size() == 0) {
                adFrequencyConfig.adRepeatLimits = null;
            } else {
                adFrequencyConfig.adRepeatLimits = new ArrayList<>();
                for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto dto : platformAdReqRepeatNotShowConfigList) {
                    GlobalConfigBean.AdRepeatLimit adRepeatLimit = new GlobalConfigBean.AdRepeatLimit();
                    adRepeatLimit.limitBid = dto.getLimitBid();
                    // The wire field platform is stored as sourceId.
                    adRepeatLimit.sourceId = dto.getPlatform();
                    adRepeatLimit.adPositionTypeList = new ArrayList<>(dto.getAdPositionTypeListList());
                    adFrequencyConfig.adRepeatLimits.add(adRepeatLimit);
                }
            }
            globalConfigBean.adFrequencyConfig = adFrequencyConfig;
        }
        // Base and high pools go through the same converter, and a null list stays null.
        globalConfigBean.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        globalConfigBean.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        globalConfigBean.ip = resp.getIp();
        globalConfigBean.ksMediaId = resp.getKsMediaId();
        GlobalConfigBeanPb.RiskShowVo riskShowEcpm = resp.getRiskShowEcpm();
        if (riskShowEcpm == null) {
            globalConfigBean.riskShowEcpm = null;
        } else {
            globalConfigBean.riskShowEcpm = new GlobalConfigBean.RiskShow();
            globalConfigBean.riskShowEcpm.riskEcpm = riskShowEcpm.getRiskEcpm();
        }
        globalConfigBean.bidCacheLimit = resp.getBidCacheLimit();
        globalConfigBean.adConfigTimeout = resp.getPresetStrategyTimeout();

        // Copied with no check, so the bean gets whatever value the response carries.
        globalConfigBean.waterfallDropNum = resp.getWaterfallDropNum();

        GlobalConfigBeanPb.WaterfallParallel waterfallParallel = resp.getWaterfallParallelNum();
        // Stays null when the response has no parallel settings, leaving channelConcurrentConfig
        // null.
        GlobalConfigBean.WaterfallParallel waterfallParallelObj = null;
        if (waterfallParallel != null) {
            waterfallParallelObj = new GlobalConfigBean.WaterfallParallel();
            waterfallParallelObj.csjConcurrentCount = waterfallParallel.getCsjParallelNum();
            waterfallParallelObj.gdtConcurrentCount = waterfallParallel.getGdtParallelNum();
            waterfallParallelObj.baiduConcurrentCount = waterfallParallel.getBaiduParallelNum();
            waterfallParallelObj.kuaiShouConcurrentCount = waterfallParallel.getKsParallelNum();
            waterfallParallelObj.commonConcurrentCount = waterfallParallel.getElsePlatformParallelNum();
        }
        globalConfigBean.channelConcurrentConfig = waterfallParallelObj;
        // Runs only in debug builds. The task is handed to a background executor, and the
        // conversion returns without waiting for it.
        if (YGSdk.isDebug()) {
            CommonCachedExecutors.runInThread(new MultiTypeTask(globalConfigBean));
        }
        return globalConfigBean;
    }

    /**
     * Maps pool entries one to one in input order. An empty input gives an empty list, and a null
     * input gives null.
     */
    public static List<GlobalConfigBean.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> basePoolConfigListList) {
        if (basePoolConfigListList == null) {
            return null;
        }
        List<GlobalConfigBean.PoolConfig> poolConfigList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : basePoolConfigListList) {
            GlobalConfigBean.PoolConfig item = new GlobalConfigBean.PoolConfig();
            item.adType = poolConfig.getAdType();
            item.poolId = poolConfig.getPoolId();
            item.positionIds = poolConfig.getPositionIdList();
            poolConfigList.add(item);
        }
        return poolConfigList;
    }

    /**
     * Builds a PositionConfigBean from a per-position response. Text fields are set only when
     * TextUtils.isEmpty is false (neither null nor empty), and lists only when they have entries.
     * In both cases the bean keeps its own default otherwise, while flags and numbers are always
     * copied.
     */
    public static PositionConfigBean getPositionConfigBean(AdConfigProto.AdConfigResp resp) {
        if (resp == null) {
            return null;
        }
        PositionConfigBean bean = new PositionConfigBean();
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            List<PositionConfigBean.PositionConfigItem> configItems = new ArrayList<>();
            // Each rule config is converted in order by convertAdRuleConfig, and the bid configs
            // below use the same path.
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getConfigsList()) {
                configItems.add(convertAdRuleConfig(config));
            }
            bean.setAdConfig(configItems);
        }
        bean.setAdPositionType(resp.getAdPositionType());
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            bean.setAdPosName(resp.getAdPosName());
        }
        // The crowd id is stored twice, as the audience id here and as crowdId further down.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setAudienceId(resp.getCrowdId());
        }
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            List<PositionConfigBean.PositionConfigItem> configItems = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getBidConfigsList()) {
                configItems.add(convertAdRuleConfig(config));
            }
            bean.setBidConfigs(configItems);
        }
        // cacheAfterShow feeds cacheEmptyAutoPush and priceRatioStatus feeds
        // cacheNotEmptyAutoBidding, so the names differ from the wire fields.
        bean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        bean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            bean.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setCrowdId(resp.getCrowdId());
        }
        bean.setEnableCache(resp.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The narrowing cast to int keeps only the low 32 bits, so a value above Integer.MAX_VALUE
        // wraps.
        bean.setIntervalTime(((int) resp.getIntervalTime()));
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            // The limit lists are copied into new ArrayLists, so the bean owns mutable lists.
            bean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            bean.setLimitStg(resp.getLimitStg());
        }
        // A moduleId of 0 counts as absent. Any other value is stored as text through
        // String.valueOf.
        if (resp.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            bean.setModuleName(resp.getModuleName());
        }
        bean.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            bean.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            bean.setStgName(resp.getStgName());
        }
        bean.setUsePreStg(resp.getUsePreStg());
        // The VrAdPos fields are stored through setVAdPosId and setVadPosName.
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            bean.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            bean.setVadPosName(resp.getVrAdPosName());
        }
        bean.setAlgStrategy(resp.getAlgStrategy());
        // The predicted ecpm map is copied into a new HashMap, and only when it has entries.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        bean.setPredictId(resp.getPredictId());
        // The target count never drops below 1: a response value of 0 or -2 gives 1, and 3 stays
        // 3.
        bean.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        bean.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        bean.setAutoStrategyType(resp.getStrategyAudienceType());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setIp(resp.getIp());
        bean.setBidStrategyType(resp.getRealTimeBidType());
        return bean;
    }

    /**
     * Converts one rule config. Text fields are set only when non-empty, and adStyle only when
     * non-zero, so those keep the item's defaults otherwise. The remaining fields are always
     * copied.
     */
    public static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        if (config == null) {
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(config.getAdId())) {
            item.setAdId(config.getAdId());
        }
        if (!TextUtils.isEmpty(config.getAdName())) {
            item.setAdName(config.getAdName());
        }
        if (!TextUtils.isEmpty(config.getAdPlatform())) {
            item.setAdPlatform(config.getAdPlatform());
        }
        if (config.getAdStyle() != 0) {
            item.setAdStyle(config.getAdStyle());
        }
        item.setAdType(config.getAdType());
        if (!TextUtils.isEmpty(config.getAdTypeName())) {
            item.setAdTypeName(config.getAdTypeName());
        }
        item.setOpenShare(config.getOpenShare());
        // The wire sort fields swap names: outSort becomes priorityS and inSort becomes weightL.
        item.setPriorityS(config.getOutSort());
        item.setProperty(config.getProperty());
        item.setRevealEcpm(config.getRevealEcpm());
        item.setShakeStatus(config.getShakeStatus());
        // The wire ecpm is stored as thirdEcpm, separate from revealEcpm above.
        item.setThirdEcpm(config.getEcpm());
        item.setUseIcon(config.getUseIcon());
        item.setWeightL(config.getInSort());
        return item;
    }

}
