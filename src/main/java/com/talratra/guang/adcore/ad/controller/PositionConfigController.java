/*
 * Fetches ad position configurations through AdConfigController and finishes them before handing
 * them to listeners. Preload lists, high-eCPM pools and position lists each wrap the caller's
 * callback in a response listener and an error listener. A position config request first checks
 * for a matching preset local strategy and otherwise goes to fetchPbRuleList. The result comes
 * back through ResponseDispatcher and RequestErrorHandler, which are built around this controller.
 * handleConfigResult validates a config, fills in a missing IP, and copies the bean's common
 * fields onto every ad and bid item before reporting success.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.controller.local.LocalStrategyProviderImpl;
import com.talratra.guang.adcore.ad.controller.local.PresetStrategyResult;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.listener.IPositionConfigListener;
import com.talratra.guang.adcore.ad.loader.LaunchStrategyProvider;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.config.PositionConfigPair;
import com.talratra.guang.adcore.ad.loader.user.UserManagement;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigErrorListener;
import unnamed.ConfigResponseListener;
import unnamed.RequestErrorHandler;
import unnamed.ResponseDispatcher;

public class PositionConfigController {

    public final AdConfigController configLoader;
    public static volatile PositionConfigController instance;

    /**
     * The config loader is built from the application context, so the singleton does not hold on
     * to the caller's context.
     */
    public PositionConfigController(Context context) {
        Context appContext = context.getApplicationContext();
        configLoader = new AdConfigController(appContext);
        LaunchStrategyProvider launchStrategyProvider = new LaunchStrategyProvider();
    }

    public static PositionConfigController getInstance(Context context){
        if (null == instance){
            synchronized (PositionConfigController.class){
                if (null == instance){
                    instance = new PositionConfigController(context);
                }
            }
        }
        return instance;
    }

    /** 把配置的公共字段写入每个广告项。 */
    public final void applyBeanToItems(String preStgId, String position,
            PositionConfigBean bean,
            ArrayList<PositionConfigBean.PositionConfigItem> list) {
        if (list == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : list) {
            item.setVAdPosId(bean.getVAdPosId());
            item.setVadPosName(bean.getVadPosName());
            item.setAdProductID(preStgId);
            item.setAdPositionID(position);
            item.setStgId(bean.getStgId());
            item.setStgName(bean.getStgName());
            item.setCrowdId(bean.getCrowdId());
            item.setModuleId(bean.getModuleId());
            item.setModuleName(bean.getModuleName());
            item.setCpAdPosId(bean.getCpAdPosId());
            item.setAdPosName(bean.getAdPosName());
            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            item.setMaxShowCount(bean.getShowLimit());
            item.setEcpmLimit(bean.getEcpmLimit());
            item.setMuted(bean.getMuted());
            item.setIp(bean.getIp());
            item.setAutoStrategyId(bean.getAutoStrategyId());
            item.setAutoStrategyType(bean.getAutoStrategyType());
            item.setBidStrategyType(bean.getBidStrategyType());
            item.setUsePresetCache(bean.isUsePresetCache());
            item.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
    }

    /**
     * For pool-style beans, the ad pool id serves as both cpAdPosId and vAdPosId, and the pool
     * name becomes the position name. Items get a null product id and the pool id as their
     * position id.
     */
    public final void normalizeBeans(List<? extends PositionConfigBean> beans) {
        if (null == beans) {
            return;
        }
        for (PositionConfigBean bean : beans) {
            String posId = bean.getAdPoolId();
            bean.setCpAdPosId(posId);
            bean.setVAdPosId(posId);
            bean.setAdPosName(bean.getAdPoolName());

            applyBeanToItems(null, posId, bean, bean.getAdConfig());
            applyBeanToItems(null, posId, bean, bean.getBidConfigs());
        }
    }

    /**
     * The same callback is wrapped for both the response path and the error path, each with its
     * own numeric argument.
     */
    public void fetchPreLoadConfig(ICommonRequestListener<PreLoadBean> callback){
        ConfigResponseListener configCallback = new ConfigResponseListener(callback, 1);
        ConfigErrorListener errorCallback = new ConfigErrorListener(callback, 2);
        configLoader.fetchPreLoadList(configCallback, errorCallback);
    }

    // 获取高eCPM的广告
    public void fetchHighEcpmConfig(ICommonRequestListener<HighEcpmPositionConfigBean> callback) {
        ResponseDispatcher configCallback = new ResponseDispatcher(this, callback);
        ConfigErrorListener errorCallback = new ConfigErrorListener(callback, 0);
        configLoader.fetchRatePoolConfig(configCallback, errorCallback);
    }

    public void fetchAdConfigList(ICommonRequestListener<List<PositionConfigPair>> callback){
        ConfigResponseListener configCallback = new ConfigResponseListener(callback, 0);
        ConfigErrorListener errorCallback = new ConfigErrorListener(callback, 1);
        configLoader.fetchPosList(configCallback, errorCallback);
    }

    //获取广告配置
    public void fetchPositionConfig(AdRequestParams requestParams) {
        ResponseDispatcher config = new ResponseDispatcher(this, requestParams);
        RequestErrorHandler error = new RequestErrorHandler(this, requestParams);
        LogUtils.logd("ygsdk_AD_LOAD","检查加载时是否使用预置策略");
        PresetStrategyResult presetStrategyResult = LocalStrategyProviderImpl.getInstance()
                .getPresetOnLoad(requestParams.position, requestParams.bidSupport);


        if (presetStrategyResult.matched){
            PositionConfigBean localConfig = presetStrategyResult.getConfig();
            if (null != localConfig){
                LogUtils.logd("ygsdk_AD_LOAD","物理位："+requestParams.position+" 首次开屏,优先使用预置策略");
                localConfig.setUseLocalStgReason("业务指定用预置策略");
                localConfig.setUsePresetCache(true);
                config.onResponse(localConfig);
                return;
            }

        }

        configLoader.fetchPbRuleList(requestParams, config, error);
    }

    /**
     * 处理广告配置结果
     * @param requestParams 请求
     * @param listener 广告配置结果监听
     * @param positionConfig 配置
     */
    public final void handleConfigResult(AdRequestParams requestParams, IPositionConfigListener listener,
        PositionConfigBean positionConfig) {
        // The prediction upload happens before the listener check, so it still runs when no
        // listener is given.
        if(positionConfig.isAlgStrategy()){
            //算法策略时上报预估数据
            UserManagement.getInstance().uploadPredict();
        }
        if (null == listener) {
            return;
        }
        // An empty config is reported as failure code -1 and its items are left as they are.
        if (positionConfig.isEmpty()) {
            listener.onGetConfigFail(-1, "没有广告规则配置");
            return;
        }
        // A config without its own IP takes the globally known IP before the items copy it.
        if (TextUtils.isEmpty(positionConfig.getIp())){
            positionConfig.setIp(AdConfigCenter.getInstance().getIp());
        }

        applyBeanToItems(requestParams.preStgId, requestParams.position, positionConfig,
                positionConfig.getAdConfig());
        applyBeanToItems(requestParams.preStgId, requestParams.position, positionConfig,
                positionConfig.getBidConfigs());
        listener.onGetConfigSuccess(positionConfig);
    }
}
