/*
 * Runnable that sends the device's start-up parameters with the installed market package names
 * added, and records a new install time when it has changed. It first copies marketPkgNames into a
 * JSON array inside params, then posts params to url with a response listener built from the
 * controller and the given callbacks. Afterwards it compares installTime with the controller's
 * stored value, persisting and tracking it only on change, and finally reports the shumengId flag.
 * The request is started before the install-time check, so the check runs whether or not the
 * request succeeds.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.ActivateStatusReporter;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.SecurityNetRequest;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.controller.DeviceActivateNetController;
import com.talratra.guang.sensorsdata.StatisticsDataApi;
import com.talratra.guang.sensorsdata.utils.DateFormatUtils;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstallInfoUploadTask implements Runnable {
    public final DeviceActivateNetController controller;
    public final JSONObject params;
    public final AtomicBoolean shumengIdFlag;
    public final boolean autoRequest;
    public final boolean isFirstTime;
    public final Set marketPkgNames;
    public final Response.ErrorListener errorListener;
    public final long installTime;
    public final String url;
    public final Response.Listener successListener;

    @Override
    public final void run() {
        try {
            // A failure here is only printed, and params is then sent without the package list.
            JSONArray pkgArray = new JSONArray();
            int index = 0;
            for (String pkgName : (Set<String>) marketPkgNames) {
                // index follows iteration order, so positions depend on the Set's own ordering.
                pkgArray.put(index, pkgName);
                index++;
            }
            params.put("installedMarketPkgNames", pkgArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (YGSdk.isDebug()) {
            LogUtils.logd("ygsdk_USER",
                    StringBuilderFactory.newStringBuilder("appStart\u4f20\u53c2 ").append(params.toString()).toString());
        }
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(controller.mContext).Url(url).Json(params)
                .Success(new DeviceActivateResponseListener(controller, isFirstTime, successListener, errorListener, autoRequest))
                .Fail(errorListener).Method(1)
                .build()).request();
        // 安装时间变化时才记录并上报归因安装事件
        if (installTime != controller.appInstallTime) {
            // Memory and prefs are updated before tracking, so a later run with the same time,
            // e.g. 1000 then 1000 again, tracks only once.
            controller.appInstallTime = installTime;
            controller.prefs.putLong("key_app_install_time", installTime);
            JSONObject installEvent = new JSONObject();
            try {
                installEvent.put("prd_id", YGSdk.getPrdid());
                installEvent.put("install_time", DateFormatUtils.formatTime(controller.appInstallTime, null));
                StatisticsDataApi.getInstance().track("attribution_install", installEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HashMap<String, Boolean> statusMap = new HashMap<>();
        // The flag is read when the task runs, not when it was built.
        statusMap.put("shumengId", shumengIdFlag.get());
        ActivateStatusReporter.report(statusMap, new HashMap());
    }

    public InstallInfoUploadTask(DeviceActivateNetController controller, Set marketPkgNames, JSONObject params, String url, boolean isFirstTime, Response.Listener successListener, Response.ErrorListener errorListener, boolean autoRequest, long installTime, AtomicBoolean shumengIdFlag) {
        this.controller = controller;
        this.marketPkgNames = marketPkgNames;
        this.params = params;
        this.url = url;
        this.isFirstTime = isFirstTime;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.autoRequest = autoRequest;
        this.installTime = installTime;
        this.shumengIdFlag = shumengIdFlag;
    }
}
