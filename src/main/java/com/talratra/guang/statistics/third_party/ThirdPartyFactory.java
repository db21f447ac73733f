/*
 * Lazily creates the single IThirdPartyStatistics uploader that the reporting code uses. It uses
 * the class supplied by the scene-ad provider module, built through its no-argument constructor,
 * when the scene-ad params are set and a class is given. Otherwise, or when construction throws,
 * it falls back to DefaultThirdPartyStatistics.
 */
package com.talratra.guang.statistics.third_party;

import com.talratra.guang.base.common.statistics.IThirdPartyStatistics;
import com.talratra.guang.base.services.IModuleSceneAdProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.statistics.DefaultThirdPartyStatistics;

/**
 * 第三方平台工厂创建类
 */
public class ThirdPartyFactory {

    /**
     * volatile supports the double-checked locking in getStatistics.
     */
    public static volatile IThirdPartyStatistics statistics;

    public static IThirdPartyStatistics getStatistics() {
        if (statistics == null) {
            synchronized (IThirdPartyStatistics.class) {
                if (statistics == null) {
                    IModuleSceneAdProvider sceneAdProvider = ModuleProvider.getProvider(IModuleSceneAdProvider.class);
                    // The default is chosen when the scene-ad params are empty or no class is
                    // supplied.
                    if (sceneAdProvider.isSceneAdParamEmpty() || sceneAdProvider.getThirdPartyStatisticsClass() == null) {
                        statistics = new DefaultThirdPartyStatistics();
                    } else {
                        Class<? extends IThirdPartyStatistics> statisticsClazz = sceneAdProvider.getThirdPartyStatisticsClass();
                        try {
                            // 反射调用第三方埋点接入类的无参构造函数创建实例
                            statistics = statisticsClazz.newInstance();
                        } catch (Exception ignore) {
                            // ignore
                        }
                        // A failed newInstance leaves the field null, and the null check here
                        // sends that case to the default.
                        if (statistics == null) {
                            // 无法创建接入类实例，设置默认接入类
                            statistics = new DefaultThirdPartyStatistics();
                        }
                    }
                }
            }
        }
        return statistics;
    }

}
