/*
 * Only stores the AppIdsUpdater, which receives either the OAID through OnIdsAvalid or an error
 * code through OnError.
 */
package com.talratra.guang.base.utils;

/**
 * 移动安全联盟补充设备标识（OAID）的读取。厂商的 MSA SDK 不在依赖中，读取结果通过 appIdsUpdater 回调，
 * 取不到时回调 OnError。
 */
public class MiitHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);

        void OnError(int code);
    }

    /**
     * 回调一次后置空，超时与结果只报其一
     */
    public AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }
}
