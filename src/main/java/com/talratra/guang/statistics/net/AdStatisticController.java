/*
 * Turns each ad lifecycle event into one flat JSON payload and passes it to the third-party
 * statistics uploader. The show, click, install, video, download, pre-download and close methods
 * each pass a fixed operation code from 0 to 6 into reportAdEvent. reportAdEvent parses the
 * placement and merges the caller's maps into the payload. It then adds the user's city and the
 * show and click counters from provider modules, and maps the operation code to an event name. A
 * single shared instance is obtained through getInstance.
 */
package com.talratra.guang.statistics.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.common.ad.YGAdRequest;
import com.talratra.guang.base.services.ISdkConfigProvider;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.statistics.StatisticsRecorder;
import com.talratra.guang.statistics.third_party.ThirdPartyFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方埋点统计
 * <p>
 * 广告曝光，广告点击，广告视频（在{@link AdStatisticController#getInstance}中获取管理类）
 */
public class AdStatisticController {

    /**
     * volatile is needed by the double-checked locking in getInstance, so that other threads never
     * see a partly constructed instance.
     */
    public volatile static AdStatisticController instance;
    public Context appContext;
    public StatisticsRecorder statistics;


    public AdStatisticController(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity passed in by a caller.
        appContext = context.getApplicationContext();
        statistics = new StatisticsRecorder(context.getApplicationContext());
    }

    /**
     * The outer null check avoids locking once the instance exists, and the inner check stops two
     * threads from both constructing it. Once the instance exists, the context passed on later
     * calls is ignored.
     */
    public static AdStatisticController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatisticController.class) {
                if (instance == null) {
                    instance = new AdStatisticController(context);
                }
            }
        }
        return instance;
    }

    public static void logRequestError(VolleyError error) {
        LogUtils.loge(null, "错误统计请求返回异常 " + error.getMessage());
    }

    /**
     * The response object is not read; only a fixed success line is logged.
     */
    public static void logRequestSuccess(JSONObject object) {
        LogUtils.logd(null, "错误统计请求返回正常");
    }

    /**
     * 广告展示
     */
    public void adShowed(YGAdRequest adRequest, String adSource, String adSourceId, int adStyle,
                         Map<String, Object> map, Map<String, Object> extraParams) {
        // The scene ad id is turned into a String here and parsed back to an int in reportAdEvent.
        // Operation 0 becomes the "ad_show" event.
        reportAdEvent(String.valueOf(adRequest.getSceneAdIdInt()), adSource, adSourceId, adStyle, 0, map, extraParams);
    }

    public void adShowed(YGAdRequest adRequest, String adSource, String adSourceId, int adStyle,
                         Map<String, Object> map) {
        // Passing null extras is allowed, because reportAdEvent replaces them with a new map.
        reportAdEvent(String.valueOf(adRequest.getSceneAdIdInt()), adSource, adSourceId, adStyle, 0, map, null);
    }

    /**
     * 广告点击
     */
    public void adClicked(YGAdRequest adRequest, String adSource, String adSourceId, int adStyle,
                          Map<String, Object> map, Map<String, Object> extraParams) {
        // Operation 1 becomes the "ad_click" event.
        reportAdEvent(String.valueOf(adRequest.getSceneAdIdInt()), adSource, adSourceId, adStyle, 1, map, extraParams);
    }

    public void adClicked(YGAdRequest adRequest, String adSource, String adSourceId, int adStyle,
                          Map<String, Object> map) {
        reportAdEvent(String.valueOf(adRequest.getSceneAdIdInt()), adSource, adSourceId, adStyle, 1, map, null);
    }

    /**
     * 广告安装
     */
    public void adInstall(String adPlacement, String adSource, String sourceId, int adStyle, Map<String, Object> map) {
        // Operation 2 has no event name in the switch, so operate stays empty and this payload is
        // built but not uploaded.
        reportAdEvent(adPlacement, adSource, sourceId, adStyle, 2, map, null);
    }

    /**
     * 广告视频
     */
    public void adVideo(String adPlacement, String adSource, String sourceId, int adStyle, Map<String, Object> map) {
        reportAdEvent(adPlacement, adSource, sourceId, adStyle, 3, map, null);
    }

    /**
     * 广告下载
     */
    public void adDownload(String adPlacement, String adSource, String sourceId, int adStyle, Map<String, Object> map) {
        reportAdEvent(adPlacement, adSource, sourceId, adStyle, 4, map, null);
    }

    /**
     * 广告预下载
     */
    public void adPreDownload(String adPlacement, String sourceId, int adStyle, Map<String, Object> map) {
        // The source is fixed to "Mustang" for pre-downloads, and operation 5 selects the
        // pre-download event name.
        reportAdEvent(adPlacement, "Mustang", sourceId, adStyle, 5, map, null);
    }

    /**
     * 广告关闭
     */
    public void adClosed(YGAdRequest adRequest, String adSource, String adSourceId, int adStyle,
                         Map<String, Object> map, Map<String, Object> extraParams) {
        // Operation 6 becomes the "ad_close" event.
        reportAdEvent(String.valueOf(adRequest.getSceneAdIdInt()), adSource, adSourceId, adStyle, 6, map, extraParams);
    }


    /**
     * 广告错误统计（不上报）
     */
    public void adErrorStat(int errorCode, String errorMsg,
                            String adSourceId, String adSource, String adPlacement) {
    }

    /**
     * 广告统计
     */
    public final void reportAdEvent(String adPlacement, String adSource, String adSourceId, int adStyle, int operation, Map<String, Object> map, Map<String, Object> extraParams) {
        // A null or non-numeric placement makes parseInt throw; the throw is caught and the
        // placement becomes -1. For example, "12" becomes 12 and "abc" becomes -1.
        int placement;
        try {
            placement = Integer.parseInt(adPlacement);
        } catch (Exception e) {
            placement = -1;
        }
        JSONObject mobclickAgentObject = new JSONObject();
        try {
            mobclickAgentObject.put("adPlacement", placement);
            mobclickAgentObject.put("adSource", adSource);
            mobclickAgentObject.put("operation", operation);
            mobclickAgentObject.put("ad_source_id", adSourceId);
            // A style of 0 or below is sent as an empty string, while 3 is sent as "3".
            mobclickAgentObject.put("ad_style", adStyle > 0 ? String.valueOf(adStyle) : "");
            mobclickAgentObject.put("adMode", TextUtils.equals(adSource, "commonad") ? "通用广告" : "SDK广告");

            // Caller entries are put after the fixed keys, so a map key such as "adSource"
            // overwrites the value set above.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    mobclickAgentObject.put(entry.getKey(), entry.getValue());
                }
            }
            // When the caller passes its own extraParams map, that same map gains an "ad_location"
            // entry.
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }
            IUserProvider userProvider = ModuleProvider.getProvider(IUserProvider.class);
            UserInfo userInfo = userProvider.getUserInfo();
            extraParams.put("ad_location", userInfo != null ? userInfo.getCurrentCity() : null);
            mobclickAgentObject.put("extraParam", new JSONObject(extraParams));

            ISdkConfigProvider sdkConfigProvider = ModuleProvider.getProvider(ISdkConfigProvider.class);
            int adShowTimes = sdkConfigProvider.getAdShowTimes(appContext);
            // Each counter is added only when it is positive, so a count of 0 leaves its key out
            // of the payload.
            if(adShowTimes > 0){
                mobclickAgentObject.put("adShowTimes", adShowTimes);
            }
            int adClickTimes = sdkConfigProvider.getAdClickTimes(appContext);
            if(adClickTimes > 0){
                mobclickAgentObject.put("adClickTimes", adClickTimes);
            }

        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the partly filled object still goes on
            // to the switch and may be uploaded.
            e.printStackTrace();
        }

        String operate = "";

        // Unknown operation codes, and code 2, leave operate empty.
        switch (operation) {
            case 0:
                operate = "ad_show";
                break;
            case 1:
                operate = "ad_click";
                break;
            case 2:
                break;
            case 3:
                operate = "ad_video_show";
                break;
            case 4:
                operate = "self_custom_app_download";
                break;
            case 5:
                operate = "self_custom_ad_pre_donwload";
                break;
            case 6:
                operate = "ad_close";
                break;
        }

        if (!TextUtils.isEmpty(operate)) {
            // The nested "extraParam" object is flattened into the top level before upload. Its
            // keys are put last, so they overwrite top-level keys of the same name. For example,
            // {"ad_location": city} becomes a top-level "ad_location".
            JSONObject extraJsonObject = mobclickAgentObject.optJSONObject("extraParam");
            if (extraJsonObject != null) {
                mobclickAgentObject.remove("extraParam");
                try {
                    Iterator<String> keyIt = extraJsonObject.keys();
                    while (keyIt.hasNext()) {
                        String key = keyIt.next();
                        mobclickAgentObject.put(key, extraJsonObject.opt(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The uploader is whichever implementation ThirdPartyFactory chose.
            ThirdPartyFactory.getStatistics().execUpload(appContext, operate, mobclickAgentObject);
        }
    }
}
