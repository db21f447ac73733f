/*
 * Keeps a process-wide set of the compliance checks the integrating app has called. When a screen
 * opens in a debug build after SDK init, it warns if the app-unusable check is still missing.
 */
package com.talratra.guang.standard;

import android.app.Activity;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 应用市场合规检查：记录接入方是否调用了要求调用的方法（0 为停运/注销检测），调试时提示遗漏
 */
public class CheckMarketStandardUtil {

    public static final int STANDARD_APP_UNUSABLE = 0;

    /**
     * Copy-on-write lets markUsed and isUsed run from any thread without locks. Marking the same
     * check twice keeps a single entry.
     */
    public static final Set<Integer> usedStandards = new CopyOnWriteArraySet<>();

    public static void markUsed(int standard) {
        usedStandards.add(standard);
    }

    public static boolean isUsed(int standard) {
        return usedStandards.contains(standard);
    }

    /**
     * 进入页面时检查：初始化后仍未做停运/注销检测时，调试包记一条错误日志
     */
    public static void autoCheck(Activity activity) {
        // Release builds never warn, and neither do screens opened before SDK init. Nothing here
        // removes a mark, so once marked the warning stays silent for the rest of the process.
        if (YGSdk.isDebug() && YGSdk.hasSdkInit() && !isUsed(STANDARD_APP_UNUSABLE)) {
            LogUtils.logw("YG_MTS", "【合规】" + activity.getLocalClassName() + " 打开时还未调用 YGSdk.checkAppUnusable()");
        }
    }
}
