/*
 * Sends business labels to the attribution service. getFunName and getUrl fix the service name and
 * host. requestUploadLabel wraps the label in a JSON body and posts it through SecurityNetRequest,
 * handing the outcome to the caller's listeners.
 */
package com.talratra.guang.deviceActivate.controller;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务标签回传（下单、支付等）
 */
public class DeviceCallbackNetController extends BaseNetController {

    public DeviceCallbackNetController(Application application) {
        super(application);
    }

    @Override
    public String getFunName() {
        return "commerce_attribution_service";
    }

    @Override
    public String getUrl(String methodName) {
        // Every method name is resolved against this service on the getHostSdkYingzhong host,
        // rather than through BaseNetController's own getUrl.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), methodName);
    }

    public void requestUploadLabel(String label, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("label", label);
        } catch (JSONException e) {
            // A failed put only prints the trace, and the request is still sent, without the
            // label.
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(getUrl("/api/callback/commonLabel"))
                .Json(requestBody)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
