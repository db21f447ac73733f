/*
 * Maps an ad code id to a position type and decides whether a locally preset strategy applies to
 * it. The type comes from the online rule cache when one exists, else from the first local item
 * listing the id. It is then matched against items in the shared volatile localConfigState, which
 * loadLocalConfig swaps for an empty state before scheduling a background task. getPresetOnLoad
 * also needs type 5, the global first-launch flag and a stored flag that is still unset; onAdShown
 * with type 5 sets that flag, which turns later on-load matches off.
 */
package com.talratra.guang.adcore.ad.controller.local;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.GlobalFlags;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.privacyAgreement.PrivacyUtils;

import java.util.List;

import unnamed.LocalConfigLoadTask;

/**
 * 本地广告策略操作类
 */
public class LocalStrategyProviderImpl implements LocalStrategyProvider {

    public static LocalStrategyProvider instance;

    /**
     * Volatile so a state replaced on one thread is seen by readers on others; every lookup checks
     * null and hasConfigs before reading the list.
     */
    public volatile LocalConfigListState localConfigState;

    public final PresetStrategyFile presetFileHelper = new PresetStrategyFile();

    /**
     * Creates the provider on the first call and returns that same object afterwards.
     */
    public static LocalStrategyProvider getInstance() {
        if (instance == null) {
            instance = new LocalStrategyProviderImpl();
        }
        return instance;
    }

    /**
     * 获取广告codeId配置的广告位类型。否则为0
     *
     * @param codeId 代码位ID
     * @return 代码位类型 。否则为0，表示失败
     */
    public final int getPositionTypeByAdId(String codeId) {
        // postionType获取方式：优先从线上广告策略中获取；其次从本地策略文件中获取
        PositionConfigBean onlineConfig = AdConfigCache.getAdRule(codeId);
        if (onlineConfig != null) {
            return onlineConfig.getAdPositionType();
        } else if (localConfigState != null && localConfigState.hasConfigs) {
            // The first item whose id list contains codeId wins; e.g. items [type 2: b] then [type
            // 5: a] give 5 for a, and an id found in neither source gives 0.
            for (LocalConfigListState.Item localConfig : localConfigState.localConfigs) {
                List<String> adIdList = localConfig.adIdList;
                if (adIdList != null) {
                    for (String id : adIdList) {
                        if (id.equals(codeId)) {
                            return localConfig.adPositionType;
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * 该广告位是否配置了本地策略
     *
     * @param positionType 广告位类型
     */
    public final boolean isPositionPresetEnabled(int positionType) {
        return localConfigState != null && localConfigState.hasConfigs && isPositionConfigured(positionType);
    }

    /**
     * 根据广告位类型获取广告配置，没有时返回空配置
     *
     * @param positionType 广告位类型
     */
    public final LocalConfigListState.Item findItemByPositionType(int positionType) {
        LocalConfigListState.Item result = null;
        if (localConfigState != null && localConfigState.hasConfigs) {
            for (LocalConfigListState.Item itemState : localConfigState.localConfigs) {
                if (positionType == itemState.adPositionType) {
                    result = itemState;
                    break;
                }
            }
        }
        // Never null: with no match, a fresh Item comes back with a null config and type 0, so
        // callers check isPositionConfigured first.
        return (result != null ? result : new LocalConfigListState.Item());
    }

    /**
     * 是否配置了指定广告位
     *
     * @param positionType 广告位
     */
    public final boolean isPositionConfigured(int positionType) {
        // On an app-market nature channel the local table is ignored whatever it holds, and this
        // also makes isPositionPresetEnabled false.
        if (PrivacyUtils.isAppMarketChannel()
                && DeviceActivateManagement.getInstance().isNatureChannel()) {
            return false;
        }

        boolean hasConfig = false;
        if (localConfigState != null && localConfigState.hasConfigs) {
            for (LocalConfigListState.Item itemState : localConfigState.localConfigs) {
                if (positionType == itemState.adPositionType) {
                    hasConfig = true;
                    break;
                }
            }
        }
        return hasConfig;
    }

    /**
     * 加载本地缓存并解析
     *
     * @param context APP context.
     */
    @Override
    public void loadLocalConfig(Context context) {
        final long start = System.currentTimeMillis();
        // Replaced before scheduling, so lookups made in the meantime see hasConfigs false and
        // return unmatched or 0 instead of reading an older table.
        localConfigState = new LocalConfigListState();

        ThreadUtils.runInGlobalWorkThread(new LocalConfigLoadTask(this, context, start));
    }

    /**
     * @param codeId       广告ID
     * @param positionType 广告位
     * @return 广告策略配置
     */
    @Override
    @NonNull
    public PresetStrategyResult getPresetByPosition(String codeId, int positionType) {
        // 0 means the caller does not know the type, so it is resolved from the code id; if that
        // also gives 0, only an item of type 0 can match.
        if (positionType == 0) {
            positionType = getPositionTypeByAdId(codeId);
        }

        // Checking first ensures that the lookup below returns a stored item, not the empty
        // fallback.
        if (isPositionConfigured(positionType)) {
            return findItemByPositionType(positionType).toItemState(true);
        }
        PresetStrategyResult itemState = new PresetStrategyResult();
        itemState.matched = false;
        return itemState;
    }

    /**
     * 判断是否需要采用本地缓存策略
     *
     * @param codeId      广告位code id
     * @param onLoadStart 是否开启了加载时使用预置策略的功能
     */
    @NonNull
    @Override
    public PresetStrategyResult getPresetOnLoad(String codeId, boolean onLoadStart) {
        PresetStrategyResult itemState = new PresetStrategyResult();
        itemState.matched = false;

        if (!onLoadStart) {
            LogUtils.logd("ygsdk",
                    "广告位[" + codeId + "]没有开加载时使用预置策略的功能");
            return itemState;
        }

        int positionType = getPositionTypeByAdId(codeId);
        // region 当前广告的加载时机在开屏内、没有在开屏启动时展示过、开启了预置策略、配置了开屏广告的预置策略，表示选中了本地策略
        boolean isDuringSplash = (positionType == 5);
        // onAdShown sets this flag for type 5, and after that every call here returns unmatched.
        boolean hasShowSplash = MMKVUtils.mmkvWithID("scenesdkother")
                .getBoolean("key_has_first_splash_show", false);
        boolean enabledPreset = com.talratra.guang.GlobalFlags.firstLaunchSplashEnabled && !hasShowSplash;
        boolean configPosition = isPositionPresetEnabled(positionType);
        // All three must hold; e.g. type 5 with the global flag on but the stored flag already
        // true gives unmatched.
        boolean matched = isDuringSplash && enabledPreset && configPosition;
        //endregion

        return matched ? findItemByPositionType(positionType).toItemState(true) : itemState;
    }

    @Override
    public boolean isPresetEnabled(String codeId) {
        int positionType = getPositionTypeByAdId(codeId);
        return isPositionPresetEnabled(positionType);
    }

    @Override
    public void onAdShown(String codeId, int adPositionType) {
        // 开屏广告展示后记录
        if (adPositionType == 5) {
            MMKVUtils.mmkvWithID("scenesdkother")
                    .putBoolean("key_has_first_splash_show", true);
        }
    }

}
