/*
 * Volley listener for replies to Kuaishou bid-result reports that only writes a debug log under
 * the loader's AD_LOG_TAG plus _Kuaishou. Type 0 logs that a bid-failure report came back
 * successfully; any other type logs a bid-success report. The response is cast to String, so a
 * non-string reply throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.KuaiShouBaseLoader;
import com.talratra.guang.base.utils.log.LogUtils;

public final class KuaishouPriceListener implements Response.Listener {
    public final KuaiShouBaseLoader adSource;

    public final int type;

    public KuaishouPriceListener(final KuaiShouBaseLoader adSource, final int type) {
        this.type = type;
        this.adSource = adSource;
    }

    @Override
    public final void onResponse(final Object o) {
        switch (this.type) {
            case 0: {
                final AdLoader loader = this.adSource;
                final String response = (String) o;
                LogUtils.logd(loader.AD_LOG_TAG + "_Kuaishou", "竞价失败回传成功");
                break;
            }
            default: {
                final AdLoader loader = this.adSource;
                final String response = (String) o;
                LogUtils.logd(loader.AD_LOG_TAG + "_Kuaishou", "竞价成功回传");
            }
        }
    }
}
