/*
 * Run for a CacheStratifyGroup with a mode fixed at construction. Both report modes first upload
 * the ad-unit request event for the group's session when a target worker is set, then call the
 * listener if there is one. They differ only in the log line and in onAdLoaded versus onAdFailed
 * with a fixed message. The start mode looks only at firstAdLoader, and it dispatches through the
 * group only when mHasLoadResult is already set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.CacheStratifyGroup;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * Mode 0 reports the cached fill, mode 1 reports no fill, and mode 2 starts the group: a cached
 * loader that already has its result hands it on, one still loading reports later itself.
 */
public final class CacheStratifyTask implements Runnable {
    public final CacheStratifyGroup group;
    public final int mode;

    public CacheStratifyTask(CacheStratifyGroup group, int mode) {
        this.group = group;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                LogUtils.logi(group.AD_LOG_TAG, group.AD_STRATIFY_TAG + "回调有填充，触发监听", group.isWriteLog);
                if (group.targetWorker != null) {
                    group.targetWorker.uploadAdUnitRequestEvent(group.sessionId);
                }
                if (group.listener != null) {
                    group.listener.onAdLoaded();
                }
                return;
            case 1:
                LogUtils.logi(group.AD_LOG_TAG, group.AD_STRATIFY_TAG + "回调无填充，触发监听", group.isWriteLog);
                if (group.targetWorker != null) {
                    group.targetWorker.uploadAdUnitRequestEvent(group.sessionId);
                }
                if (group.listener != null) {
                    group.listener.onAdFailed("缓存广告加载失败");
                }
                return;
            // Any mode other than 0 or 1 lands here, not only 2.
            default:
                AdLoader loader = group.firstAdLoader;
                if (loader != null && loader.mHasLoadResult) {
                    group.dispatchLoadResult(loader);
                }
        }
    }
}
