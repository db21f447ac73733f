/*
 * Shared Runnables, one for each action code from 0 to 6, covering start-up and background jobs:
 * loading an interstitial ad, showing a long toast, logging compliance and ad preload reminders,
 * doing nothing, exiting the process, or cleaning material data. Callers use the static instances,
 * and run() picks the job from the action code.
 */
package unnamed;

import com.garsafen.base.utils.ToastUtils;
import com.garsafen.chat.sdk.AdInterstitialManager;
import com.talratra.guang.AdShowPolicy;
import com.talratra.guang.MaterialCallback;
import com.talratra.guang.adcore.ad.loader.AdPreLoader;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.standard.CheckMarketStandardUtil;

public final class StartupTask implements Runnable {
    public static final StartupTask ACTION_AD_INTERSTITIAL = new StartupTask(0);
    public static final StartupTask ACTION_FREE_LIMIT = new StartupTask(1);
    public static final StartupTask ACTION_STANDARD_CHECK = new StartupTask(2);
    public static final StartupTask ACTION_AD_PRELOAD_CHECK = new StartupTask(3);
    public static final StartupTask ACTION_NOOP = new StartupTask(4);
    public static final StartupTask ACTION_EXIT = new StartupTask(5);
    public static final StartupTask ACTION_CLEAN_WIND_DATA = new StartupTask(6);
    /**
     * The code is fixed at construction; values above 5 fall to the default branch, so 6 does the
     * data cleanup.
     */
    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AdInterstitialManager.INSTANCE.loadAd();
                break;
            case 1:
                ToastUtils.INSTANCE.showLong("\u60a8\u7684\u514d\u8d39\u6b21\u6570\u5df2\u7528\u5b8c\uff0c\u5f00\u901a\u4f1a\u5458\u53ef\u83b7\u5f97\u65e0\u9650\u6b21\u6b21\u6570\u54e6");
                break;
            case 2:
                // Only logs an error when the check has not been used; nothing is blocked here.
                if (!CheckMarketStandardUtil.isUsed(0)) {
                    LogUtils.loge("YG_MTS",
                            "【合规】未调用停运/注销检测方法，请在初始化sdk后，根据YGSdk.checkAppUnusable()返回应用状态判断是否拦截，不让用户进入app");
                }
                break;
            case 3:
                if (!AdPreLoader.getInstance().isPreLoadStarted()) {
                    LogUtils.loge("YG_MTS",
                            "【广告】未调用启动预加载YGSdk.preLoadAd()，请确认是否需要广告功能，要的话在开屏之后调用SceneAdSdk.preLoadAd()；");
                }
                break;
            case 4:
                break;
            // System.exit(0) ends the whole process, so nothing after it runs.
            case 5: System.exit(0);
                break;
            default:
                // The clean time is recorded first, then old data is deleted, its count logged,
                // and the data reloaded.
                AdShowPolicy.lastCleanTime = TimeCompat.currentTimeMillis();
                LogUtils.logd("ygsdk_WIND_CONTROL", "风控-素材数据，成功删除旧数据:" + MaterialCallback.getInstance().deleteOldData() + "条");
                MaterialCallback.getInstance().reloadData();
                break;
        }
    }

    public StartupTask(int action) {
        this.action = action;
    }
}
