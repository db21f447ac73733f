/*
 * Fetches CSJ server-side bidding results over HTTP as protobuf. requestBidding posts a token and
 * slot id to the SDK's own server. requestCustomBidding posts a bid request straight to the CSJ
 * server-bidding endpoint, and handleCustomResponse converts its BidResponse into the same Resp
 * type. Both paths end with the caller's listener getting either onSuccess with a Resp or onFail
 * with the Volley error message.
 */
package com.talratra.guang.adsource.csjsource;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.proto.ProtobufNetRequest;
import com.talratra.guang.base.utils.ProtobufUtils;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 穿山甲服务端竞价请求
 */
public final class CsjBiddingRequester extends BaseNetController {
    /**
     * The instance is created when InstanceHolder is first used, and the JVM's class
     * initialization makes that happen once across threads.
     */
    public static class InstanceHolder {
        public final static CsjBiddingRequester instance = new CsjBiddingRequester();
    }

    public CsjBiddingRequester() {
        super(YGSdk.getApplication());
    }

    /**
     * The slot id joins prdid, posId and adType with dashes; e.g. prdid 100, posId 7, adType 2
     * yields "acme-100-7-2". The token goes through toNonNullString before it is set on the proto.
     */
    public final void requestBidding(String token, String posId, String adType, ICommonRequestListener<CSJS2SBiddingBean.Resp> callback) {

        CSJS2SBiddingBean.Req csjReq = CSJS2SBiddingBean.Req.newBuilder()
                .setToken(ProtobufUtils.toNonNullString(token))
                .addAdsLots("acme-" + YGSdk.getPrdid() + "-" + posId + "-" + adType)
                .build();

        ProtobufNetRequest<CSJS2SBiddingBean.Resp> netRequest = ProtobufNetRequest
                .requestBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(csjReq)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), "commerce_xmustang_service", "/api/pb/csj"))
                .Method(Request.Method.POST)
                .Success(resp -> notifySuccess(callback, resp))
                .Fail(error -> notifyError(callback, error))
                .build();
        // Returns right away; the result comes back later through the Success or Fail lambda.
        netRequest.request();
    }

    public static void notifyError(ICommonRequestListener<CSJS2SBiddingBean.Resp> callback, VolleyError volleyError) {
        callback.onFail(volleyError.getMessage());
    }

    /**
     * Converting the proto to JSON is only done when logging is on, sparing that work otherwise.
     */
    public static void notifySuccess(ICommonRequestListener<CSJS2SBiddingBean.Resp> callback, CSJS2SBiddingBean.Resp resp) {

        if (LogUtils.isLogEnable()) {
            LogUtils.logi("ygsdk_NET_REQUEST", "【/api/pb/csj】proto : " + JsonFormat.printToString(resp));
        }
        callback.onSuccess(resp);
    }

    /**
     * Behaves like notifyError; the custom-bidding path uses this one.
     */
    public static void notifyFailure(ICommonRequestListener<CSJS2SBiddingBean.Resp> callback, VolleyError error) {
        callback.onFail(error.getMessage());
    }

    @Override
    public String getFunName() {
        return null;
    }

    /**
     * Each call gets a fresh request id from randomSessionId. The slot id has the same format as
     * in requestBidding, so both endpoints see the same slot naming for a position.
     */
    public final void requestCustomBidding(String token, String posId, String adType, String ip, ICommonRequestListener<CSJS2SBiddingBean.Resp> callback) {

        CSJS2SBiddingCustomBean.BidRequest csjReq = CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                .setRequestId(ProtobufUtils.toNonNullString(StatisticsHelp.randomSessionId()))
                .setAdxName("Acme")
                .setIp(ProtobufUtils.toNonNullString(ip))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                        .setId("acme-" + YGSdk.getPrdid() + "-" + posId + "-" + adType)
                        .build())
                .setSdkToken(ProtobufUtils.toNonNullString(token))
                .build();

        ProtobufNetRequest<CSJS2SBiddingCustomBean.BidResponse> netRequest = ProtobufNetRequest
                .requestBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).customResponse()
                .RequestProtobuf(csjReq)
                .Url("https://api-access.pangolin-sdk-toutiao.com/api/ad/union/server_bidding/get_ads/")
                .Method(Request.Method.POST)
                .Success(response -> handleCustomResponse(callback, response))
                .Fail(error -> notifyFailure(callback, error))
                .build();
        netRequest.request();
    }

    /**
     * Unlike notifySuccess, this logs the JSON form every time, whatever isLogEnable says. Status
     * code, reason and desc are always copied; price, adm and notice URLs come only from the first
     * ad.
     */
    public static void handleCustomResponse(ICommonRequestListener<CSJS2SBiddingBean.Resp> callback,
                                            CSJS2SBiddingCustomBean.BidResponse customResp) {

        LogUtils.logi("ygsdk_NET_REQUEST", "【/server_bidding/get_ads/】proto : " + JsonFormat.printToString(customResp));

        CSJS2SBiddingBean.Resp.Builder csjRespBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                .setStatusCode(customResp.getStatusCode())
                .setReason(customResp.getReason())
                .setDesc(customResp.getDesc());

        // With no ads the Resp carries only the status fields and price is never set. Otherwise a
        // first-ad price of 1250 becomes 12.5, the 100.0D divisor keeping the division in floating
        // point.
        if (customResp.getAdsCount() > 0) {

            // 价格单位为分，转换为元
            csjRespBuilder.setPrice(customResp.getAds(0).getPrice() / 100.0D);
            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = customResp.getAds(0).getCreative();
            // Adm and notice URLs are copied only when the creative has at least one win or loss
            // URL; otherwise the Resp keeps the price but has no adm.
            if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                csjRespBuilder.setAdm(materialMeta.getAdm());
                for (String url : materialMeta.getWinNoticeUrlList()) {
                    csjRespBuilder.addWinNoticeUrl(url);
                }
                for (String url : materialMeta.getLossNoticeUrlList()) {
                    csjRespBuilder.addLossNoticeUrl(url);
                }
            }
        }

        // The listener gets onSuccess here whatever the status code is, so callers must read the
        // status and price themselves.
        callback.onSuccess(csjRespBuilder.build());
    }
}
