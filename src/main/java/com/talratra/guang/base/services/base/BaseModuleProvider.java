/*
 * Base for providers, which ModuleProvider hands the Application to once, right after creating
 * them.
 */
package com.talratra.guang.base.services.base;

import android.app.Application;

/**
 * provider 实现的基类，持有初始化时传入的 Application
 */
public abstract class BaseModuleProvider {

    public Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }
}
