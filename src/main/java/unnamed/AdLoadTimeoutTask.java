/*
 * A Runnable that acts on an AdLoader according to type. Type 0 handles a fill timeout with
 * reporting and logging, type 1 handles a plain source timeout, and any other value starts the
 * load. Both timeout paths move the loader on with loadNext, record a fail statistic as
 * code-reason, and then set isTimeOut.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.AdFailureReporter;

public final class AdLoadTimeoutTask implements Runnable {
    public final int type;
    public final AdLoader adLoader;

    public AdLoadTimeoutTask(AdLoader adLoader, int type) {
        this.type = type;
        this.adLoader = adLoader;
    }

    @Override public final void run() {
        // Type 1 skips AdFailureReporter and the log, and always uses code 500.
        switch (type) {
            default:
                adLoader.load();
                break;
            case 1:
                adLoader.loadNext();
                adLoader.loadFailStat("500-广告源加载超时");
                adLoader.isTimeOut = true;
                break;
            case 0:
                AdLoader loader = adLoader;
                // S2S 竞价模式下为获取价格超时，错误码 511；否则为广告源加载超时，错误码 500
                boolean isS2sNotReturnPriceTimeout =
                        loader.isBiddingMode() && loader.isBiddingModeS2s();
                // 超时错误码
                int timeoutErrorCode;
                // 超时错误码原因
                String timeoutErrorReason;
                // Example: a loader in bidding mode with S2S bidding reports 511 and records
                // 511-S2S获取价格超时, while every other loader records 500-广告源加载超时.
                if (isS2sNotReturnPriceTimeout) {
                    timeoutErrorCode = 511;
                    timeoutErrorReason = "S2S获取价格超时";
                } else {
                    timeoutErrorCode = 500;
                    timeoutErrorReason = "广告源加载超时";
                }
                AdFailureReporter.report(loader.sceneAdId,
                        loader.positionId,
                        loader.adSource.getSourceType(),
                        timeoutErrorCode,
                        timeoutErrorReason);
                loader.loadNext();
                loader.loadFailStat(
                        timeoutErrorCode + "-" +
                                timeoutErrorReason);
                loader.isTimeOut = true;
                LogUtils.logd(loader.AD_LOG_TAG,
                        "代码位[" + loader.positionId + "],下标[" + loader.ecpmIndex +
                                "], 填充超时");
                break;
        }
    }
}
