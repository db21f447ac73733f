package unnamed;

import com.talratra.guang.AdShowPolicy;
import com.talratra.guang.MaterialCallback;
import com.talratra.guang.adcore.ad.loader.AdPreLoader;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.standard.CheckMarketStandardUtil;

/**
 * The SDK side of StartupTask: each constant is one shared instance. Running it performs only its
 * own action.
 */
public final class SdkStartupTask implements Runnable {
    public static final SdkStartupTask ACTION_STANDARD_CHECK = new SdkStartupTask(2);
    public static final SdkStartupTask ACTION_AD_PRELOAD_CHECK = new SdkStartupTask(3);
    public static final SdkStartupTask ACTION_CLEAN_WIND_DATA = new SdkStartupTask(6);
    public final int action;

    @Override
    public final void run() {
        switch (action) {
            // Cases 2 and 3 only log a warning when a check fails. They never block startup.
            case 2:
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
            // Action 6 and any unknown value land here. The clean time is stamped first, and old
            // data is deleted before the reload, so the reload sees only what remains.
            default:
                AdShowPolicy.lastCleanTime = TimeCompat.currentTimeMillis();
                LogUtils.logd("ygsdk_WIND_CONTROL", "风控-素材数据，成功删除旧数据:" + MaterialCallback.getInstance().deleteOldData() + "条");
                MaterialCallback.getInstance().reloadData();
                break;
        }
    }

    public SdkStartupTask(int action) {
        this.action = action;
    }
}
