/*
 * Sends global config requests over Volley to the assist service on the host from
 * NetSeverUtils.getHost3. The JSON request and the protobuf request carry the same data: whether
 * group packages are supported, the current user operation count, and the global crowd custom
 * params when any are set. Both use a 10000 ms timeout with one retry.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.loader.user.UserManagement;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.net.proto.ProtobufNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import unnamed.TypedResponseListener;

/**
 *   全局配置网络请求类
 */
public class GlobalConfigNetController extends BaseNetController {
    public GlobalConfigNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return "commerce_adp_assist_service";
    }

    public void fetchCombinedGlobalConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        String url = getNewUrl("/api/ad/config/v2/combineGlobalConfig");
        JSONObject serverAdJson = null;
        // The object is created before the puts, so a JSONException leaves a non-null body holding
        // the fields put before the failure, and the request is still sent.
        try {
            serverAdJson = new JSONObject();
            serverAdJson.put("supportGroupPackages", YGSdk.getParams().isSupportGroupPackages());
            serverAdJson.put("operationCount", UserManagement.getInstance().currentOperationCount());
            if (YGAdHolder.globalCrowdParams.hasCustomParams()) {
                YGAdHolder.globalCrowdParams.writeToJson(serverAdJson);
            }
        } catch (JSONException ign) { /*ignore*/ }

        // With 10000 ms, 1 retry and multiplier 1, the retry adds the current timeout to itself,
        // so the two attempts time out after 10 and 20 seconds.
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(YGSdk.getApplication()).Url(url)
                .Json(serverAdJson)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1))
                .build();

        request.request();
    }

    public void fetchGlobalConfigProto(
            Response.Listener<GlobalConfigBean> listener,
            Response.ErrorListener errorListener
    ) {
        String url = getNewUrl("/api/pb/globalConfig");

        // The operation count is narrowed with an int cast to fit the proto field.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) UserManagement.getInstance().currentOperationCount())
                .setSupportGroupPackages(YGSdk.getParams().isSupportGroupPackages());

        if (YGAdHolder.globalCrowdParams.hasCustomParams()) {
            Map<String, String> map = YGAdHolder.globalCrowdParams.getCustomParams();
            // The custom params are copied into the request's map field only when hasCustomParams
            // reports some.
            builder.putAllCustomTagMap(map);
        }

        ProtobufNetRequest request = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(YGSdk.getApplication(),
                        GlobalConfigBeanPb.Resp.getDefaultInstance())

                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(new TypedResponseListener(listener, 0))
                .Fail(errorListener)
                .retryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1))
                .build();

        request.request();
    }

    @Override
    public String getNewUrl(String action) {
        // The host always comes from NetSeverUtils.getHost3.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), action);
    }
}
