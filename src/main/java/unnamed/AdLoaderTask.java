/*
 * Deferred action on a bidding stratify group for one loader, chosen by kind: kind 0 logs that the
 * loader filled and notifies the group's listener, any other kind puts the group in timeout-fill
 * mode and forces a compare for the loader that won S2S bidding.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AbstractAdLoaderStratifyGroup;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.base.utils.log.LogUtils;

public final class AdLoaderTask implements Runnable {
    public final BiddingStratifyGroup group;
    public final AdLoader loader;
    public final int kind;


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 reads only the log tags, write flag and listener, all held on the
                // abstract group type.
                AbstractAdLoaderStratifyGroup stratifyGroup = this.group;
                AdLoader adLoader = this.loader;
                LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + "回调有填充[" + adLoader.getPositionId() + "]，触发监听", stratifyGroup.isWriteLog);
                IAdListener listener = stratifyGroup.listener;
                // The listener may be unset; then only the log line is written.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                return;
            }
            default: {
                BiddingStratifyGroup biddingStratifyGroup = this.group;
                AdLoader adLoader = this.loader;
                // Set before the forced compare, so the group is already in timeout-fill mode when
                // that call runs.
                biddingStratifyGroup.isTimeoutFillMode = true;
                LogUtils.logi(biddingStratifyGroup.AD_LOG_TAG, biddingStratifyGroup.AD_STRATIFY_TAG + "S2S竞胜广告位，获取广告源加载失败，失败原因：超时", biddingStratifyGroup.isWriteLog);
                biddingStratifyGroup.forceCompareAfterS2sSuccess(adLoader);
                return;
            }
        }
    }
    public AdLoaderTask(BiddingStratifyGroup group, AdLoader loader, int kind) {
        this.kind = kind;
        this.group = group;
        this.loader = loader;
    }
}
