/*
 * Turns a Volley request failure into the failure handling of whichever object built this
 * listener. Each constructor stores a fixed kind code, a target and an argument. onErrorResponse
 * switches on that code, casts the two objects back, and runs the branch for that owner. Kind 0
 * falls back to a cached or locally preset position config, or reports a code and message to the
 * config listener. Kind 1 fails an auto-strategy request. Kinds 2, 3, 4, 5 and 7 log the request
 * and pass the error to the request's own error listener, and kinds 6 and 8 hand the failure to a
 * callback.
 */
package unnamed;

import android.util.Pair;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adcore.ad.controller.AdRequestParams;
import com.talratra.guang.adcore.ad.controller.AutoStrategyManager;
import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.controller.local.LocalStrategyProvider;
import com.talratra.guang.adcore.ad.controller.local.LocalStrategyProviderImpl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.listener.IPositionConfigListener;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.net.GETNetRequest;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.net.NetRequest;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.ProtobufNetRequest;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.statistics.StatisticsNetRequest;
import com.talratra.guang.support.AliSdkProviderImpl;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * All three fields are final and set once in a constructor, so each instance always runs the same
 * branch of onErrorResponse.
 */
public final class RequestErrorHandler implements Response.ErrorListener {
    // selects which branch of onErrorResponse handles the error
    public final int kind;
    /**
     * The owner of the failed request; onErrorResponse casts it to the type its constructor
     * accepted for the current kind.
     */
    public final Object target;
    /**
     * Second value the branch needs: request parameters, a listener or callback, or the header
     * string that is only logged.
     */
    public final Object argument;

    /**
     * Kind 6: the error goes to errorListener, while listener is only checked for null before that
     * happens.
     */
    public RequestErrorHandler(Response.Listener listener, Response.ErrorListener errorListener) {
        this.kind = 6;
        this.target = listener;
        this.argument = errorListener;
    }

    /**
     * Kind 0: params supplies the position, bid type, bid map and config listener that the
     * fallback logic reads.
     */
    public RequestErrorHandler(PositionConfigController controller, AdRequestParams params) {
        this.kind = 0;
        this.target = controller;
        this.argument = params;
    }

    /**
     * Kind 1: the listener is told of the failure before the manager's handlers are notified.
     */
    public RequestErrorHandler(AutoStrategyManager manager, ICommonRequestListener listener) {
        this.kind = 1;
        this.target = manager;
        this.argument = listener;
    }

    /**
     * Kinds 2, 3, 4, 5 and 7 pair a request with its header string, which onErrorResponse only
     * writes to the log.
     */
    public RequestErrorHandler(GETNetRequest request, String headerStr) {
        this.kind = 2;
        this.target = request;
        this.argument = headerStr;
    }

    public RequestErrorHandler(NetRequest request, String headerStr) {
        this.kind = 3;
        this.target = request;
        this.argument = headerStr;
    }

    public RequestErrorHandler(SecurityNetRequest request, String headerStr) {
        this.kind = 4;
        this.target = request;
        this.argument = headerStr;
    }

    public RequestErrorHandler(ProtobufNetRequest request, String headerStr) {
        this.kind = 5;
        this.target = request;
        this.argument = headerStr;
    }

    public RequestErrorHandler(StatisticsNetRequest request, String headerStr) {
        this.kind = 7;
        this.target = request;
        this.argument = headerStr;
    }

