/*
 * Shares two values across attribution code through volatile static fields, so a write on one
 * thread is seen by readers on other threads. The setters and the getter only store and return the
 * values.
 */
package com.talratra.guang.deviceActivate.utils;

/**
 * 归因过程中的内存缓存：已安装风控包名的检查结果与同盾黑盒的等待时长
 */
public class AttributionCacheUtils {

    /** 已安装的风控包名（JSON），检查失败时为 "{}" */
    public static volatile String pkgStr;

    /** 归因请求等待同盾黑盒的最长时间（毫秒），由预判接口下发 */
    public static volatile long tongDunBlackBoxTimeout;

    public static void setPkgStr(String pkg) {
        pkgStr = pkg;
    }

    public static void setTongDunBlackBoxTimeout(long timeout) {
        tongDunBlackBoxTimeout = timeout;
    }

    public static long getTongDunBlackBoxTimeout() {
        return tongDunBlackBoxTimeout;
    }
}
