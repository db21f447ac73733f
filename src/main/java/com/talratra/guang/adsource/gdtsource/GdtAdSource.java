/*
 * Adapts the GDT ad SDK to the AdSource framework by resolving an app id, applying privacy
 * settings and starting the SDK while concurrent init callers wait. initStarted works as a gate:
 * the caller that flips it to true runs startup, and later callers either get an immediate success
 * when isReady() holds or are queued in initCallbacks. notifyInitFinish clears the gate and drains
 * the queue, so a later init call can start again. The SDK start listener runs its result task on
 * the main thread, inline if already there and posted otherwise.
 */
package com.talratra.guang.adsource.gdtsource;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DispatchRunnable;
import unnamed.LogAppendUtils;
import unnamed.StringBuilderFactory;
import unnamed.TaskDispatchRunnable;

public class GdtAdSource extends AdSource {

    /**
     * Null until init resolves it, and overwritten each time an init run starts.
     */
    public String appId;

    /**
     * True from the winning compareAndSet in init until notifyInitFinish clears it, so the SDK
     * start path runs once per cycle.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Callers waiting on a running start, guarded by the set's own monitor; being a HashSet, the
     * same callback object added twice is notified only once.
     */
    public final Set<InitCallback> initCallbacks = new HashSet<>();

    /**
     * Notifies the direct caller first, then every queued caller, then empties the queue. Queued
     * callbacks run outside the lock on initCallbacks.
     */
    public final void notifyInitFinish(boolean success, String msg, InitCallback initCallback) {
        if (YGSdk.isDebug()) {
            Looper mainLooper = Looper.getMainLooper();
            boolean isMain = mainLooper != null && mainLooper.equals(Looper.myLooper());
            LogUtils.logi(null, getSourceType() + " init 回调 :" + appId + ", isMainThread=" + isMain);
        }
        List<InitCallback> queued;
        synchronized (initCallbacks) {
            // Clearing the flag and copying the set under the same lock that init uses for
            // queueing means a waiting caller is either copied here or sees false and starts a new
            // run; it cannot stay in the set unnotified.
            initStarted.set(false);
            queued = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        // The direct caller is never in the set, because only callers that lost the compareAndSet
        // get queued.
        if (initCallback != null) {
            initCallback.initFinish(success, msg);
        }
        // Also notify callers that queued up while initialization was running
        for (InitCallback callback : queued) {
            callback.initFinish(success, msg);
        }
    }

    @Override
    public void init(Context context, YGSdkParams sdkParams) {
        LogUtils.logd(null, "广点通初始化，调用老init()方法");
        // Passes no callback, so this caller learns the outcome only through isReady().
        init(context, sdkParams, null);
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // checkSelfPermission and requestPermissions exist from API 23; below that, permissions
        // are granted at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> listPermissions = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                listPermissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                listPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // Requests only the missing subset in one call, with 1024 as the request code the
            // activity's result callback receives.
            if (listPermissions.size() > 0) {
                String[] permissions = new String[listPermissions.size()];
                listPermissions.toArray(permissions);
                activity.requestPermissions(permissions, 1024);
            }
        }
    }

