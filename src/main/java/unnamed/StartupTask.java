package unnamed;

import com.garsafen.base.utils.ToastUtils;
import com.garsafen.chat.sdk.AdInterstitialManager;
import com.talratra.guang.AdShowPolicy;
import com.talratra.guang.MaterialCallback;
import com.talratra.guang.adcore.ad.loader.AdPreLoader;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.standard.CheckMarketStandardUtil;

/**
 * Each constant is one shared instance. Running it performs only its own action.
 */
public final class StartupTask implements Runnable {
    public static final StartupTask ACTION_AD_INTERSTITIAL = new StartupTask(0);
    public static final StartupTask ACTION_FREE_LIMIT = new StartupTask(1);
    public static final StartupTask ACTION_NOOP = new StartupTask(4);
    public static final StartupTask ACTION_EXIT = new StartupTask(5);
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
            case 4:
                break;
            // This ends the process with status 0, so nothing queued after it runs.
            case 5: System.exit(0);
                break;
            default:
                break;
        }
    }

    public StartupTask(int action) {
        this.action = action;
    }
}