    /**
     * Kind 8 is only set here; the switch reaches it through its default branch, which also
     * catches any other unmatched code.
     */
    public RequestErrorHandler(AliSdkProviderImpl provider, IAliCallback callback) {
        this.kind = 8;
        this.target = provider;
        this.argument = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Map<String, Double> map;
        Object obj;
        Object obj2 = this.target;
        Object obj3 = this.argument;
        // Empty default so a null volleyError still produces a "Response:" log line with nothing
        // after it.
        String str = "";
        switch (this.kind) {
            case 0:
                PositionConfigController positionConfigController = (PositionConfigController) this.target;
                AdRequestParams adRequestParams = (AdRequestParams) this.argument;
                // Throws NullPointerException at once if the handler was built with a null
                // controller.
                Objects.requireNonNull(positionConfigController);
                PositionConfigBean positionConfigBean = null;
                // On NoConnectionError no fallback config is looked up, so positionConfigBean
                // stays null and the failure goes to the listener.
                if (!(volleyError instanceof NoConnectionError)) {
                    // Counts as the real-time bid second stage only when realTimeBidType is 1 and
                    // maxBidEcpmMap is non-null and non-empty; for example, type 1 with an empty
                    // map resets z to false, so the cache fallback is still used.
                    boolean z = adRequestParams.realTimeBidType == 1;
                    if (!z || (map = adRequestParams.maxBidEcpmMap) == null || map.size() == 0) {
                        z = false;
                    }
                    if (!z) {
                        // Fallback order: a cached rule for the position first, then the local
                        // preset for that position, requested with 0 as the second argument.
                        PositionConfigBean adRule = AdConfigCache.getAdRule(adRequestParams.position);
                        if (adRule == null) {
                            LogUtils.logd("ygsdk_NET_REQUEST", "网络请求失败，尝试使用本地预置策略 " + volleyError.getClass().getSimpleName());
                            LocalStrategyProvider localStrategyProviderImpl = LocalStrategyProviderImpl.getInstance();
                            // A preset may exist with a null config; that case is only logged and
                            // leaves the listener to receive a failure.
                            positionConfigBean = localStrategyProviderImpl.getPresetByPosition(adRequestParams.position, 0).getConfig();
                            if (positionConfigBean == null) {
                                LogUtils.logd("ygsdk_NET_REQUEST", "没有找到适合[" + adRequestParams.position + "]的本地预置策略");
                            }
                        } else {
                            LogUtils.logd("ygsdk_NET_REQUEST", "网络请求失败，使用缓存策略");
                            positionConfigBean = adRule;
                        }
                    } else {
                        LogUtils.logw("ygsdk_AD_LOAD", "广告接口请求失败，Bid实时算法第二段，不使用缓存配置, error:" + volleyError);
                    }
                }
                // Default message is the error's simple class name and message joined by a colon;
                // the branches below may replace it.
                String str2 = volleyError.getClass().getSimpleName() + ":" + volleyError.getMessage();
                // Failure codes: a server error keeps its own error code, ParseError and
                // NoConnectionError give -500, TimeoutError gives 500, and any other error gives
                // -1.
                if (volleyError instanceof YGServerError) {
                    str2 = "服务器异常:" + str2;
                    obj = Integer.valueOf(((YGServerError) volleyError).getErrorCode());
                } else if (volleyError instanceof ParseError) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("解析失败：");
                    // Each stack frame is appended after a ";", so the parse-failure message
                    // carries the whole trace on one line.
                    for (StackTraceElement stackTraceElement : volleyError.getStackTrace()) {
                        sb.append(";");
                        sb.append(stackTraceElement.toString());
                    }
                    str2 = str2 + sb.toString();
                    obj = -500;
                } else if (volleyError instanceof TimeoutError) {
                    obj = 500;
                    str2 = "接口请求超时";
                } else if (volleyError instanceof NoConnectionError) {
                    str2 = "无网络";
                    obj = -500;
                } else {
                    obj = -1;
                }
                // The code and message are built even when a fallback config exists, because they
                // then become its use-local reason.
                Pair pair = new Pair(obj, str2);
                // A fallback config is marked as local and tagged with "code-message"; for
                // example, a timeout gives a reason starting "500-". It is handed to the
                // controller and then kept in memory only for this position.
                if (positionConfigBean != null) {
                    positionConfigBean.setLocalCacheConfig(true);
                    positionConfigBean.setUseLocalStgReason(((Integer) pair.first).intValue() + "-" + ((String) pair.second));
                    positionConfigController.handleConfigResult(adRequestParams, adRequestParams.positionConfigListener, positionConfigBean);
                    AdConfigCache.putAdRuleOnlyMemory(adRequestParams.position, positionConfigBean);
                    return;
                }
                // With no fallback config the listener gets the same code and message; a null
                // listener means the failure is dropped.
                IPositionConfigListener iPositionConfigListener = adRequestParams.positionConfigListener;
                if (iPositionConfigListener != null) {
                    iPositionConfigListener.onGetConfigFail(((Integer) pair.first).intValue(), (String) pair.second);
                    return;
                }
                return;
            case 1:
                AutoStrategyManager autoStrategyManager = (AutoStrategyManager) obj2;
                ICommonRequestListener iCommonRequestListener = (ICommonRequestListener) obj3;
                // Throws NullPointerException if the manager is null.
                Objects.requireNonNull(autoStrategyManager);
                // The listener hears the failure first, before any state change or handler
                // notification.
                iCommonRequestListener.onFail(volleyError.getMessage());
                // Only the initial state 0 is moved to 2; any other ecpmState is kept, and
                // handlers are notified with false either way.
                if (autoStrategyManager.ecpmState == 0) {
                    autoStrategyManager.ecpmState = 2;
                }
                autoStrategyManager.notifyHandlers(false);
                return;
            case 2:
                GETNetRequest gETNetRequest = (GETNetRequest) obj2;
                String str3 = (String) obj3;
                Objects.requireNonNull(gETNetRequest);
                // Request details and the error message are written only when logging is enabled.
                if (LogUtils.isLogEnable()) {
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                    LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                    LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + gETNetRequest.mMethod);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + gETNetRequest.mRequestUrl);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("RequestData:");
                    JSONObject jSONObject = gETNetRequest.mRequestData;
                    sb2.append(jSONObject != null ? jSONObject.toString() : "");
                    LogUtils.logv("ygsdk_NET_REQUEST", sb2.toString());
                    // The header string is used for nothing except this log line.
                    LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + str3);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Response:");
                    if (volleyError != null) {
                        str = volleyError.getMessage();
                    }
                    sb3.append(str);
                    LogUtils.logv("ygsdk_NET_REQUEST", sb3.toString());
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                }
                // The error is passed unchanged to the request's own listener; if none is set it
                // goes nowhere.
                Response.ErrorListener errorListener = gETNetRequest.mErrorListener;
                if (errorListener != null) {
                    errorListener.onErrorResponse(volleyError);
                    return;
                }
                return;
            case 3:
                NetRequest netRequest = (NetRequest) obj2;
                String str4 = (String) obj3;
                Objects.requireNonNull(netRequest);
                // Unlike kinds 2, 4 and 5, this branch logs without checking
                // LogUtils.isLogEnable().
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + netRequest.mMethod);
                LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + netRequest.mRequestUrl);
                StringBuilder sb4 = new StringBuilder();
                sb4.append("RequestData:");
                JSONObject jSONObject2 = netRequest.mRequestData;
                sb4.append(jSONObject2 != null ? jSONObject2.toString() : "");
                LogUtils.logv("ygsdk_NET_REQUEST", sb4.toString());
                LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + str4);
                StringBuilder sb5 = new StringBuilder();
                sb5.append("Response:");
                if (volleyError != null) {
                    str = volleyError.getMessage();
                }
                sb5.append(str);
                LogUtils.logv("ygsdk_NET_REQUEST", sb5.toString());
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                // Forwarding follows the same rule as kind 2: unchanged error, nothing done when
                // the listener is null.
                Response.ErrorListener errorListener2 = netRequest.mErrorListener;
                if (errorListener2 != null) {
                    errorListener2.onErrorResponse(volleyError);
                    return;
                }
                return;
            case 4:
                SecurityNetRequest securityNetRequest = (SecurityNetRequest) obj2;
                String str5 = (String) obj3;
                Objects.requireNonNull(securityNetRequest);
                // Logging is gated as in kind 2; the error is still forwarded below whether or not
                // it runs.
                if (LogUtils.isLogEnable()) {
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                    LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                    LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + securityNetRequest.mMethod);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + securityNetRequest.mRequestUrl);
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append("RequestData:");
                    JSONObject jSONObject3 = securityNetRequest.mRequestData;
                    sb6.append(jSONObject3 != null ? jSONObject3.toString() : "");
                    LogUtils.logv("ygsdk_NET_REQUEST", sb6.toString());
                    LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + str5);
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append("Response:");
                    if (volleyError != null) {
                        str = volleyError.getMessage();
                    }
                    sb7.append(str);
                    LogUtils.logv("ygsdk_NET_REQUEST", sb7.toString());
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                }
                // Forwards the unchanged error to the request's own listener when one is set.
                Response.ErrorListener errorListener3 = securityNetRequest.mErrorListener;
                if (errorListener3 != null) {
                    errorListener3.onErrorResponse(volleyError);
                    return;
                }
                return;
            case 5:
                ProtobufNetRequest protobufNetRequest = (ProtobufNetRequest) obj2;
                String str6 = (String) obj3;
                Objects.requireNonNull(protobufNetRequest);
                if (LogUtils.isLogEnable()) {
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                    // Marks the log block for the protobuf request path.
                    LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果E");
                    LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + protobufNetRequest.mMethod);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + protobufNetRequest.mRequestUrl);
                    StringBuilder sb8 = new StringBuilder();
                    sb8.append("RequestData:");
                    Message message = protobufNetRequest.requestBody;
                    // The protobuf request body is printed as JSON text through
                    // JsonFormat.printToString; a null body logs an empty value.
                    sb8.append(message != null ? JsonFormat.printToString(message) : "");
                    LogUtils.logv("ygsdk_NET_REQUEST", sb8.toString());
                    LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + str6);
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append("Response:");
                    if (volleyError != null) {
                        str = volleyError.getMessage();
                    }
                    sb9.append(str);
                    LogUtils.logv("ygsdk_NET_REQUEST", sb9.toString());
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                }
                // The error reaches the protobuf request's own listener unchanged when one is set.
                Response.ErrorListener errorListener4 = protobufNetRequest.mErrorListener;
                if (errorListener4 != null) {
                    errorListener4.onErrorResponse(volleyError);
                    return;
                }
                return;
            case 6:
                Response.Listener listener = (Response.Listener) obj2;
                Response.ErrorListener errorListener5 = (Response.ErrorListener) obj3;
                // Only the success listener is null-checked; the error itself goes to the paired
                // error listener.
                if (listener != null) {
                    // A warning with the error message is logged before the error is forwarded.
                    LogUtils.logw("ygsdk_USER", "queryWxUserInfo error : " + volleyError.getMessage());
                    errorListener5.onErrorResponse(volleyError);
                    return;
                }
                return;
            case 7:
                StatisticsNetRequest statisticsNetRequest = (StatisticsNetRequest) obj2;
                String str7 = (String) obj3;
                Objects.requireNonNull(statisticsNetRequest);
                // Logs without checking LogUtils.isLogEnable(), like kind 3.
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + statisticsNetRequest.mMethod);
                LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + statisticsNetRequest.mRequestUrl);
                StringBuilder sb10 = new StringBuilder();
                sb10.append("RequestData:");
                JSONObject jSONObject4 = statisticsNetRequest.mRequestData;
                sb10.append(jSONObject4 != null ? jSONObject4.toString() : "");
                LogUtils.logv("ygsdk_NET_REQUEST", sb10.toString());
                LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + str7);
                StringBuilder sb11 = new StringBuilder();
                sb11.append("Response:");
                if (volleyError != null) {
                    str = volleyError.getMessage();
                }
                sb11.append(str);
                LogUtils.logv("ygsdk_NET_REQUEST", sb11.toString());
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                // The error is forwarded unchanged when the statistics request has its own
                // listener.
                Response.ErrorListener errorListener6 = statisticsNetRequest.mErrorListener;
                if (errorListener6 != null) {
                    errorListener6.onErrorResponse(volleyError);
                    return;
                }
                return;
            // volleyError is ignored here; the provider gets a fixed failure message together with
            // the stored callback.
            default:
                ((AliSdkProviderImpl) obj2).handleLoginFailure("获取指定参数失败", (IAliCallback) obj3);
                return;
        }
    }
}
