/*
 * Two POST calls to the attribution service: one fetches the risk package-name list with an empty
 * JSON body, the other uploads one package name plus an optional list. Both build their URL
 * through getUrl, which joins the host from NetSeverUtils, the service name from getFunName and
 * the method path. Both then pass the body and the caller's listeners to the SecurityNetRequest
 * builder, which sends the request.
 */
package com.talratra.guang.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TypedResponseListener;

public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return "commerce_attribution_service";
    }

    @Override
    public String getUrl(String methodName) {
        String hostSdk = NetSeverUtils.getHostSdkYingzhong();
        return NetSeverUtils.getUrl(hostSdk, getFunName(),methodName);
    }

    /**
     * 获取风险包名
     */
    public void requestBlackPkg(Response.Listener<String> success, Response.ErrorListener fail){
        // The body is an empty JSONObject, so the request still carries JSON. The String success
        // listener is wrapped in a TypedResponseListener with the argument 2, while uploadPkg
        // passes its listener directly.
        String url = getUrl("/api/risk/listPkgNames");

        SecurityNetRequest.requestBuilder(mContext)
                //请求地址
                .Url(url)
                //请求参数
                .Json(new JSONObject())
                //请求返回
                .Success(new TypedResponseListener(success, 2))
                //请求失败返回
                .Fail(fail)
                //请求方式
                .Method(Request.Method.POST)
                //请求创建
                .build()
                .request();
    }

    /**
     * 上传风险包名
     */
    public void uploadPkg(String pkgName,
                          List<String> pkgNameList,
                          Response.Listener<JSONObject> success,
                          Response.ErrorListener fail) {
        String url = getUrl("/api/risk/uploadPkgName");
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("pkgName", pkgName);
            // The list key is added only when the list is non-null and has at least one entry, so
            // an empty list sends just pkgName. If a put throws, the exception is only printed,
            // and the request still goes out with the fields added so far.
            if (pkgNameList != null && pkgNameList.size() > 0){
                requestBody.put("pkgNameTest", new JSONArray(pkgNameList));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(mContext)
                //请求地址
                .Url(url)
                //请求参数
                .Json(requestBody)
                //请求方式
                .Method(Request.Method.POST)
                //请求返回
                .Success(success)
                //请求失败返回
                .Fail(fail)
                //请求创建
                .build()
                .request();
    }
}
