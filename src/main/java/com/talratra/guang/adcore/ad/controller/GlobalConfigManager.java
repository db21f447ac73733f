/*
 * Lazily created singleton that sends global config requests through a GlobalConfigNetController
 * built on the application context. refreshGlobalConfig sets the static configRequested flag and
 * uses the protobuf endpoint, while fetchGlobalConfig uses the combined JSON endpoint. Both wrap
 * the caller's listener in success and error adapters, passing different integer arguments.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.base.net.ICommonRequestListener;

import unnamed.ConfigErrorListener;
import unnamed.ConfigResponseListener;

/**
 * 全局配置管理类
 */
public class GlobalConfigManager {

    public static boolean isConfigRequested(){
        return configRequested;
    }

    public void refreshGlobalConfig(ICommonRequestListener<GlobalConfigBean> listener){
        // The flag is set before the request is sent, so isConfigRequested reports true while the
        // request is pending and after a failure.
        configRequested = true;
        netController.fetchGlobalConfigProto(
                new ConfigResponseListener(listener, 3),
                new ConfigErrorListener(listener, 4)
        );
    }

    public static volatile GlobalConfigManager instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads from each creating one. Only the first call's context is used.
     */
    public static GlobalConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalConfigManager.class) {
                if (instance == null) {
                    instance = new GlobalConfigManager(context);
                }
            }
        }
        return instance;
    }

    public GlobalConfigManager(Context context){

        // Only the application context is kept, so the singleton holds no reference to the
        // Activity or other context passed in.
        Context appContext = context.getApplicationContext();
        netController = new GlobalConfigNetController(appContext);
    }

    public void fetchGlobalConfig(ICommonRequestListener<GlobalConfigBean> responseListener) {
        netController.fetchCombinedGlobalConfig(
                new ConfigResponseListener( responseListener, 2 ),
                new ConfigErrorListener(responseListener, 3)
        );
    }

    public final GlobalConfigNetController netController;


    public static boolean configRequested;

}
