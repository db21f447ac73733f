/*
 * Adapts a Volley success response to an ICommonRequestListener, converting the raw response
 * object according to the type fixed at construction. Types 0 to 2 bind org.json objects to beans
 * through fastjson, 3 passes a ready GlobalConfigBean through, 4 and 5 hand bidding protobuf
 * replies to CsjBiddingRequester, and 6 and every other value treat the reply as a GDT or Kuaishou
 * protobuf, logged when logging is on. Each branch casts the response, so an object of a different
 * class than its type expects throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.loader.config.PositionConfigPair;
import com.talratra.guang.adsource.csjsource.CsjBiddingRequester;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigResponseListener implements Response.Listener {
    public final ICommonRequestListener listener;

    public final int type;

    /**
     * Every branch stores the same two values, so any int is accepted and only onResponse gives
     * the type meaning.
     */
    public ConfigResponseListener(final ICommonRequestListener listener, final int type) {
        switch (type) {
            case 1: {
                this.type = type;
                this.listener = listener;
                break;
            }
            case 2: {
                this.type = type;
                this.listener = listener;
                break;
            }
            case 3: {
                this.type = type;
                this.listener = listener;
                break;
            }
            case 4: {
                this.type = type;
                this.listener = listener;
                break;
            }
            case 5: {
                this.type = type;
                this.listener = listener;
                break;
            }
            case 6: {
                this.type = type;
                this.listener = listener;
                break;
            }
            case 7: {
                this.type = type;
                this.listener = listener;
                break;
            }
            default: {
                this.type = type;
                this.listener = listener;
                break;
            }
        }
    }

    @Override
    public final void onResponse(final Object o) {
        // Case order is irrelevant: default covers 7 and every value outside 0 to 6.
        switch (this.type) {
            case 6: {
                final ICommonRequestListener requestListener = this.listener;
                final GDTS2SBiddingBean.Resp resp = (GDTS2SBiddingBean.Resp) o;
                // Checking isLogEnable first skips the protobuf-to-text conversion by JsonFormat
                // when logging is off.
                if (LogUtils.isLogEnable()) {
                    LogUtils.logi("ygsdk_NET_REQUEST", "【/api/pb/gdt】proto : " + JsonFormat.printToString(resp));
                }
                requestListener.onSuccess(resp);
                break;
            }
            default: {
                final ICommonRequestListener requestListener = this.listener;
                final KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) o;
                if (LogUtils.isLogEnable()) {
                    LogUtils.logi("ygsdk_NET_REQUEST", "【/api/pb/ks】proto : " + JsonFormat.printToString(resp));
                }
                requestListener.onSuccess(resp);
                break;
            }
            case 0: {
                final ICommonRequestListener requestListener = this.listener;
                // A missing configs key, or one that is not an array, yields null and reports
                // failure with a null message instead of an empty list.
                final JSONArray optJSONArray = ((JSONObject) o).optJSONArray("configs");
                if (optJSONArray == null) {
                    requestListener.onFail(null);
                    break;
                }
                // The array is turned back into text so fastjson can bind each element to
                // PositionConfigPair.
                String s = optJSONArray.toString();
                requestListener.onSuccess(JSON.parseArray(s, PositionConfigPair.class));
                break;
            }
            case 2: {
                final ICommonRequestListener requestListener = this.listener;
                final JSONObject jsonObject = (JSONObject) o;
                String string = jsonObject.toString();
                // The whole object, not a sub-key, is bound to GlobalConfigBean, and the result
                // goes to onSuccess without a null check.
                final GlobalConfigBean parseObject = JSON.parseObject(string, GlobalConfigBean.class);
                requestListener.onSuccess(parseObject);
                break;
            }
            case 3: {
                this.listener.onSuccess((GlobalConfigBean) o);
                break;
            }
            case 4: {
                // Types 4 and 5 leave conversion and delivery to CsjBiddingRequester rather than
                // calling the listener directly.
                CsjBiddingRequester.notifySuccess(this.listener, (CSJS2SBiddingBean.Resp) o);
                break;
            }
            case 5: {
                CsjBiddingRequester.handleCustomResponse(this.listener, (CSJS2SBiddingCustomBean.BidResponse) o);
                break;
            }
            case 1: {
                final ICommonRequestListener requestListener = this.listener;
                String s2 = ((JSONObject) o).toString();
                // Only a null parse result counts as failure and reports the fixed network-error
                // message; a bean with absent fields still goes to onSuccess.
                final PreLoadBean parseObject2 = JSON.parseObject(s2, PreLoadBean.class);
                if (parseObject2 != null) {
                    requestListener.onSuccess(parseObject2);
                    break;
                }
                requestListener.onFail("网络异常");
            }
        }
    }
}
