/*
 * Builds and sends the SDK's ad-configuration requests to one service, choosing a group or
 * non-group endpoint on each call from the SDK params. Four JSON calls go through
 * SecurityNetRequest and pass results and errors straight to the caller's listeners.
 * fetchPbRuleList instead fills a protobuf AdConfigRequest and sends it through
 * ProtobufNetRequest. Every URL is built by getNewUrl from host3, the service name from getFunName
 * and a path. The rule-list calls read AdConfigCache for the previous strategy id, and
 * fetchPbRuleList also reads the global session id and checks and marks the static sets in
 * FirstAdTracker.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.controller.local.LocalStrategyProviderImpl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdReflectVersionUtils;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.loader.user.UserManagement;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.net.proto.ProtobufNetRequest;
import com.talratra.guang.base.utils.ProtobufUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.sensorsdata.utils.NetworkUtils;

import org.json.JSONObject;

import unnamed.TypedResponseListener;

public class AdConfigController extends BaseNetController {

    public AdConfigController(Context context) {
        super(context);
    }

    /**
     * Service name placed in every URL by getNewUrl, so changing it moves all five requests at
     * once.
     */
    @Override
    public String getFunName() {
        return "commerce_adp_service";
    }

    /**
     * Requests the JSON rule list for one position; any exception while building or sending is
     * handed to errListener as a VolleyError rather than thrown to the caller.
     */
    public void fetchRuleList(String position, String sessionId, final Response.Listener<JSONObject> listener, final Response.ErrorListener errListener) {
        String url = YGSdk.getParams().isSupportGroupPackages() ? getNewUrl("/api/ad/group/config/ruleList") : getNewUrl("/api/ad/config/v2/ruleList");
        try {
            JSONObject json = new JSONObject();
            json.put("position", position);
            json.put("sessionId", sessionId);
            String netWork = NetworkUtils.networkType(YGSdk.getApplication());
            json.put("networkType", netWork);
            json.put("operationCount", UserManagement.getInstance().currentOperationCount());
            // preStgId is sent only once the cache holds a refreshed config for this position, so
            // the first request for a position carries none; the else branch only logs.
            if (AdConfigCache.hasRefreshConfig(position)) {
                json.put("preStgId", AdConfigCache.getLastAdStgId(position));
            } else {
                LogUtils.logd("ygsdk_AD_LOAD_" + position, "\u8BE5\u5E7F\u544A\u4F4D[" + position + "]\u7B2C\u4E00\u6B21\u8BF7\u6C42\uFF0C\u4E0D\u4F7F\u7528preStgId\uFF0C\u5F3A\u5236\u62C9\u53D6\u6700\u65B0\u7684\u5E7F\u544A\u4F4D\u914D\u7F6E");
            }
            // bidSupport is added only when a GDT version can be reflected and its code is at
            // least 220; a null VersionInfo leaves the key out of the body.
            AdReflectVersionUtils.VersionInfo gdt = AdReflectVersionUtils.reflectVersionInfoByAdSource("GDT");
            if (gdt != null && gdt.mVersionCode >= 220 /* 0xdc */) {
                json.put("bidSupport", true);
            }
            // Volley DefaultRetryPolicy with a 15000 ms initial timeout, up to 3 retries and
            // backoff multiplier 1.0, so each retry also waits 15000 ms.
            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(YGSdk.getApplication()).Url(url).Json(json).Success(listener).Fail(errListener).Method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
            request.request();
        } catch (Exception e) {
            errListener.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * Sends an empty JSON body; unlike fetchRuleList there is no try/catch, so an exception from
     * building or sending reaches the caller.
     */
    public void fetchPreLoadList(final Response.Listener<JSONObject> listener, final Response.ErrorListener errListener) {
        String url = YGSdk.getParams().isSupportGroupPackages() ? getNewUrl("/api/ad/group/config/preLoad") : getNewUrl("/api/ad/config/v2/preLoadList");
        JSONObject json = new JSONObject();
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(YGSdk.getApplication()).Url(url).Json(json).Success(listener).Fail(errListener).Method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
        request.request();
    }

    public void fetchRatePoolConfig(final Response.Listener<JSONObject> listener, final Response.ErrorListener errListener) {
        String url = YGSdk.getParams().isSupportGroupPackages() ? getNewUrl("/api/ad/group/config/ratePoolConfig") : getNewUrl("/api/ad/config/v2/ratePoolConfig");
        JSONObject json = new JSONObject();
        // Crowd params are written into the body only when present, before operationCount is
        // added.
        if (YGAdHolder.AdHolderBridge.hasGlobalCrowdParams()) {
            YGAdHolder.AdHolderBridge.writeGlobalCrowdParams(json);
        }
        try {
            json.put("operationCount", UserManagement.getInstance().currentOperationCount());
            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(YGSdk.getApplication()).Url(url).Json(json).Success(listener).Fail(errListener).Method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
            request.request();
        } catch (Exception e) {
            errListener.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * Resolves a path against host3 with this controller's service name, e.g.
     * "/api/ad/config/v2/posList" combined with "commerce_adp_service".
     */
    @Override
    public String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), path);
    }

    /**
     * Same shape as fetchPreLoadList: empty body and no error wrapping.
     */
    public void fetchPosList(final Response.Listener<JSONObject> listener, final Response.ErrorListener errListener) {
        String url = YGSdk.getParams().isSupportGroupPackages() ? getNewUrl("/api/ad/group/config/posList") : getNewUrl("/api/ad/config/v2/posList");
        JSONObject json = new JSONObject();
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(YGSdk.getApplication()).Url(url).Json(json).Success(listener).Fail(errListener).Method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build();
        request.request();
    }

    /**
     * Protobuf counterpart of fetchRuleList; realtimeBid is always true, operationCount is cast to
     * int, and position, sessionId and network type are passed through toNonNullString before
     * being set.
     */
    public void fetchPbRuleList(AdRequestParams params, Response.Listener<PositionConfigBean> listener, Response.ErrorListener errListener) {
        String url = YGSdk.getParams().isSupportGroupPackages() ? getNewUrl("/api/pb/groupRuleList") : getNewUrl("/api/pb/ruleList");
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder().setPosition(ProtobufUtils.toNonNullString(params.position)).setSessionId(ProtobufUtils.toNonNullString(params.sessionId)).setRealtimeBid(true).setNetworkType(ProtobufUtils.toNonNullString(NetworkUtils.networkType(YGSdk.getApplication()))).setOperationCount((int) UserManagement.getInstance().currentOperationCount()).setRealTimeBidType(params.realTimeBidType);
        if (AdConfigCache.hasRefreshConfig(params.position)) {
            builder.setPreStgId(ProtobufUtils.toNonNullString(AdConfigCache.getLastAdStgId(params.position)));
        } else {
            LogUtils.logd("ygsdk_AD_LOAD_" + params.position, "\u8BE5\u5E7F\u544A\u4F4D[" + params.position + "]\u7B2C\u4E00\u6B21\u8BF7\u6C42\uFF0C\u4E0D\u4F7F\u7528preStgId\uFF0C\u5F3A\u5236\u62C9\u53D6\u6700\u65B0\u7684\u5E7F\u544A\u4F4D\u914D\u7F6E");
        }
        AdReflectVersionUtils.VersionInfo gdt = AdReflectVersionUtils.reflectVersionInfoByAdSource("GDT");
        if (gdt != null && gdt.mVersionCode >= 220 /* 0xdc */) {
            builder.setBidSupport(true);
        }
        // Optional fields are set only when given: stgType above zero, and non-null cachePrice and
        // maxBidEcpmMap; otherwise they keep their protobuf defaults.
        if (params.stgType > 0) {
            builder.setStgType(params.stgType);
        }
        if (params.cachePrice != null) {
            builder.setCachePrice(params.cachePrice.doubleValue());
        }
        if (params.maxBidEcpmMap != null) {
            builder.putAllMaxBidEcpmMap(params.maxBidEcpmMap);
        }
        if (YGAdHolder.AdHolderBridge.hasGlobalCrowdParams()) {
            builder.putAllCustomTagMap(YGAdHolder.AdHolderBridge.getGlobalCrowdParams());
        }
        // firstAdPositionType is 1 only the first time a positive positionType is seen since the
        // class was loaded; two calls with positionType 3 send 1, then 0. A type of 0 or below
        // skips the field and marks nothing.
        if (params.positionType > 0) {
            boolean seenType;
            synchronized (FirstAdTracker.firstAdPositionTypes) {
                seenType = FirstAdTracker.firstAdPositionTypes.contains(params.positionType);
            }
            builder.setFirstAdPositionType(!seenType ? 1 : 0);
            FirstAdTracker.addFirstAdPositionType(params.positionType);
        }
        builder.setFirstSessionId(ProtobufUtils.toNonNullString(AdConfigCache.getGlobalAdSessionId()));
        // firstAdPosId applies the same rule per position string, 1 on the first request and 0
        // afterwards; the set is updated before sending, so a failed request still counts as the
        // first.
        boolean first;
        synchronized (FirstAdTracker.firstAdPosIds) {
            first = !FirstAdTracker.firstAdPosIds.contains(params.position);
        }
        if (first) {
            synchronized (FirstAdTracker.firstAdPosIds) {
                FirstAdTracker.firstAdPosIds.add(params.position);
            }
        }
        builder.setFirstAdPosId(first ? 1 : 0);
        // Only positions with the preset enabled get a LoggingRetryPolicy with no retries and
        // adConfigTimeout as its timeout when positive, else 5000 ms; otherwise null is passed to
        // the builder.
        LoggingRetryPolicy retryPolicy = null;
        if (LocalStrategyProviderImpl.getInstance().isPresetEnabled(params.position)) {
            GlobalConfigBean config = AdConfigCache.getGlobalConfigBean();
            int timeout = 5000;
            if (config != null && config.adConfigTimeout > 0) {
                timeout = config.adConfigTimeout;
            }
            retryPolicy = new LoggingRetryPolicy(timeout, 0, 1.0F);
        }
        // The AdConfigResp default instance is given as the response type, and the caller's
        // listener is wrapped in TypedResponseListener.
        ProtobufNetRequest request = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(YGSdk.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).RequestProtobuf(builder.build()).Url(url).Method(1).retryPolicy(retryPolicy).Success(new TypedResponseListener(listener, 1)).Fail(errListener).build();
        request.request();

    }
}
