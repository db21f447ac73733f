/*
 * Registers this ad source with SourceManager when AndroidX App Startup runs the initializer,
 * supplying the name "KuaiShou", its source class, its loader-generator class and its version. It
 * declares no dependencies, so no other initializer has to run first, and create always returns
 * true.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.base.common.ad.AdSourceInfo;

import java.util.Collections;
import java.util.List;

public class KuaiShouInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceInfo componentSourceInfo = new AdSourceInfo();
        componentSourceInfo.adSourceName = "KuaiShou";
        componentSourceInfo.adSourceClass = KuaiShouAdSource.class;
        componentSourceInfo.adLoaderGeneratorClass = KuaiShouLoaderGenerator.class;
        componentSourceInfo.versionCode = 30200;
        componentSourceInfo.versionName = "3.2.0.0";
        SourceManager.registerComponentSourceInfo(componentSourceInfo);
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
