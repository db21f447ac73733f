/*
 * Sends pre-attribution and behavior callbacks to the attribution service. prejudgeByOaid builds a
 * device-signal body like the first-start report but without location. It leaves out the SIM flag
 * and the installed package when PrivacyUtils.BeforeDialog forbids reading them, logs the body,
 * and posts it through SecurityNetRequest. The two behavior methods post small code and value
 * bodies through the inherited requestBuilder.
 */
package com.talratra.guang.deviceActivate.controller;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.net.NetUtil;
import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.privacyAgreement.PrivacyUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CommonBehaviorResponseListener;
import unnamed.ErrorCodeListener;
import unnamed.BehaviorSuccessListener;
import unnamed.CommonBehaviorFailCallback;

public class DevicePrejudgeNetController extends BaseNetController {

    public DevicePrejudgeNetController(Context context) {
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
     * 预归因接口请求
     */
    public void prejudgeByOaid(Response.Listener<JSONObject> success,
                               Response.ErrorListener fail) {
        String url = getUrl("/api/sdk/predictAttributionNew");
        try {

            JSONObject requestBody = new JSONObject();
            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(uaWeb)) {
                requestBody.put("uaWeb", URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                requestBody.put("uaHttp", URLEncoder.encode(uaHttp));
            }

            // The install time is read fresh on each call rather than cached.
            requestBody.put("installTime", Machine.getInstallTime(mContext));

            requestBody.put("isDevelopmentSettings", Machine.isOpenDevelopmentSettings(mContext));
            requestBody.put("isUsbDebug", Machine.isOpenUsbDebug(mContext));
            requestBody.put("isVpn", NetUtil.isVPN());
            // Each privacy check removes its key entirely instead of sending a default value, so
            // the server can tell "not collected" from "false".
            if (!PrivacyUtils.BeforeDialog.isForbiddenGetSim()){
                requestBody.put("isSimCardReady", Machine.isSimCardReady());
            }
            if (!PrivacyUtils.BeforeDialog.isForbiddenGetPackageInfo()){
                String pkg = BlackPkgManager.getInstance().getInstallPkg();
                if (!TextUtils.isEmpty(pkg)){
                    JSONArray pkgArray = new JSONArray();
                    pkgArray.put(pkg);
                    requestBody.put("packageNameList", pkgArray);
                }
            }

            // The whole body is logged, including the encoded user agents.
            LogUtils.logd("ygsdk_USER","predictAttribution传参 " + requestBody.toString());

            SecurityNetRequest.requestBuilder(mContext)
                    //请求地址
                    .Url(url)
                    //请求参数
                    .Json(requestBody)
                    //请求返回
                    .Success(success)
                    //请求失败返回
                    .Fail(fail)
                    //请求方式
                    .Method(Request.Method.POST)
                    //请求创建
                    .build()
                    .request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The body holds a single userBehavior field. Every call shares the same singleton success
     * listener and the BEHAVIOR_LOG error listener, so outcomes are not tied to a particular call.
     */
    public void requestBehavior(int type){
        String url = getUrl("/api/callback/common");
        try {
            JSONObject behaviorJsonObject = new JSONObject();
            behaviorJsonObject.put("userBehavior",type);
            requestBuilder()
                    .Url(url)
                    .Json(behaviorJsonObject)
                    .Success(BehaviorSuccessListener.INSTANCE)
                    .Fail(ErrorCodeListener.BEHAVIOR_LOG)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * New listeners are created per call and capture type and behaviorValue, so each reply or
     * failure handler knows which behavior it belongs to.
     */
    public void requestCommonBehavior(int type, String behaviorValue){
        String url = getUrl("/api/callback/commonBehavior");
        try {
            JSONObject behaviorJsonObject = new JSONObject();
            behaviorJsonObject.put("code",type);
            // With the org.json put, a null behaviorValue removes the key, so the body then
            // carries only code.
            behaviorJsonObject.put("value",behaviorValue);
            requestBuilder()
                    .Url(url)
                    .Json(behaviorJsonObject)
                    .Success(new CommonBehaviorResponseListener(type, behaviorValue))
                    .Fail(new CommonBehaviorFailCallback(type, behaviorValue))
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
