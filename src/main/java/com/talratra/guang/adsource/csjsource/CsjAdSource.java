/*
 * Registers CSJ (the bytedance openadsdk) as an ad source and drives its asynchronous
 * initialization. init claims the initializing flag, resolves an app id, then configures and
 * starts TTAdSdk. On the SDK's success or fail callback it calls notifyInitCallbacks, which
 * reports to the caller that started init and then to every listener queued by calls that arrived
 * meanwhile. The class also requests runtime permissions on activity start, pushes the
 * personalised-ads switch to the SDK, and answers which ad types may be cached or count as video.
 */
package com.talratra.guang.adsource.csjsource;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 穿山甲广告源
 */
public class CsjAdSource extends AdSource {

    @Override
    public String getSourceType() {
        return "CSJ";
    }

    @Override
    public boolean isSupportAsynCallback() {
        return true;//SDK可以异步初始化成功
    }

    /**
     * Listeners from init calls made while initialization is under way. It is a HashSet, so
     * registering the same callback object twice notifies it once. Access is guarded by locking on
     * the set itself.
     */
    public final Set<InitCallback> initCallbacks = new HashSet<>();
    /**
     * Set by the winning compareAndSet in init and cleared in notifyInitCallbacks; it decides
     * which caller starts the SDK and which ones wait.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Runs on whichever thread delivers the SDK result or the app-id failure. The originating
     * callback is told first, outside the lock, then queued listeners in set order, and the set is
     * emptied so each listener hears one result.
     */
    public final void notifyInitCallbacks(boolean isSuccess, String errorMsg, InitCallback origCallback) {
        initializing.set(false);//恢复到未初始化状态
        if (origCallback != null) {
            origCallback.initFinish(isSuccess, errorMsg);
        }
        synchronized (initCallbacks) {
            if (initCallbacks.size() > 0) {
                for (InitCallback callback : initCallbacks) {
                    callback.initFinish(isSuccess, errorMsg);
                }
                initCallbacks.clear();
            }
        }
    }

    /**
     * With a null callback nobody is told the outcome, but the initialization still runs.
     */
    @Override
    public void init(Context context, YGSdkParams params) {
        LogUtils.logd(null, "穿山甲初始化，调用老init()方法");
        init(context, params, null);
    }

    @Override
    public void init(Context context, YGSdkParams params, InitCallback initCallback) {
        // Only one caller can move the flag from false to true; the others return here without
        // touching the SDK, either answered at once or queued.
        if (!initializing.compareAndSet(false, true)) {
            //SDK已经开始初始化
            if (initCallback != null) {
                if (isReady()) {
                    //如果SDK已经初始化完成，直接返回
                    initCallback.initFinish(true, null);
                    LogUtils.logd(null, "穿山甲异步初始化已完成，直接返回");
                } else {
                    //等SDK初始化完成回调监听器
                    synchronized (initCallbacks) {
                        initCallbacks.add(initCallback);
                    }
                    LogUtils.logd(null, "穿山甲初始化中，等待回调");
                }
            }
            return;
        }

        LogUtils.logd(null, "穿山甲初始化，调用异步init()方法");
        // An explicit CSJ app id wins; otherwise the first key configured for source "CSJ" is
        // used, e.g. no app id and keys [a, b] gives appId a.
        String appId = params.getCsjAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = params.getKeysByAdSource("CSJ");
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }

        // Failing here also clears the initializing flag through notifyInitCallbacks, so a later
        // init call can try again.
        if (TextUtils.isEmpty(appId)) {
            LogUtils.loge(null, "穿山甲sdk 初始化失败，appid 为空");
            notifyInitCallbacks(false, "穿山甲sdk 初始化失败，appid 为空", initCallback);
            return;
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) // 使用TextureView控件播放视频
                .appName(params.getAppName())
                .titleBarTheme(1) // 落地页主题
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .debug(params.isDebug()) // 调试模式，可以通过日志排查问题
                // 用于外链场景下载
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        builder.customController(new CsjCustomController(context));
        TTAdSdk.init(context, builder.build());

        // start reports its result through this callback, and both branches end in
        // notifyInitCallbacks, so queued listeners are answered whichever way it goes.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                String errMsg = String.format(Locale.CHINA, "csj sdk 初始化失败, %d : %s", code, msg);
                LogUtils.loge(null, errMsg);
                notifyInitCallbacks(false, errMsg, initCallback);
            }

            @Override
            public void success() {
                // initSucceed runs before the listeners are notified, so whatever it records is in
                // place when they react to success.
                CsjAdSource.this.initSucceed();
                LogUtils.logd(null, "穿山甲异步初始化完成");
                notifyInitCallbacks(true, null, initCallback);
            }
        });
    }

    /**
     * Asks in one batch, with request code 1025, for whichever of phone state, storage and the two
     * location permissions are not yet granted; nothing is requested when all four are held. The
     * check needs API 23 and up because Activity.checkSelfPermission and requestPermissions exist
     * from that level.
     */
    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        if (needHandleActivityStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                }
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                if (permissions.size() > 0) {
                    String[] permissionArray = new String[permissions.size()];
                    permissions.toArray(permissionArray);
                    activity.requestPermissions(permissionArray, 1025);
                }
            }
        }
        // Cleared whether or not a request was made, so the prompt is attempted at most once each
        // time the flag is set.
        needHandleActivityStart = false;
    }

    /**
     * Sends the SDK a JSON array with one object, e.g. [{"name":"personal_ads_type","value":"0"}]
     * for false. If building the object throws, the array stays empty and "[]" is still sent.
     */
    @Override
    public void personalEnable(boolean personalEnable) {
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", personalEnable ? "1" : "0");
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String customInfo = array.toString();

        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(customInfo)
                .build());

        LogUtils.logw(null, "CSJ 屏蔽个性化推荐: " + personalEnable);
    }

    /**
     * Only types 2, 4, 6, 8 and 12 may be cached; every other type, including video type 5,
     * returns false.
     */
    @Override
    public boolean canCache(int adType) {
        switch (adType) {
            case 2:
            case 4:
            case 6:
            case 8:
            case 12:
                return true;
        }
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return adType == 2 || adType == 5;
    }

    /**
     * Supplies device data to the SDK: phone-state use is refused, while the IMEI comes from
     * Machine and the OAID from the SDK's mdid info.
     */
    public static final class CsjCustomController extends TTCustomController {

        public Context appContext;

        /**
         * Keeps the application context, so an Activity passed in is not referenced by the
         * controller.
         */
        public CsjCustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return Machine.getIMEI(appContext);
        }

        @Override
        public String getDevOaid() {
            return YGSdk.getMdidInfo().getOaid();
        }

        @Override
        public boolean alist() {
            return false;
        }
    }
}
