/*
 * Volley error listener that only logs that reporting a bid result failed; nothing is retried.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adsource.gdtsource.AbstractGdtLoader;
import com.talratra.guang.base.utils.log.LogUtils;

public final class BidReportErrorListener implements Response.ErrorListener {
    // 0: bid-loss report, otherwise bid-win report
    public final int kind;
    public final AbstractGdtLoader source;

    /**
     * sourceType becomes kind: 0 selects the bid-loss message under a suffixed tag, and any other
     * value selects the bid-win message under the loader's plain tag.
     */
    public BidReportErrorListener(AbstractGdtLoader source, int sourceType) {
        this.kind = sourceType;
        this.source = source;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0:
                LogUtils.logd(this.source.AD_LOG_TAG + "_GDT", "竞价失败回传失败");
                return;
            default:
                LogUtils.logd(this.source.AD_LOG_TAG, "竞价成功回传失败");
                return;
        }
    }
}
