/*
 * androidx.startup runs this once. Besides the source name and classes, it also records
 * versionCode and versionName from BuildConfig2 in the registered AdSourceInfo. The "GDT" name is
 * the same string that GdtNativeAd reports as its source type.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.base.common.ad.AdSourceInfo;

import java.util.Collections;
import java.util.List;

/**
 * Run by androidx.startup. It registers the GDT source's name, classes and version with
 * SourceManager.
 */
public class GdtInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceInfo componentSourceInfo = new AdSourceInfo();
        componentSourceInfo.adSourceName = "GDT";
        componentSourceInfo.adSourceClass = GdtAdSource.class;
        componentSourceInfo.adLoaderGeneratorClass = GdtLoaderGenerator.class;
        componentSourceInfo.versionCode = BuildConfig2.VERSION_CODE;
        componentSourceInfo.versionName = BuildConfig2.VERSION_NAME;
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