    @Override
    public void init(Context context, YGSdkParams sdkParams, InitCallback initCallback) {
        // Only one thread wins the flip from false to true; that thread runs the rest of this
        // method.
        boolean shouldInit = initStarted.compareAndSet(false, true);
        if (!shouldInit) {
            if (initCallback != null) {
                if (isReady()) {
                    initCallback.initFinish(true, null);
                    LogUtils.logd(null, "广点通异步初始化已完成，直接返回");
                } else {
                    boolean queued;
                    synchronized (initCallbacks) {
                        // Re-read under the lock because notifyInitFinish may have cleared the
                        // flag since the compareAndSet failed; in that case the call restarts init
                        // instead of waiting on a run that has already reported.
                        queued = initStarted.get();
                        if (queued) {
                            initCallbacks.add(initCallback);
                        }
                    }
                    if (!queued) {
                        init(context, sdkParams, initCallback);
                        return;
                    }
                    LogUtils.logd(null, "广点通初始化中，等待回调");
                }
            }
            // A caller without a callback just returns while the running start continues.
            return;
        }
        // The dedicated GDT app id wins; if it is empty, the first key configured for source GDT
        // is used, e.g. keys [a, b] give a.
        if (TextUtils.isEmpty(appId = sdkParams.getGdtAppId())) {
            List<String> idList = sdkParams.getKeysByAdSource("GDT");
            if (idList != null && idList.size() > 0) {
                appId = idList.get(0);
            }
        }

        // Failure still goes through notifyInitFinish, so the gate reopens and any queued callers
        // hear the failure.
        if (TextUtils.isEmpty(appId)) {
            LogUtils.loge(null, "广点通插件sdk 初始化失败，appid 为空");
            notifyInitFinish(false, "广点通插件sdk 初始化失败，appid 为空", initCallback);
            return;
        }
        HashMap<String, Boolean> convOptimizeInfo = new HashMap<>();
        convOptimizeInfo.put("hieib", false);
        GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);
        // Each item mapped to false is passed to setAgreeReadPrivacyInfo; ssid and bssid always,
        // plus mac_address and android_id on the nature channel.
        HashMap<String, Boolean> agreeMap = new HashMap<>();
        agreeMap.put("ssid", false);
        agreeMap.put("bssid", false);
        if (YGSdk.isNatureChannel()) {
            agreeMap.put("mac_address", false);
            agreeMap.put("android_id", false);
        }

        if (YGSdk.isDebug()) {
            LogUtils.logi(null, StringBuilderFactory.newStringBuilder("广点通初始化-合规配置：").append(agreeMap.toString()).toString());
        }
        GlobalSetting.setAgreeReadPrivacyInfo(agreeMap);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        // initWithoutStart registers the app id before start runs startup and reports through the
        // listener below, so the global settings above are applied first.
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GdtInitListener(this) {
            @Override
            public void onStartFailed(Exception e) {
                Looper mainLooper = Looper.getMainLooper();
                // The SDK may call back on any thread; checking the looper lets the task run
                // inline on the main thread and be posted there otherwise.
                final boolean isMain = mainLooper != null && mainLooper.equals(Looper.myLooper());
                String errMsg = getSourceType() + " init 失败 :" + appId + ", isMainThread=" + isMain;
                LogUtils.loge(null, errMsg);
                TaskDispatchRunnable task = new TaskDispatchRunnable(this, errMsg, initCallback);
                if (isMain) {
                    task.run();
                } else {
                    ThreadUtils.runInUIThread(task);
                }
            }

            @Override
            public void onStartSuccess() {
                Looper mainLooper = Looper.getMainLooper();
                final boolean isMain = mainLooper != null && mainLooper.equals(Looper.myLooper());
                LogUtils.logi(null, getSourceType() + " init 成功 :" + appId + ", isMainThread=" + isMain);
                DispatchRunnable task = new DispatchRunnable(this, initCallback);
                if (isMain) {
                    task.run();
                } else {
                    ThreadUtils.runInUIThread(task);
                }
            }
        });
    }

    public String getAppId() {
        // Logs the current value, which is null before the first init resolves an id.
        LogAppendUtils.appendAndLog(new StringBuilder().append(getSourceType()).append(" getAppId "), appId, null);
        return appId;
    }

    @Override
    public boolean canCache(int adType) {
        // Only ad type 6 is cacheable; every other type gets false.
        if (adType == 6) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Types 6 and 12 count as video; any other type does not.
        if (adType == 6 || adType == 12) {
            return true;
        }
        return false;
    }

    @Override
    public void personalEnable(boolean enable) {
        // The flag goes unchanged to GlobalSetting.setAgreePrivacyStrategy and is logged at warn
        // level.
        GlobalSetting.setAgreePrivacyStrategy(enable);
        LogUtils.logw(null, getSourceType() + " 屏蔽个性化推荐: " + enable);
    }

    @Override
    public int getVersionCode() {
        return BuildConfig2.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return BuildConfig2.VERSION_NAME;
    }

    @Override
    public String getSourceType() {
        return "GDT";
    }
}
