/*
 * Routes one Volley success callback to one of sixteen handling branches. The branch is picked by
 * the kind number, and each constructor fixes that number from its parameter types. target holds
 * the object that owns the result. extra holds a second value the branch needs: a listener,
 * request params, a header string, an activity or a login result. onResponse casts target, extra
 * and the response to the types its kind expects, then parses or logs the response, updates state
 * on target and passes a result on to a listener. Each instance is bound to one pending request
 * and shares no state with other instances.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.SceneContext;
import com.talratra.guang.UserManager;
import com.talratra.guang.adcore.ad.controller.AccountStatusController;
import com.talratra.guang.adcore.ad.controller.AdRequestParams;
import com.talratra.guang.adcore.ad.controller.AutoStrategyManager;
import com.talratra.guang.adcore.ad.controller.FirstAdTracker;
import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.data.AutoStrategyConverter;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.net.AbstractNetRequest;
import com.talratra.guang.base.net.GETNetRequest;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.net.NetRequest;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.net.proto.ProtobufNetRequest;
import com.talratra.guang.base.services.function.common.CallBackListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.deviceActivate.PrivacyManager;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.statistics.StatisticsNetRequest;
import com.talratra.guang.support.NewMessageChecker;
import com.talratra.guang.support.WxLoginHelper;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

// Volley listener that hands a response to one of several handlers, chosen by kind.
public final class ResponseDispatcher implements Response.Listener {
    /**
     * Selects the branch in onResponse. It is always one of 0 to 15 because only the constructors
     * set it, and each constructor writes a distinct value.
     */
    public final int kind;
    /**
     * The owner of the result, cast in onResponse to the type that kind expects. The constructor
     * pairings keep the cast consistent with kind.
     */
    public final Object target;
    /**
     * The per-request companion value. For kinds 5, 6, 7, 8 and 11 it is a header string that is
     * only written to the log.
     */
    public final Object extra;

    /**
     * Kind 1 is picked by the AdRequestParams second argument. The kind 0 constructor below takes
     * the same first argument, so overload resolution on the second parameter alone decides
     * between the two. The response must then be a PositionConfigBean.
     */
    public ResponseDispatcher(PositionConfigController target, AdRequestParams extra) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 0 expects a JSONObject response, which is parsed into a HighEcpmPositionConfigBean
     * before the listener is told.
     */
    public ResponseDispatcher(PositionConfigController target, ICommonRequestListener extra) {
        this.kind = 0;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 2 expects a JSONObject carrying logout status fields.
     */
    public ResponseDispatcher(AccountStatusController target, AccountStatusController.AccountLogoutCallback extra) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 3 expects a protobuf AdAutoStrategyResponse.
     */
    public ResponseDispatcher(AutoStrategyManager target, ICommonRequestListener extra) {
        this.kind = 3;
        this.target = target;
        this.extra = extra;
    }

    public ResponseDispatcher(GETNetRequest target, String extra) {
        this.kind = 5;
        this.target = target;
        this.extra = extra;
    }

    public ResponseDispatcher(NetRequest target, String extra) {
        this.kind = 6;
        this.target = target;
        this.extra = extra;
    }

    public ResponseDispatcher(SecurityNetRequest target, String extra) {
        this.kind = 7;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 8 expects a protobuf Message response, and the request body is logged through
     * JsonFormat.
     */
    public ResponseDispatcher(ProtobufNetRequest target, String extra) {
        this.kind = 8;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 9 keeps the activity so it can show the policy-change dialog on it.
     */
    public ResponseDispatcher(PrivacyManager target, Activity extra) {
        this.kind = 9;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 10 forwards the parsed UserInfo to the given listener, which may be null.
     */
    public ResponseDispatcher(UserManager target, Response.Listener extra) {
        this.kind = 10;
        this.target = target;
        this.extra = extra;
    }

    public ResponseDispatcher(StatisticsNetRequest target, String extra) {
        this.kind = 11;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kinds 13 and 12 both keep the WxLoginResult from construction time and deliver that result,
     * not the response, to the callback.
     */
    public ResponseDispatcher(WxLoginHelper.WxBindCallback target, WxLoginResult extra) {
        this.kind = 13;
        this.target = target;
        this.extra = extra;
    }

    public ResponseDispatcher(WxLoginHelper.WxLoginCallback target, WxLoginResult extra) {
        this.kind = 12;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 14 expects a JSONObject that may hold a hasPoint flag.
     */
    public ResponseDispatcher(NewMessageChecker target, CallBackListener extra) {
        this.kind = 14;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 15 stores the extra string itself, and its JSON response is never read.
     */
    public ResponseDispatcher(SceneContext target, String extra) {
        this.kind = 15;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 4 uses the string only as a log label. The response is a JSONObject that is rebuilt
     * into protobuf bidding messages.
     */
    public ResponseDispatcher(String tag, ICommonRequestListener listener) {
        this.kind = 4;
        this.target = tag;
        this.extra = listener;
    }

    /**
     * The response's runtime type must match the kind, or the cast in that branch throws a
     * ClassCastException. Every branch ends with return, so exactly one branch runs per call.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // Only the kind 14 branch assigns and reads this.
        boolean needTrack;
        // Stays null unless kind 1 finds a cached rule to reuse in place of the server's bean.
        PositionConfigBean cleanConfigBean = null;
        switch (this.kind) {
            case 0:
                PositionConfigController highEcpmController = (PositionConfigController) this.target;
                ICommonRequestListener highEcpmListener = (ICommonRequestListener) this.extra;
                JSONObject highEcpmJson = (JSONObject) response;
                // Fails fast with a NullPointerException if the controller was constructed as
                // null, before any parsing runs.
                Objects.requireNonNull(highEcpmController);
                // The whole JSON object is serialized to text and re-parsed by fastjson into the
                // bean class.
                HighEcpmPositionConfigBean hig_share_party_config = JSON.parseObject(highEcpmJson.toString(), HighEcpmPositionConfigBean.class);
                // The null check only guards the normalizing step. The listener below is called
                // with whatever the parse returned, null included.
                if (hig_share_party_config != null){
                    // The same normalizeBeans call is applied to each of the four pool lists in
                    // turn.
                    highEcpmController.normalizeBeans(hig_share_party_config.poolConfigs);
                    highEcpmController.normalizeBeans(hig_share_party_config.errorPoolConfigs);
                    highEcpmController.normalizeBeans(hig_share_party_config.bottomAdPoolConfigs);
                    highEcpmController.normalizeBeans(hig_share_party_config.errorBottomAdPoolConfigs);

                }
                highEcpmListener.onSuccess(hig_share_party_config);
                return;
            case 1:
                PositionConfigController positionConfigController = (PositionConfigController) this.target;
                AdRequestParams adRequestParams = (AdRequestParams) this.extra;
                PositionConfigBean positionConfigBean = (PositionConfigBean) response;
                Objects.requireNonNull(positionConfigController);
                // The request is recorded for the position before any check, so it is counted even
                // when the bean is later replaced by a cached one.
                AdConfigCache.recordAdRequest(adRequestParams.position);
                // Only positive position types are tracked. A type of 0 or below is ignored.
                if (positionConfigBean.getAdPositionType() > 0) {
                    FirstAdTracker.addFirstAdPositionType(positionConfigBean.getAdPositionType());
                }
                // Marks the server's bean as not coming from the local cache. This happens before
                // the bean might be swapped, so it is set even when unused.
                positionConfigBean.setLocalCacheConfig(false);
                // When the server asks to reuse the previous strategy, the cached rule for this
                // position replaces the server bean. If the cache holds nothing, the server bean
                // is used after all.
                if (positionConfigBean.isUsePreStg()) {
                    LogUtils.logd("ygsdk_AD_LOAD", "使用上一次广告缓存配置 " + adRequestParams.position);
                    PositionConfigBean adRule = AdConfigCache.getAdRule(adRequestParams.position);
                    if (adRule != null) {
                        if (YGSdk.isDebug()) {
                            LogUtils.logd("ygsdk_AD_LOAD", "上一次广告缓存配置 " + JSON.toJSONString(adRule));
                        }
                        // The reason string is written onto the cached rule object itself, so it
                        // travels with whatever handleConfigResult does with that bean.
                        adRule.setUseLocalStgReason("stg策略相同，服务端不重复下发");
                        cleanConfigBean = adRule;
                    }
                }
                // A fresh PositionConfigCallback is built per response, capturing the same
                // controller and params.
                positionConfigController.handleConfigResult(adRequestParams, new PositionConfigCallback(positionConfigController, adRequestParams), cleanConfigBean != null ? cleanConfigBean : positionConfigBean);
                return;
            case 2:
                AccountStatusController accountStatusController = (AccountStatusController) this.target;
                AccountStatusController.AccountLogoutCallback accountLogoutCallback = (AccountStatusController.AccountLogoutCallback) this.extra;
                JSONObject logoutJson = (JSONObject) response;
                Objects.requireNonNull(accountStatusController);
                // A missing or non-boolean status reads as false.
                boolean optBoolean = logoutJson.optBoolean("status", false);
                // The cancel time is only read when status is true. For example,
                // {"status":false,"applyCancelTime":5} saves a time of 0.
                accountStatusController.saveLogoutState(optBoolean, logoutJson.optBoolean("isCanCancel", false), optBoolean ? logoutJson.optLong("applyCancelTime", 0L) : 0L);
                // The callback sees the same status value that was saved, and only after the save.
                accountLogoutCallback.onLogoutStatus(optBoolean);
                return;
            case 3:
                AutoStrategyManager autoStrategyManager = (AutoStrategyManager) this.target;
                ICommonRequestListener strategyListener = (ICommonRequestListener) this.extra;
                AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse = (AdAutoStrategyProto.AdAutoStrategyResponse) response;
                // The state is set before the listener runs, and notifyHandlers(true) runs after
                // it. Code inside the listener therefore sees state 1 while handlers have not yet
                // been notified.
                autoStrategyManager.ecpmState = 1;
                strategyListener.onSuccess(AutoStrategyConverter.convert(adAutoStrategyResponse));
                autoStrategyManager.notifyHandlers(true);
                return;
            case 4:
                String tag = (String) this.target;
                ICommonRequestListener biddingListener = (ICommonRequestListener) this.extra;
                JSONObject biddingJson = (JSONObject) response;
                // This branch logs every time, without the isLogEnable check used by kinds 5, 7
                // and 8.
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                LogUtils.logi("ygsdk_NET_REQUEST", "拿到结果：" + tag);
                LogUtils.logi("ygsdk_NET_REQUEST", "拿到结果：" + biddingJson.toString());
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                // Any exception while reading or building is turned into onFail with its message,
                // which may be null. onSuccess is then not called.
                try {
                    // Missing result or llsid fields default to -1. Missing strings default to
                    // empty.
                    long optLong = biddingJson.optLong("result", -1L);
                    String optString = biddingJson.optString("errorMsg", "");
                    long llsid = biddingJson.optLong("llsid", -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder newBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(optLong).setErrorMsg(optString).setLlsid(llsid).setEgid(biddingJson.optString("egid", "")).setCookie(biddingJson.optString("cookie", "")).setImpAdInfo(biddingJson.optString("impAdInfo", "")).setExtra(biddingJson.optString("extra", ""));
                    JSONArray optJSONArray = biddingJson.optJSONArray("adBids");
                    // Entries that are not JSON objects come back null from optJSONObject and are
                    // skipped. A missing or empty adBids array leaves the bid list empty.
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                // Each bid defaults to creativeId -1 and to 0 for both ecpm values
                                // when those fields are absent.
                                newBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(optJSONObject.optLong("creativeId", -1L)).setEcpm(optJSONObject.optLong("ecpm", 0L)).setBidEcpm(optJSONObject.optLong("bidEcpm", 0L)).setWinNoticeUrl(optJSONObject.optString("winNoticeUrl", "")).setLossNoticeUrl(optJSONObject.optString("lossNoticeUrl", "")).build());
                            }
                        }
                    }
                    // The request id is the decimal text of llsid. For example, llsid 42 gives
                    // "42", and a missing llsid gives "-1".
                    KuaiShouS2SBiddingBean.Resp.Builder requestId = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid);
                    KuaiShouS2SBiddingBean.KsOriginResponse build = newBuilder.build();
                    // The listener receives a Resp that wraps the KsOriginResponse built above.
                    biddingListener.onSuccess(requestId.setKsOriginResponse(build).build());
                    return;
                } catch (Exception e) {
                    biddingListener.onFail(e.getMessage());
                    return;
                }
            case 5:
                AbstractNetRequest abstractNetRequest = (GETNetRequest) this.target;
                String getHeaderStr = (String) this.extra;
                String getResponse = (String) response;
                Objects.requireNonNull(abstractNetRequest);
                // All request details are logged only when logging is enabled. Forwarding below
                // happens either way.
                if (LogUtils.isLogEnable()) {
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                    LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                    LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + abstractNetRequest.mMethod);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + abstractNetRequest.mRequestUrl);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestData:" + (abstractNetRequest.mRequestData != null ? abstractNetRequest.mRequestData.toString() : ""));
                    LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + getHeaderStr);
                    LogUtils.logv("ygsdk_NET_REQUEST", "Response:" + (getResponse != null ? getResponse : ""));
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                }
                // The raw string goes to the request's own listener. If that listener is null, the
                // response is dropped silently.
                Response.Listener listener = abstractNetRequest.mListener;
                if (listener != null) {
                    listener.onResponse(getResponse);
                    return;
                }
                return;
            case 6:
                // Same pattern as kind 5 for JSON responses, but the log lines here are written
                // without checking isLogEnable.
                NetRequest netRequest = (NetRequest) this.target;
                String netHeaderStr = (String) this.extra;
                JSONObject netResponse = (JSONObject) response;
                Objects.requireNonNull(netRequest);
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + netRequest.mMethod);
                LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + netRequest.mRequestUrl);
                LogUtils.logv("ygsdk_NET_REQUEST", "RequestData:" + (netRequest.mRequestData != null ? netRequest.mRequestData.toString() : ""));
                LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + netHeaderStr);
                LogUtils.logv("ygsdk_NET_REQUEST", "Response:" + (netResponse != null ? netResponse.toString() : ""));
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                // A null listener on the request means the response is discarded.
                Response.Listener<JSONObject> listener2 = netRequest.mListener;
                if (listener2 != null) {
                    listener2.onResponse(netResponse);
                    return;
                }
                return;
            case 7:
                // Same pattern as kind 5 for JSON responses, logging only when enabled.
                AbstractNetRequest abstractNetRequest2 = (SecurityNetRequest) this.target;
                String securityHeaderStr = (String) this.extra;
                JSONObject securityResponse = (JSONObject) response;
                Objects.requireNonNull(abstractNetRequest2);
                if (LogUtils.isLogEnable()) {
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                    LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                    LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + abstractNetRequest2.mMethod);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + abstractNetRequest2.mRequestUrl);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestData:" + (abstractNetRequest2.mRequestData != null ? abstractNetRequest2.mRequestData.toString() : ""));
                    LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + securityHeaderStr);
                    LogUtils.logv("ygsdk_NET_REQUEST", "Response:" + (securityResponse != null ? securityResponse.toString() : ""));
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                }
                Response.Listener listener3 = abstractNetRequest2.mListener;
                if (listener3 != null) {
                    listener3.onResponse(securityResponse);
                    return;
                }
                return;
            case 8:
                ProtobufNetRequest protobufNetRequest = (ProtobufNetRequest) this.target;
                String protoHeaderStr = (String) this.extra;
                Message message = (Message) response;
                Objects.requireNonNull(protobufNetRequest);
                if (LogUtils.isLogEnable()) {
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                    LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                    LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + protobufNetRequest.mMethod);
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + protobufNetRequest.mRequestUrl);
                    // The protobuf request body is printed as JSON text only when logging is
                    // enabled, so the formatting cost is skipped otherwise.
                    LogUtils.logv("ygsdk_NET_REQUEST", "RequestData:" + (protobufNetRequest.requestBody != null ? JsonFormat.printToString(protobufNetRequest.requestBody) : ""));
                    LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + protoHeaderStr);
                    // Printing is skipped for a null message and for the two strategy response
                    // classes. The match is on the simple class name, so any class with either
                    // name, in any package, is also skipped.
                    if (message == null || message.getClass().getSimpleName().equals("AdAutoStrategyResponse") || message.getClass().getSimpleName().equals("AdAutoStrategyFileResponse")) {
                        LogUtils.logv("ygsdk_NET_REQUEST", "Response: 防止自动策略Response过长导致打印卡死，默认忽略输出Log");
                    } else {
                        LogUtils.logv("ygsdk_NET_REQUEST", "Response:" + JsonFormat.printToString(message));
                    }
                    LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                }
                // The message is forwarded even when its printing was skipped.
                Response.Listener listener4 = protobufNetRequest.mListener;
                if (listener4 != null) {
                    listener4.onResponse(message);
                    return;
                }
                return;
            case 9:
                PrivacyManager privacyManager = (PrivacyManager) this.target;
                Activity activity = (Activity) this.extra;
                JSONObject privacyJson = (JSONObject) response;
                Objects.requireNonNull(privacyManager);
                // Missing fields default to false for notice and to empty strings for version and
                // message, through org.json's opt methods.
                boolean optBoolean2 = privacyJson.optBoolean("notice", false);
                String optString2 = privacyJson.optString("version");
                String optString3 = privacyJson.optString("message");
                // The version is stored both on the manager and in prefs on every response. Only
                // the dialog depends on notice.
                privacyManager.agreementVersion = optString2;
                if (optBoolean2) {
                    // The dialog is shown with the server message text on the activity kept at
                    // construction.
                    PrivacyPolicyVChangeDialog.show(activity, optString3);
                }
                privacyManager.prefs.putString("key_privacy_agreement_version_v2", optString2);
                return;
            case 10:
                UserManager userManager = (UserManager) this.target;
                Response.Listener listener5 = (Response.Listener) this.extra;
                JSONObject userJson = (JSONObject) response;
                Objects.requireNonNull(userManager);
                LogUtils.logi("ygsdk_USER", "bindWeChatInfoToAccount response : " + userJson);
                // The parsed UserInfo is assigned to the field first, and that same object is then
                // passed to setUserInfo.
                userManager.setUserInfo(userManager.userInfo = JSON.parseObject(userJson.toString(), UserInfo.class));
                // The creation time is saved from the freshly parsed info.
                userManager.saveCtime(userManager.userInfo.getCtime());
                UserInfo userInfo = userManager.userInfo;
                // This only ever sets the bound flag to true. A response without the bind flag
                // leaves an earlier true value unchanged.
                if (userInfo != null && userInfo.isBindWeixinFlag()) {
                    userManager.weixinBound = true;
                }
                // The listener receives the parsed UserInfo, not the raw JSON.
                if (listener5 != null) {
                    listener5.onResponse(userManager.userInfo);
                    return;
                }
                return;
            case 11:
                NetRequest statisticsNetRequest = (StatisticsNetRequest) this.target;
                String statisticsHeaderStr = (String) this.extra;
                JSONObject statisticsResponse = (JSONObject) response;
                Objects.requireNonNull(statisticsNetRequest);
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                LogUtils.logv("ygsdk_NET_REQUEST", "拿到结果");
                LogUtils.logv("ygsdk_NET_REQUEST", "Method:" + statisticsNetRequest.mMethod);
                LogUtils.logv("ygsdk_NET_REQUEST", "RequestUrl:" + statisticsNetRequest.mRequestUrl);
                LogUtils.logv("ygsdk_NET_REQUEST", "RequestData:" + (statisticsNetRequest.mRequestData != null ? statisticsNetRequest.mRequestData.toString() : ""));
                LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + statisticsHeaderStr);
                LogUtils.logv("ygsdk_NET_REQUEST", "Response:" + (statisticsResponse != null ? statisticsResponse.toString() : ""));
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                Response.Listener<JSONObject> listener6 = statisticsNetRequest.mListener;
                if (listener6 != null) {
                    listener6.onResponse(statisticsResponse);
                    return;
                }
                return;
            case 12:
                WxLoginHelper.WxLoginCallback wxLoginCallback = (WxLoginHelper.WxLoginCallback) this.target;
                WxLoginResult loginResult = (WxLoginResult) this.extra;
                UserInfo userInfo2 = (UserInfo) response;
                Objects.requireNonNull(wxLoginCallback);
                // The UserInfo response is only logged. The callback gets the WxLoginResult
                // captured when this dispatcher was built.
                LogUtils.logi(null, "bindWeChatInfoToAccount " + userInfo2);
                wxLoginCallback.deliverResult(loginResult);
                return;
            case 13:
                WxLoginHelper.WxBindCallback wxBindCallback = (WxLoginHelper.WxBindCallback) this.target;
                WxLoginResult wxLoginResult = (WxLoginResult) this.extra;
                UserInfo userInfo3 = (UserInfo) response;
                Objects.requireNonNull(wxBindCallback);
                // Mirrors kind 12 for the bind callback, delivering the stored result and ignoring
                // the response beyond logging.
                LogUtils.logi(null, "bindWeChatInfoToAccount " + userInfo3);
                wxBindCallback.deliverResult(wxLoginResult);
                return;
            case 14:
                NewMessageChecker newMessageChecker = (NewMessageChecker) this.target;
                CallBackListener callBackListener = (CallBackListener) this.extra;
                JSONObject pointJson = (JSONObject) response;
                Objects.requireNonNull(newMessageChecker);
                // A missing hasPoint reads as false. A present but non-boolean value also becomes
                // false, unless it is a string that org.json's optBoolean accepts as a boolean.
                if (pointJson.has("hasPoint")) {
                    needTrack = pointJson.optBoolean("hasPoint", false);
                } else {
                    needTrack = false;
                }
                // The cache is filled before the callback runs, so a check made from inside the
                // callback already sees the fresh result. hasCacheTime is wall-clock milliseconds.
                newMessageChecker.hasCache = true;
                newMessageChecker.hasCacheTime = System.currentTimeMillis();
                newMessageChecker.hasNew = needTrack;
                // The cache fields above are updated even when no listener was given.
                if (callBackListener != null) {
                    callBackListener.onSuccess(needTrack);
                    return;
                }
                return;
            // Kind 15 lands here. So would any kind without its own case, and target would then be
            // cast to SceneContext.
            default:
                // The cdid written is the one given at construction. The JSON response is not
                // consulted.
                SceneContext cdidManager = (SceneContext) this.target;
                String cdid = (String) this.extra;
                JSONObject cdidJson = (JSONObject) response;
                // A new prefs helper is created on each call. It writes into the "scenesdkother"
                // store, under the record key, using the context's fields.
                new SharePrefenceUtils(cdidManager.context, "scenesdkother").putString("key_cdid_record", cdid);
                LogUtils.logi("ygsdk_USER", "更新用户数盟ID成功");
                return;
        }
    }
}
