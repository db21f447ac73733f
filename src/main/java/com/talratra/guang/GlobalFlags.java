package com.talratra.guang;

/**
 * 全局开关
 */
public class GlobalFlags {

    /**
     * 首次启动的开屏是否可以使用预置策略
     */
    public static boolean firstLaunchSplashEnabled = true;
}
