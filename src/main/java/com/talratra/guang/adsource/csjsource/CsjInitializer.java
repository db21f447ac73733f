/*
 * androidx.startup runs this once, which registers the CSJ source with SourceManager before any ad
 * loading happens. The "CSJ" name is the same string that CsjNativeAdWrapper reports as its source
 * type.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.base.common.ad.AdSourceInfo;

import java.util.Collections;
import java.util.List;

/**
 * Run by androidx.startup. It registers the CSJ source's name, source class and loader generator
 * with SourceManager.
 */
public class CsjInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceInfo componentSourceInfo = new AdSourceInfo();
        componentSourceInfo.adSourceName = "CSJ";
        componentSourceInfo.adSourceClass = CsjAdSource.class;
        componentSourceInfo.adLoaderGeneratorClass = CsjAdLoaderGenerator.class;
        SourceManager.registerComponentSourceInfo(componentSourceInfo);
        // The returned value is only the startup result; nothing in this code reads it.
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Having no dependencies means androidx.startup puts no ordering constraint between this
        // initializer and the others.
        return Collections.emptyList();
    }
}
