/*
 * Volley success listener for bid result reports: it ignores the response body and only writes a
 * debug log chosen by responseType.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.gdtsource.AbstractGdtLoader;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * description: 广告数据上报请求回调监听
 */
public final class AdPriceResponseListener implements Response.Listener<String> {

    /**
     * 回调类型：0表示竞价失败回传成功回调，其他表示竞价成功回传成功回调
     */
    public final int responseType;
    public final AbstractGdtLoader source;

    /**
     * @param source       竞价绑定的广告源
     * @param responseType 回调类型：0表示竞价失败回传成功回调，其他表示竞价成功回传成功回调
     */
    public AdPriceResponseListener(AbstractGdtLoader source, int responseType) {
        this.responseType = responseType;
        this.source = source;
    }

    @Override
    public void onResponse(String response) {
        // Value 0 logs the failure-report message under the source tag plus "_GDT"; 1 and every
        // other value log the success-report message under the plain tag.
        switch (responseType) {
            case 0:
                LogUtils.logd(source.AD_LOG_TAG + "_GDT", "竞价失败回传成功");
                break;
            case 1:
            default:
                LogUtils.logd(source.AD_LOG_TAG, "竞价成功回传成功");
                break;
        }
    }
}
