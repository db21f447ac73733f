/*
 * Builds and sends three auto-strategy POST requests over Volley: two protobuf requests through
 * ProtobufNetRequest and one JSON request through SecurityNetRequest. Every URL comes from
 * getNewUrl, which joins the host from getHost, the service name from getFunName and an action
 * path through NetSeverUtils. getHost is evaluated on every request, so a change of net mode
 * applies to later requests. Callers supply the Volley success and error listeners.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.net.proto.ProtobufNetRequest;
import com.talratra.guang.base.services.IModuleSceneAdProvider;
import com.talratra.guang.base.services.ModuleProvider;

import org.json.JSONObject;

/**
 * 功能：自动策略网络请求
 */
public class AutoStrategyNetController extends BaseNetController {
    public AutoStrategyNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return "commerce_adp_service";
    }

    @Override
    public String getHost() {
        // Net mode 0 selects the test host, and any other value selects the production host.
        if (ModuleProvider.getProvider(IModuleSceneAdProvider.class).getNetMode() == 0) {
            //测试环境
            return "https://commerce-test.service.example/";
        } else {
            //正式环境
            return "https://stg.service.example/";
        }
    }

    // 请求自动策略(Proto)
    public void fetchStrategyProto(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Response.ErrorListener errorListener) {
        String url = getNewUrl("/api/pb/autoStrategyList");

        // No fields are set, so an empty request message is sent.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        // The default response instance gives the request the message type of the reply.
        ProtobufNetRequest request = ProtobufNetRequest.requestBuilder(YGSdk.getApplication(),
                        AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(listener)
                .Fail(errorListener)
                .build();

        request.request();
    }

    public void fetchStrategyJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getNewUrl("/api/ad/group/config/v3/autoStrategyList");
        // Sends an empty JSON object, leaves the response undecrypted, and retries with 30000 ms,
        // 3 retries and multiplier 1; Volley adds the current timeout to itself on each retry, so
        // the four attempts time out after 30, 60, 120 and 240 seconds.
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(YGSdk.getApplication())
                .Url(url)
                .Json(new JSONObject())
                .Success(listener)
                .NeedDecryptResponse(false)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
                .build();

        request.request();
    }

    public void fetchStrategyFileProto(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
                                  Response.ErrorListener errorListener) {
        String url = getNewUrl("/api/pb/autoV3StrategyList");

        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        // Same pattern as fetchStrategyProto, but against the V3 action and the file response
        // type, and with no retry policy given here.
        ProtobufNetRequest request = ProtobufNetRequest.requestBuilder(YGSdk.getApplication(),
                        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(listener)
                .Fail(errorListener)
                .build();

        request.request();
    }


    @Override
    public String getNewUrl(String action){
        // Joins the host chosen by getHost, the service name and the action path.
        return NetSeverUtils.getUrl(getHost(), getFunName(), action);
    }
}
