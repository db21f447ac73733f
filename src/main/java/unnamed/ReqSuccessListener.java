/*
 * Logs the success of a bid-result report sent for a CSJ loader. Mode 0 logs the win report under
 * the loader's AD_LOG_TAG, while mode 1 and any other mode log the loss report under that tag plus
 * _CSJ.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.CsjBaseLoader;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 描述  : 竞价结果回传请求的响应监听
 */
public final class ReqSuccessListener implements Response.Listener {
    public final int mode;
    public final CsjBaseLoader csjSource;

    public ReqSuccessListener(CsjBaseLoader csjSource, int mode) {
        this.mode = mode;
        this.csjSource = csjSource;
    }

    @Override public final void onResponse(Object response) {
        switch (mode) {
            default:
                AdLoader loader = csjSource;
                // The cast runs before logging, so a response that is not a String throws
                // ClassCastException and nothing is logged.
                String responseString = (String) response;
                LogUtils.logd(loader.AD_LOG_TAG + "_CSJ", "竞价失败回传成功");
                break;
            case 1:
                loader = csjSource;
                responseString = (String) response;
                LogUtils.logd(loader.AD_LOG_TAG + "_CSJ", "竞价失败回传成功");
                break;
            case 0:
                loader = csjSource;
                responseString = (String) response;
                LogUtils.logd(loader.AD_LOG_TAG, "竞价成功回传成功");
                break;
        }
    }
}
