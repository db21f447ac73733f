/*
 * Builds a new AdSource for a source type by looking up its registered AdSourceInfo in
 * SourceManager and calling the no-argument constructor of its adSourceClass. A successful build
 * is logged with the source's type.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.base.common.ad.AdSourceInfo;
import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.StringBuilderFactory;

public class AdSourceFactory {

    // 通过已注册的广告源信息反射创建 AdSource
    public static AdSource createAdSource(String sourceType) {
        // Each failure ends with null returned and no exception passed on: an unregistered type, a
        // missing class, or a failed instantiation.
        AdSourceInfo info = SourceManager.getRegisteredSourceInfo(sourceType);
        AdSource source = null;
        if (info != null) {
            if (info.adSourceClass != null) {
                try {
                    source = (AdSource) info.adSourceClass.newInstance();
                } catch (Exception e) {
                    // ignored
                }
            }
            if (source != null) {
                LogUtils.logi("ygsdk_AD_SOURCE", StringBuilderFactory.newStringBuilder("构建 AdSource[").append(source.getSourceType()).append("] 成功 : ").append(source).toString());
            }
        }
        return source;
    }
}
