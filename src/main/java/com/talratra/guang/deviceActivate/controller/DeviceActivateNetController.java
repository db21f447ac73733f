/*
 * Builds and sends the first-start attribution report and a screen-recording notice.
 * requestDeviceActivate collects the install time, encoded user agents, optional location, the
 * developer, USB, VPN and SIM flags, and one installed risk package into a JSON body. It then
 * starts a package check that fills a shared set, and gives the body, set, latch and flag to
 * runnables on two executors, which feed the upload task. The constructor reads a stored install
 * time from the "scenesdkother" preferences once.
 */
package com.talratra.guang.deviceActivate.controller;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.net.NetUtil;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;
import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.sensorsdata.StatisticsDataApi;
import com.talratra.guang.SceneContext;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PkgCheckCallback2;
import unnamed.InstallInfoUploadTask;
import unnamed.TaskDispatchRunnable;
import unnamed.TongDunWaitRunnable;

public class DeviceActivateNetController extends BaseNetController {

    /**
     * Loaded once in the constructor, so this instance does not see later writes to the stored
     * value.
     */
    public long appInstallTime = 0;
    public SharePrefenceUtils prefs = null;

    @Override
    public String getFunName() {
        return "commerce_attribution_service";
    }

    public DeviceActivateNetController(Context context) {
        super(context);
        prefs = new SharePrefenceUtils(YGSdk.getApplication(), "scenesdkother");
        appInstallTime = prefs.getLong("key_app_install_time");
    }

    @Override
    public String getUrl(String methodName) {
        String hostSdk = NetSeverUtils.getHostSdkYingzhong();
        return NetSeverUtils.getUrl(hostSdk, getFunName(),methodName);
    }

    /**
     * 请求第一次安装接口
     */
    public void requestDeviceActivate(final boolean isSendDeviceActive, Response.Listener<JSONObject> success,
                                      Response.ErrorListener fail){
        // Delegates with isTimeOutRequest set to false, so the timeout path is reached only
        // through the longer overload.
        requestDeviceActivate(isSendDeviceActive, false, success, fail);
    }

    /**
     * 请求第一次安装接口
     */
    public void requestDeviceActivate(final boolean isSendDeviceActive, boolean isTimeOutRequest, Response.Listener<JSONObject> success,
                                      Response.ErrorListener fail){
        String url = getUrl("/api/sdk/appStartNew");
        try {
            JSONObject requestBody = new JSONObject();
            // Read once and used both in the body and in the upload task, so both carry the same
            // value.
            long installTime = Machine.getInstallTime(mContext);
            requestBody.put("installTime", installTime);

            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            // User agents are URL-encoded with the platform default charset before they go into
            // the JSON. Null or empty agents are left out.
            if (!TextUtils.isEmpty(uaWeb)) {
                requestBody.put("uaWeb", URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                requestBody.put("uaHttp", URLEncoder.encode(uaHttp));
            }

            if (YGSdk.getParams().isEnableLocationAttribution()){
                double[] locationArray = Machine.getLocation(mContext);
                // point1 and point2 take the first two array entries. Both keys are omitted when
                // location attribution is off or no location is returned.
                if (locationArray != null){
                    requestBody.put("point1", locationArray[0]);
                    requestBody.put("point2", locationArray[1]);
                }
            }
            requestBody.put("isDevelopmentSettings", Machine.isOpenDevelopmentSettings(mContext));
            requestBody.put("isUsbDebug", Machine.isOpenUsbDebug(mContext));
            requestBody.put("isVpn", NetUtil.isVPN());
            requestBody.put("isSimCardReady", Machine.isSimCardReady());

            // Only one package name is sent, wrapped in a one-element array. An empty result
            // leaves packageNameList out.
            String pkg = BlackPkgManager.getInstance().getInstallPkg();
            if (!TextUtils.isEmpty(pkg)){
                JSONArray pkgArray = new JSONArray();
                pkgArray.put(pkg);
                requestBody.put("packageNameList", pkgArray);
            }

            requestBody.put("newAttribution", 1);
            // The value is 1 only when params exist and getOceanAppId returns non-empty text,
            // otherwise 0.
            requestBody.put("oceanengineAttr",YGSdk.getParams() != null && !TextUtils.isEmpty(YGSdk.getParams().getOceanAppId()) ? 1 : 0);

            // The same set instance goes to the package-check callback and to the upload task, so
            // entries the check adds are visible to the upload through this shared reference.
            final HashSet installedSet = new HashSet<>();

            BlackPkgManager.getInstance().startCheckPkg(mContext, new PkgCheckCallback2(installedSet));

            // A count of one means a single countDown releases whatever waits on the latch. The
            // flag is shared by the dispatch and wait runnables and by the upload task.
            final CountDownLatch latch = new CountDownLatch(1);
            final AtomicBoolean pkgCheckTag = new AtomicBoolean(false);

            final InstallInfoUploadTask installInfoUploadTask = new InstallInfoUploadTask(this, installedSet, requestBody,
                    url, isSendDeviceActive, success, fail, isTimeOutRequest, installTime, pkgCheckTag);

            //任务调度
            TaskDispatchRunnable dispatchRunnable = new TaskDispatchRunnable(requestBody, pkgCheckTag, latch);
            // Both runnables go to executors, one here and one on the cached thread pool below, so
            // this method returns without blocking the caller.
            SceneContext.getInstance().execute(dispatchRunnable);

            //等待任务结果后上报
            TongDunWaitRunnable tongDunWaitRunnable = new TongDunWaitRunnable(isTimeOutRequest, latch, requestBody, installInfoUploadTask);


            CommonCachedExecutors.runInThread(tongDunWaitRunnable);
        }catch (Exception e){
            // Any failure while building the body is only printed, and neither runnable is started
            // if it happens before them.
            e.printStackTrace();
        }
    }


    /**
     * 上传录屏记录
     */
    public void uploadCaptureScreen(String urlKey) {
        // No success or fail listener is set, so the reply is not handled. A statistics event with
        // the product id and the file url is then tracked right after the request is started,
        // without waiting for its result.
        String url = getUrl("/api/sdk/additionalInfo");
        try {
            JSONObject requestBody = new JSONObject();

            requestBody.put("isRecordScreen", true);
            requestBody.put("fileurl", urlKey);

            LogUtils.logd("ygsdk_USER","上传录屏记录 " + urlKey);
            SecurityNetRequest.requestBuilder(mContext)
                    //请求地址
                    .Url(url)
                    //请求参数
                    .Json(requestBody)
                    //请求方式
                    .Method(Request.Method.POST)
                    //请求创建
                    .build()
                    .request();

            JSONObject jsonObject = new JSONObject();
            // The inner catch keeps a failure in the event JSON from reaching the outer handler.
            // By then the upload request has already been started.
            try {
                jsonObject.put("prd_id", YGSdk.getPrdid());
                jsonObject.put("xmile_screencap_event_fileurl", urlKey);
                StatisticsDataApi.getInstance().track("xmile_screencap_event", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
