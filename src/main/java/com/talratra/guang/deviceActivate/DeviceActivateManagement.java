/*
 * Keeps the device's attribution state (activity channel, natural-traffic flag, attribution type
 * and success) in a process-wide singleton. That state is restored from the "scenesdkother"
 * preferences at construction and written back after attribution responses. Three network paths
 * feed it: the first-attribution request and the OAID-only prejudge answer prejudgeNatureChannel
 * callers through a one-shot callback list, while the reattribution request behind deviceActivate
 * answers a single pending IDeviceAttributionCallback and marks the day as activated. Requests
 * wait on gates: loggedIn from hasLogin, canRequestAttribution, and for activation the phone-state
 * permission. Each path retries once on error before reporting code 500, and busy flags drop
 * duplicate calls while a request is in flight.
 */
package com.talratra.guang.deviceActivate;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.common.BlackPkgParser;
import com.talratra.guang.debug.LogMts;
import com.talratra.guang.deviceActivate.controller.DeviceActivateNetController;
import com.talratra.guang.deviceActivate.controller.DeviceCallbackNetController;
import com.talratra.guang.deviceActivate.controller.DevicePrejudgeNetController;
import com.talratra.guang.deviceActivate.operation.AppOperationController;
import com.talratra.guang.deviceActivate.utils.AttributionCacheUtils;
import com.talratra.guang.privacyAgreement.PrivacyUtils;
import com.talratra.guang.statistics.StatisticsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributionCallbackImpl;
import unnamed.MultiTypeTask;
import unnamed.PkgCheckCallback;
import unnamed.SaveAttributionTask;
import unnamed.TaskRunnable;

public class DeviceActivateManagement {

    /**
     * Keys in the "scenesdkother" preference store; the first five mirror the in-memory
     * attribution fields and are read back once by init.
     */
    private static final String KEY_SOURCE_ACTIVITY_CHANNEL = "key_source_activity_channel";

    private static final String KEY_SOURCE_IS_NATURE_CHANNEL = "key_source_is_nature_channel";

    private static final String KEY_SOURCE_ATTRIBUTION_TYPE = "key_source_attributionType";

    private static final String KEY_SOURCE_IS_ATTRIBUTION_SUCCESS = "key_source_isAttributionSuccess";

    private static final String KEY_SOURCE_IS_LOGIC_NATURE = "key_source_isLogicNature";

    /**
     * Holds a JSON-serialised DeviceActivateBean that deviceActivate(int, callback) returns when
     * the network is down.
     */
    private static final String KEY_SOURCE_ATTRIBUTION_BEAN = "key_source_attribution_bean";

    /**
     * Set to true by both handle methods once an attribution response has been applied;
     * hasRequestAttribution reads it with a default of false.
     */
    private static final String KEY_HAS_REQUEST_ATTRIBUTION = "key_has_request_attribution";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    public volatile static DeviceActivateManagement instance;

    /**
     * Each counter allows exactly one automatic retry of its request. This class never resets
     * them, so once a counter is 1 every later failure of that request goes straight to the code
     * 500 result.
     */
    public int prejudgeRetryCount = 0;
    public int attributionRetryCount = 0;

    public SharePrefenceUtils sharedPrefs;     // 存储SharedPreferences
    public boolean initialized = false;        // 初始化标志

    //处理业务逻辑相关
    public boolean isPrejudgeRequesting;       // 预判归因请求中标志
    /**
     * Busy flag for requestFirstAttribution; cleared on the final error or by
     * handleLoginAttribution after success.
     */
    public boolean isFirstAttributionRequesting;   // 首次归因请求中标志
    //基础归因信息
    public String activityChannel;             // 活动渠道标识
    /**
     * Raw natural-traffic flag from the last response or the cache; isNatureChannel prefers
     * mIsLogicNature when that is non-null.
     */
    public boolean natureChannelFlag;
    public int mAttributionType;
    public boolean mIsAttributionSuccess;
    /**
     * Nullable override of the natural-traffic answer; null means no logic result exists, so
     * natureChannelFlag is used instead.
     */
    public Boolean mIsLogicNature;
    /**
     * Callers waiting for a prejudge result. notifyPrejudgeCallbacks calls each one once and then
     * empties the list, so every registration is one-shot.
     */
    public List<IPrejudgeNatureCallback> prejudgeCallbacks;    //预判结果监听
    public boolean androidIdDisabledPending;   // 因禁用AndroidId而延后加载全局配置
    public boolean pendingPrejudgeRequest;     // 预判归因请求挂起

    //处理再次归因
    public boolean hasActivated;   // 标识已激活标志（当天是否已激活成功）
    public boolean loginFailed;    // 登录失败标志
    public long activateTimeMillis;    // 激活成功时间戳
    public final Handler mainHandler;
    /**
     * 0 doubles as "not yet computed", so a device whose spread minute works out to 0 recomputes
     * it on each call, with the same result.
     */
    public int delayMinute;        // 延迟分钟数（凌晨时再次归因的时机）
    public boolean loggedIn = false;   //标识是否登陆
    public boolean delayedActivateScheduled;   // 延迟激活任务已安排标志（凌晨激活任务）

    /**
     * The reattribution listener stores its parsed result here; it is read for the customize-code
     * filter and for immediate answers once the device is activated.
     */
    public DeviceActivateBean deviceActivateBean;  // 设备激活结果实体

    //处理设备激活
    public boolean isActivating;   // 设备激活中标志
    public boolean hasPhoneStatePermission = false;    // 是否有READ_PHONE_STATE权限
    public boolean canRequestAttribution = false;      // 是否允许请求归因
    public DeviceCallbackNetController callbackNetController;  // 标签回传控制器
    /**
     * Only one is kept. deviceActivate(int, callback) overwrites it, and it is cleared after being
     * called with a result or an error code.
     */
    public IDeviceAttributionCallback pendingAttributionCallback;  // 挂起的归因回调（设备激活回调）
    public int activateRetryCount = 0;
    public boolean earlyActivated;     // 类型 1/2 的激活已触发
    public boolean laterActivated;     // 类型 3/4 的激活已触发
    public boolean checkAndroidId;     // Android ID 的禁用状态改变过，激活前要处理
    public boolean androidIdAllowed;   // 改变后允许读取 Android ID

    /**
     * Double-checked locking: the unsynchronised check keeps the common path lock-free, and the
     * second check inside the lock stops two threads from both constructing an instance.
     */
    public static DeviceActivateManagement getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateManagement.class) {
                if (instance == null) {
                    instance = new DeviceActivateManagement();
                }
            }
        }
        return instance;
    }

    public DeviceActivateManagement() {
        // From Android 10 (Q) the permission is treated as held without a check, so the activation
        // gate depends on it only below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasPhoneStatePermission = true;
        } else {
            int result = ContextCompat.checkSelfPermission(YGSdk.getApplication(), Manifest.permission.READ_PHONE_STATE);
            // 判断是否有权限
            if (result == PackageManager.PERMISSION_GRANTED) {
                hasPhoneStatePermission = true;
            }
        }
        mainHandler = new Handler(Looper.getMainLooper());
        // The preferences must exist before init, which reads the cached attribution from them.
        sharedPrefs = new SharePrefenceUtils(YGSdk.getApplication(), "scenesdkother");
        prejudgeCallbacks = new CopyOnWriteArrayList<IPrejudgeNatureCallback>();
        init();
    }

    public void init() {
        // Storage is read only on the first call. The non-empty channel is pushed into the SDK
        // params on every call, so calling init again re-syncs the params without rereading
        // storage.
        if (!initialized) {
            String channel = sharedPrefs.getString(KEY_SOURCE_ACTIVITY_CHANNEL);
            // A missing key defaults to natural traffic, so a fresh install counts as natural
            // until a response says otherwise.
            boolean isNature = sharedPrefs.getBoolean(KEY_SOURCE_IS_NATURE_CHANNEL, true);
            activityChannel = channel;
            natureChannelFlag = isNature;
            mAttributionType = sharedPrefs.getInt(KEY_SOURCE_ATTRIBUTION_TYPE);
            mIsAttributionSuccess = sharedPrefs.getBoolean(KEY_SOURCE_IS_ATTRIBUTION_SUCCESS);
            // Checked with contains so that a value never stored stays null rather than becoming
            // false, which would override natureChannelFlag.
            if (sharedPrefs.contains(KEY_SOURCE_IS_LOGIC_NATURE)) {
                mIsLogicNature = sharedPrefs.getBoolean(KEY_SOURCE_IS_LOGIC_NATURE);
            }
            initialized = true;
        }
        if (!TextUtils.isEmpty(activityChannel) && YGSdk.getParams() != null) {
            YGSdk.getParams().setActivityChannel(activityChannel);
        }
    }

    /**
     * 获取渠道标识
     *
     * @return
     */
    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * 是否自然量
     *
     * @return
     */
    public boolean isNatureChannel() {
        // Example: natureChannelFlag is true but mIsLogicNature holds false, so this returns
        // false.
        if (mIsLogicNature != null) {
            return mIsLogicNature;
        }
        return natureChannelFlag;
    }

    public void hasActivateSuccess() {
        hasActivated = true;
        activateTimeMillis = System.currentTimeMillis();
    }

    public final boolean isSameDay(long timestamp1, long timestamp2) {
        // Compares calendar dates in the default time zone by formatting both stamps as
        // yyyy-MM-dd; 23:59 and 00:01 of the next day give false although they are two minutes
        // apart. A formatter is created per call, which avoids sharing a SimpleDateFormat, a class
        // that is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = dateFormat.format(timestamp1);
        String date2 = dateFormat.format(timestamp2);
        return date1.equals(date2);
    }

    /**
     * 激活前 Android ID 被禁用：全局配置延后到恢复读取后再加载
     */
    public void handleAndroidIdDisabled() {
        checkAndroidId = false;
        // Records that the global config load was held back; handleAndroidIdEnabled or
        // saveAttributionResult performs it later.
        androidIdDisabledPending = true;
    }

    /**
     * 激活前恢复读取 Android ID：补上延后的全局配置加载
     */
    public void handleAndroidIdEnabled() {
        checkAndroidId = false;
        // The config is loaded only when a load was actually deferred, so repeated calls do not
        // reload it.
        if (androidIdDisabledPending) {
            androidIdDisabledPending = false;
            AdConfigCenter.getInstance().loadConfigGlobalConfig();
        }
    }

    public DeviceActivateBean getDeviceActivateBean() {
        return deviceActivateBean;
    }

    public boolean hasRequestAttribution() {
        return sharedPrefs.getBoolean(KEY_HAS_REQUEST_ATTRIBUTION, false);
    }

    /**
     * 代理模块登录
     *
     * @param hasLogin 代理模块onLogin 回调的参数
     */
    public void hasLogin(boolean hasLogin) {
        // On success this first resumes a prejudge parked by prejudgeNatureChannel, if attribution
        // is now allowed, and then tries activation. deviceActivate checks the remaining gates
        // itself.
        if (hasLogin) {
            loggedIn = true;
            if (pendingPrejudgeRequest) {
                if (canRequestAttribution) {
                    requestFirstAttribution();
                }
            }
            deviceActivate();
        } else {
            // loginFailed makes later prejudgeNatureChannel and deviceActivate(int, callback)
            // calls answer -2 at once instead of waiting. Prejudge callers already waiting and the
            // pending activation callback get -2 now.
            loginFailed = true;
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            prejudgeNatureBean.code = -2;
            notifyPrejudgeCallbacks(prejudgeNatureBean);

            final DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
            deviceActivateBean.code = -2;
            if (pendingAttributionCallback != null) {
                pendingAttributionCallback.attributionCallback(deviceActivateBean);
                pendingAttributionCallback = null;
            }
        }
    }

    /**
     * 通知预判回调
     *
     * @param prejudgeNatureBean
     */
    public final void notifyPrejudgeCallbacks(PrejudgeNatureBean prejudgeNatureBean) {
        // Cleared first so that hasLogin does not resume a request whose callers have already been
        // answered.
        pendingPrejudgeRequest = false;
        if (PrivacyManager.getInstance().isPrivacyOnlyNature()) {
            // When privacy mode allows only natural traffic, a successful non-natural result calls
            // setDisableAndroidId(false, true) before the callers are told.
            if (prejudgeNatureBean.code == 200 && !prejudgeNatureBean.isNature()) {
                PrivacyManager.getInstance().setDisableAndroidId(false, true);
            }
        }
        if (prejudgeCallbacks != null) {
            for (IPrejudgeNatureCallback callback : prejudgeCallbacks) {
                callback.attributionCallback(prejudgeNatureBean);
            }
            // Clearing after the loop makes each registration fire once. The CopyOnWriteArrayList
            // created in the constructor lets the loop run over a snapshot even if callers are
            // added during it.
            prejudgeCallbacks.clear();
        }
    }

    /**
     * 保存归因结果
     *
     * @param channel
     * @param isNature
     * @param isFromAttribution 是否写入本地
     */
    public final void saveAttributionResult(
            String channel,
            boolean isNature,
            int attributionType,
            boolean isAttributionSuccess,
            boolean isFromAttribution,
            Boolean isLogicNature
    ) {
        this.activityChannel = channel;
        this.natureChannelFlag = isNature;
        this.mAttributionType = attributionType;
        // The global config is loaded when success is first reached (stored false, now true) or
        // when a load was deferred; if Android ID is disabled at that moment, the load is deferred
        // again. Example: stored false, response true, Android ID allowed gives a load and clears
        // the pending flag. Stored true with nothing pending gives no load.
        if (isAttributionSuccess) {
            if (!this.mIsAttributionSuccess || androidIdDisabledPending) {
                if (!YGSdk.isDisableAndroidId()) {
                    AdConfigCenter.getInstance().loadConfigGlobalConfig();
                    androidIdDisabledPending = false;
                } else {
                    androidIdDisabledPending = true;
                }
            }
        }
        this.mIsAttributionSuccess = isAttributionSuccess;
        // Assigned even when null, which drops an earlier override in memory. Storage below writes
        // only non-null values, so an earlier stored value is what the next init reads.
        this.mIsLogicNature = isLogicNature;
        if (!TextUtils.isEmpty(channel) && YGSdk.getParams() != null) {
            YGSdk.getParams().setActivityChannel(channel);
        }
        // Only persistent sources write to storage. An empty channel is not written, so the last
        // non-empty stored channel survives.
        if (isFromAttribution) {
            if (!TextUtils.isEmpty(channel)) {
                sharedPrefs.putString(KEY_SOURCE_ACTIVITY_CHANNEL, channel);
            }
            sharedPrefs.putBoolean(KEY_SOURCE_IS_NATURE_CHANNEL, isNature);
            sharedPrefs.putInt(KEY_SOURCE_ATTRIBUTION_TYPE, attributionType);
            sharedPrefs.putBoolean(KEY_SOURCE_IS_ATTRIBUTION_SUCCESS, isAttributionSuccess);
            if (isLogicNature != null) {
                sharedPrefs.putBoolean(KEY_SOURCE_IS_LOGIC_NATURE, isLogicNature);
            }
        }
    }

    //region 对外方法

    /**
     * 预判上游归因接口
     *
     * @param prejudgeNatureCallback 预判回调
     * @param isRequest              是否忽略本地缓存重新请求
     */
    public void prejudgeNatureChannel(IPrejudgeNatureCallback prejudgeNatureCallback, boolean isRequest) {
        /**
         * 业务逻辑如下
         * A、首先判断本地是否有保存渠道标识，若是已保存有当前渠道标识，则直接返回，无需进行下一步请求
         * B、若未禁用AndroidId
         *     1）若是已经登录成功了，直接发起首次归因请求
         *     2）未登录则先发起登录请求，等登录成功后再发起首次归因请求
         * C、若禁用了AndroidId，请求纯预判接口（oaid）
         */
        if (isRequest || TextUtils.isEmpty(activityChannel)) {
            // Reached when the caller forces a request or no channel is cached yet. Without a
            // network the caller gets -1 at once and is not queued; the callback is used directly
            // here, so it must not be null.
            if (!Machine.isNetworkOK(YGSdk.getApplication().getApplicationContext())) {
                PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                prejudgeNatureBean.code = -1;
                prejudgeNatureCallback.attributionCallback(prejudgeNatureBean);//网络不可用
                return;
            }
            // With Android ID disabled only the OAID prejudge is possible. The callback is queued
            // first so that notifyPrejudgeCallbacks delivers whichever result arrives.
            if(PrivacyManager.getInstance().isDisableAndroidId()){
                if (prejudgeNatureCallback != null) {
                    if (prejudgeCallbacks == null) {
                        prejudgeCallbacks = new ArrayList<IPrejudgeNatureCallback>();
                    }
                    prejudgeCallbacks.add(prejudgeNatureCallback);
                }
                // In privacy pure mode nothing is requested, and the queued callback waits until
                // some other path calls notifyPrejudgeCallbacks.
                if (YGSdk.getParams().isPrivacyPureMode()) {
                    // 纯度模式
                } else {
                    // The request is parked while attribution is not yet allowed and OAID reading
                    // is not forbidden. If OAID reading is forbidden, the request goes out
                    // regardless of the attribution gate.
                    if (!canRequestAttribution && !PrivacyUtils.BeforeDialog.isForbiddenGetOaid()) {
                        pendingPrejudgeRequest = true;
                    } else {
                        requestPrejudgeByOaid();
                    }
                }
            } else {
                // With Android ID available, the first-attribution request answers prejudge
                // callers. A failed login answers -2 without queuing.
                if (loginFailed) {
                    PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                    prejudgeNatureBean.code = -2;
                    prejudgeNatureCallback.attributionCallback(prejudgeNatureBean);//登录失败
                    return;
                }
                if (prejudgeNatureCallback != null) {
                    if (prejudgeCallbacks == null) {
                        prejudgeCallbacks = new ArrayList<IPrejudgeNatureCallback>();
                    }
                    prejudgeCallbacks.add(prejudgeNatureCallback);
                }

                // When both gates are open the request goes now. Otherwise it is parked in
                // pendingPrejudgeRequest, which hasLogin resumes after a successful login.
                if (loggedIn && canRequestAttribution) {
                    requestFirstAttribution();
                } else {
                    pendingPrejudgeRequest = true;
                    if (!loggedIn) {
                        // The login's own listeners ignore the outcome; hasLogin, which takes the
                        // login callback's result, is what resumes the parked request.
                        ModuleProvider.getProvider(IUserProvider.class).loginByAdHead(new Response.Listener<UserInfo>() {
                            @Override
                            public void onResponse(UserInfo userInfo) {

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {

                            }
                        });
                    }
                }
            }
        } else {
            // A cached channel is answered synchronously with code 200. The natural flag sent is
            // natureChannelFlag, not the logic override that isNatureChannel would give.
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            prejudgeNatureBean.code = 200;
            prejudgeNatureBean.activityChannel = activityChannel;
            prejudgeNatureBean.isNatureChannel = natureChannelFlag;
            prejudgeNatureBean.attributionType = mAttributionType;
            prejudgeNatureBean.isAttributionSuccess = mIsAttributionSuccess;
            prejudgeNatureCallback.attributionCallback(prejudgeNatureBean);
        }
    }

    /**
     * 设备激活
     */
    public void deviceActivate(int reportBehavior) {
        //切到主线程执行激活
        ThreadUtils.runInUIThread(new TaskRunnable(this, reportBehavior));
    }

    /**
     * 切到前台时触发再次激活
     * 凌晨0点10分内按设备分散延迟执行
     */
    public void deviceActivateChangeToForeground() {
        // Runs only when the device is not yet activated today. Between 00:00 and 00:10 the
        // activation is spread out per device rather than sent at once; at any other time it runs
        // immediately.
        if (!hasActivated || !isSameDay(System.currentTimeMillis(), activateTimeMillis)) {
            Calendar cal = Calendar.getInstance();
            //当前凌晨时分
            if (cal.get(Calendar.HOUR_OF_DAY) == 0) {
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                if (minute <= 10) {     // 凌晨10分钟内的处理
                    if (!delayedActivateScheduled) { //未延迟激活
                        if (delayMinute == 0) {
                            // The spread minute comes from the Android ID hash: % 10 gives -9..9,
                            // and abs maps that to 0..9.
                            delayMinute = (Math.abs(Machine.getAndroidId(YGSdk.getApplication()).hashCode() % 10));
                        }
                        int second = Calendar.getInstance().get(Calendar.SECOND);
                        // Waits until the device's minute is reached. Example: delayMinute 7 at
                        // 00:03 gives (7-3)*60*1000 = 240000 ms; at 00:08 that minute has passed,
                        // so the delay is 0.
                        long delayMillis = delayMinute < minute ? 0 : (delayMinute - minute) * 60 * 1000L;
                        if (delayMillis < 0) {
                            delayMillis = 0;
                        }
                        LogUtils.loge("ygsdk", "minute：" + minute + "，second：" + second);
                        LogUtils.loge("ygsdk", "开始延迟激活，延迟时间：" + delayMillis);
                        //延迟一定时间发起再次归因
                        mainHandler.postDelayed(new MultiTypeTask(this), delayMillis);
                        // Set after posting, so further foreground switches inside the window only
                        // log instead of stacking more delayed tasks.
                        delayedActivateScheduled = true;
                    } else {
                        LogUtils.loge("ygsdk", "已经有延迟激活事件");
                    }
                    // Inside the window the immediate activation is skipped, even when a task is
                    // already scheduled.
                    return;
                }
            }
            deviceActivate();
        }
    }

    /**
     * 设备激活
     */
    public void deviceActivate() {
        LogUtils.loge("ygsdk", "触发 deviceActivate 调用");
        // Blocks a second reattribution while one is in flight; handleReattribution or the error
        // path clears the flag.
        if (isActivating) { // 已在归因中
            return;
        }
        if (hasActivated) { //已激活成功
            // Activation counts per calendar day. On a new day the flag is reset so that
            // activation runs again.
            if (!isSameDay(System.currentTimeMillis(), activateTimeMillis)) {
                hasActivated = false;
            } else {
                return;
            }
        }
        //满足:1、登录 2、电话权限 3、允许请求归因
        if (loggedIn && hasPhoneStatePermission && canRequestAttribution) {
            isActivating = true;
            DeviceActivateNetController activateNetController = new DeviceActivateNetController(
                    YGSdk.getApplication().getApplicationContext()
            );
            activateNetController.requestDeviceActivate(true, new DeviceActivateManagement$ReattributionResponseListener(this), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    LogUtils.loge("ygsdk_USER", "再次归因接口失败 " + volleyError.getMessage());
                    reportAttributionError(DeviceActivateManagement.this, "再次归因", volleyError.getMessage());
                    // Cleared before the retry so that the isActivating guard lets the second
                    // attempt through. The first failure re-enters deviceActivate, and a second
                    // failure answers the pending callback with 500.
                    isActivating = false;
                    if (activateRetryCount == 0) {//重试重新请求
                        activateRetryCount++;
                        LogUtils.loge("ygsdk_USER", "设备激活归因失败重试一次");
                        deviceActivate();
                    } else {
                        if (pendingAttributionCallback != null) {
                            DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
                            deviceActivateBean.code = 500;
                            pendingAttributionCallback.attributionCallback(deviceActivateBean);//接口报错
                            pendingAttributionCallback = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * 请求首次归因接口
     */
    public final void requestFirstAttribution() {
        // Duplicate calls while a request is in flight are dropped; handleLoginAttribution or the
        // final error path clears the flag.
        if (isFirstAttributionRequesting) {
            return;
        }
        isFirstAttributionRequesting = true;
        DeviceActivateNetController activateNetController = new DeviceActivateNetController(
                YGSdk.getApplication().getApplicationContext()
        );
        activateNetController.requestDeviceActivate(false, new DeviceActivateManagement$FirstAttributionResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.loge("ygsdk_USER", "首次归因接口报错 " + volleyError.getMessage());
                reportAttributionError(DeviceActivateManagement.this, "首次归因", volleyError.getMessage());
                // On the first error the flag is cleared and the request is sent again. On the
                // second error, waiting prejudge callers get code 500.
                if (attributionRetryCount == 0) {
                    attributionRetryCount++;
                    LogUtils.loge("ygsdk_USER", "预判归因接口报错重试一次");
                    isFirstAttributionRequesting = false;
                    requestFirstAttribution();
                } else {
                    PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                    prejudgeNatureBean.code = 500;
                    notifyPrejudgeCallbacks(prejudgeNatureBean);
                    isFirstAttributionRequesting = false;
                }
            }
        });
    }

    /**
     * 请求纯预判接口(oaid)
     */
    public final void requestPrejudgeByOaid() {
        // Same once-only retry scheme as requestFirstAttribution; applyPrejudgeResult clears the
        // flag after success.
        if (isPrejudgeRequesting) {
            return;
        }
        isPrejudgeRequesting = true;
        DevicePrejudgeNetController prejudgeNetController = new DevicePrejudgeNetController(YGSdk.getApplication().getApplicationContext());
        prejudgeNetController.prejudgeByOaid(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.logd("ygsdk_USER", "纯预判归因接口(oaid+ip+ua)成功 " + jsonObject);
                PrejudgeNatureBean prejudgeNatureBean = BlackPkgParser.parsePrejudgeNatureBean(jsonObject);
                prejudgeNatureBean.code = 200;
                reportAttributionProcess(DeviceActivateManagement.this,
                        "纯预判",
                        prejudgeNatureBean.activityChannel,
                        prejudgeNatureBean.isNatureChannel,
                        prejudgeNatureBean.attributionType,
                        prejudgeNatureBean.isAttributionSuccess
                );
                // When reading package info is forbidden, the package check is skipped and the
                // result goes straight to confirmPrejudge.
                if (PrivacyUtils.BeforeDialog.isForbiddenGetPackageInfo()) {
                    confirmPrejudge(DeviceActivateManagement.this, prejudgeNatureBean);
                } else {
                    // Here this is the anonymous response listener, not the manager; it is passed
                    // to PkgCheckCallback together with the parsed bean.
                    BlackPkgManager.getInstance().startCheckPkg(
                            YGSdk.getApplication().getApplicationContext(),
                            new PkgCheckCallback(this, prejudgeNatureBean)
                    );
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.loge("ygsdk_USER", "纯预判归因接口(oaid+ip+ua)报错 " + volleyError.getMessage());
                reportAttributionError(DeviceActivateManagement.this, "纯预判", volleyError.getMessage());
                if (prejudgeRetryCount == 0) {
                    prejudgeRetryCount++;
                    LogUtils.loge("ygsdk_USER", "纯预判接口(oaid+ip+ua)报错重试一次");
                    isPrejudgeRequesting = false;
                    requestPrejudgeByOaid();
                } else {
                    PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                    prejudgeNatureBean.code = 500;
                    notifyPrejudgeCallbacks(prejudgeNatureBean);
                    isPrejudgeRequesting = false;
                }
            }
        });
    }

    /**
     * Sends the success fields of one response to statistics under the attribution_request_process
     * event. interf names which of the three requests answered, and the message field is fixed for
     * success.
     */
    public static void reportAttributionProcess(DeviceActivateManagement management,
                                                String interf,
                                                String channel,
                                                boolean isNatureChannel,
                                                int attributionType,
                                                boolean isAttributionSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attribution_request_interface", interf);
            jsonObject.put("attribution_request_msg", "接口正常");
            jsonObject.put("attribution_request_activityChannel", channel);
            jsonObject.put("attribution_request_isNatureChannel", isNatureChannel);
            jsonObject.put("attribution_request_attributionType", attributionType);
            jsonObject.put("attribution_request_isAttributionSuccess", isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi("ygsdk_USER", "attribution_request_process " + jsonObject.toString());
        StatisticsManager.getIns(YGSdk.getApplication()).doStatistics("attribution_request_process", jsonObject);
    }

    public static void reportAttributionError(DeviceActivateManagement management, String interf, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attribution_request_interface", interf);
            // A null message is replaced by a fixed fallback. Errors share the event name with
            // successes and differ by their message and by carrying no channel fields.
            jsonObject.put("attribution_request_msg", msg == null ? "未知错误" : msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi("ygsdk_USER", "attribution_request_process " + jsonObject.toString());
        StatisticsManager.getIns(YGSdk.getApplication()).doStatistics("attribution_request_process", jsonObject);
    }

    /**
     * 有自定义归因控制器时交由其确认预判结果，否则直接应用
     *
     * @param prejudgeBean 纯预判bean
     */
    public static void confirmPrejudge(DeviceActivateManagement management, final PrejudgeNatureBean prejudgeBean) {
        // A custom attribution controller gets to confirm the prejudge result and reports back
        // through AttributionCallbackImpl. Without one, the result is applied with no logic-nature
        // override.
        if (YGSdk.getParams().getCustomAttributionController() != null) {
            YGSdk.getParams().getCustomAttributionController().confirm(prejudgeBean, new AttributionCallbackImpl(management, prejudgeBean));
        } else {
            management.applyPrejudgeResult(prejudgeBean, null);
        }
    }

    /**
     * Writes to storage only for non-natural results, because isFromAttribution is passed as the
     * negation of isNatureChannel; natural results update memory only. It then stores the TongDun
     * timeout, answers prejudge callers and frees the OAID busy flag.
     */
    public final void applyPrejudgeResult(PrejudgeNatureBean prejudgeNatureBean, Boolean isLogicNature) {
        //保存预判结果，非自然量时写入本地
        saveAttributionResult(
                prejudgeNatureBean.activityChannel,
                prejudgeNatureBean.isNatureChannel,
                prejudgeNatureBean.attributionType,
                prejudgeNatureBean.isAttributionSuccess,
                !prejudgeNatureBean.isNatureChannel,
                isLogicNature
        );
        AttributionCacheUtils.setTongDunBlackBoxTimeout(prejudgeNatureBean.tongDunTimeout);
        notifyPrejudgeCallbacks(prejudgeNatureBean);
        isPrejudgeRequesting = false;
    }

    /**
     * 请求上传行为接口
     */
    public void requestBehavior(int type) {
        // Returns silently when the SDK has no application yet.
        Application application = YGSdk.getApplication();
        if (application == null) {
            return;
        }
        DevicePrejudgeNetController prejudgeNetController = new DevicePrejudgeNetController(application);
        prejudgeNetController.requestBehavior(type);
    }

    public void requestCommonBehavior(int type, String extra) {
        Application application = YGSdk.getApplication();
        if (application == null) {
            return;
        }
        DeviceActivateBean mDeviceActivateBean = this.deviceActivateBean;
        // A non-empty customizeCodeList from the last activation limits which type codes are sent.
        // Example: with the list ["1","5"], type 5 is sent and type 3 is skipped. A missing bean
        // or an empty list sends every type.
        if (mDeviceActivateBean != null && mDeviceActivateBean.customizeCodeList != null &&
                !mDeviceActivateBean.customizeCodeList.isEmpty() &&
                !mDeviceActivateBean.customizeCodeList.contains(String.valueOf(type))
        ) {
            LogUtils.loge("ygsdk_BEHAVIOR", "业务类型code " + type + " 不匹配，不触发回传");
            // Skipped codes are still logged to LogMts with their type and extra.
            LogMts.commonBehavior(type, extra, true, false);
            return;
        }
        DevicePrejudgeNetController prejudgeNetController = new DevicePrejudgeNetController(application);
        prejudgeNetController.requestCommonBehavior(type, extra);
    }

    /**
     * 业务域定制Label接口
     *
     * @param label 标签
     */
    public void requestCommonLabel(final String label, final ILabelCallback labelCallback) {
        Application application = YGSdk.getApplication();
        if (application == null) {
            return;
        }
        // The controller is created once and reused for later labels.
        if (callbackNetController == null) {
            callbackNetController = new DeviceCallbackNetController(application);
        }
        callbackNetController.requestUploadLabel(label, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        LogMts.commonLabel(label, true);
                        // labelCallback may be null; LogMts records the result either way.
                        if (labelCallback != null) {
                            labelCallback.uploadResult(true, "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogMts.commonLabel(label, false);
                        if (labelCallback != null) {
                            labelCallback.uploadResult(false, volleyError.getMessage());
                        }
                    }
                });
    }

    public void deviceActivate(int type, IDeviceAttributionCallback callback) {
        // When already activated, this answers at once with the stored bean, without the same-day
        // check that deviceActivate does.
        if (hasActivated) {
            callback.attributionCallback(deviceActivateBean);
            return;
        }
        // Offline, this tries the cached bean JSON. Parse errors are swallowed and fall back to a
        // bean with code -1.
        if (!Machine.isNetworkOK(YGSdk.getApplication().getApplicationContext())) {
            DeviceActivateBean prejudgeNatureBean = null;
            try {
                String json = sharedPrefs.getString(KEY_SOURCE_ATTRIBUTION_BEAN);
                if (!TextUtils.isEmpty(json)) {
                    prejudgeNatureBean = JSON.parseObject(json, DeviceActivateBean.class);
                }
            } catch (Exception e) {
            }
            if (prejudgeNatureBean == null) {
                prejudgeNatureBean = new DeviceActivateBean();
                prejudgeNatureBean.code = -1;
            }
            callback.attributionCallback(prejudgeNatureBean);
            return;
        }
        if (loginFailed) {
            DeviceActivateBean prejudgeNatureBean = new DeviceActivateBean();
            prejudgeNatureBean.code = -2;
            callback.attributionCallback(prejudgeNatureBean);
            return;
        }
        // Stored before activation is posted to the UI thread; handleReattribution or the error
        // path answers the callback and clears it.
        pendingAttributionCallback = callback;
        deviceActivate(type);
    }

    //endregion 对外方法

    /**
     * 处理再次归因结果
     *
     * @param activateBean
     */
    public static void handleReattribution(DeviceActivateManagement management, DeviceActivateBean activateBean, Boolean isLogicNature) {
        // Marks the singleton activated now, which makes deviceActivate skip until the calendar
        // date changes.
        getInstance().hasActivateSuccess();
        AppOperationController.getInstance().setDeviceActivateBean(activateBean); //记录归因结果
        // Reattribution results are always persisted, whether natural or not.
        management.saveAttributionResult(
                activateBean.activityChannel,
                activateBean.isNatureChannel,
                activateBean.attributionType,
                activateBean.isAttributionSuccess,
                true,
                isLogicNature
        );
        management.sharedPrefs.putBoolean(KEY_HAS_REQUEST_ATTRIBUTION, true);

        IUserProvider userProvider = ModuleProvider.getProvider(IUserProvider.class);
        if (userProvider != null && activateBean.secondaryAttribution != null) {
            userProvider.saveUserSecondAttributionTime(activateBean.secondaryAttribution.reCallTime);
        }
        if (management.pendingAttributionCallback != null) {
            management.pendingAttributionCallback.attributionCallback(activateBean);
            management.pendingAttributionCallback = null;
        }
        management.isActivating = false;
        // Checked after the save so that the new logic-nature override decides; only non-natural
        // traffic preloads sources.
        if (!management.isNatureChannel() && YGSdk.getParams() != null) {
            SourceManager.buildInstance(YGSdk.getParams()).preload();
        }
        // Runs the SaveAttributionTask on a worker thread, after the callbacks have been answered.
        ThreadUtils.runInGlobalWorkThread(new SaveAttributionTask(management, activateBean));
    }

    /**
     * 处理首次归因信息
     *
     * @param management
     * @param activateBean     首次归因结果
     * @param isLogicNatureDel 逻辑自然量结果，可为空
     */
    public static void handleLoginAttribution(DeviceActivateManagement management, DeviceActivateBean activateBean, Boolean isLogicNatureDel) {
        AppOperationController.getInstance().setDeviceActivateBean(activateBean);
        // Persists only non-natural results, as the OAID path does. It does not set hasActivated,
        // so reattribution through deviceActivate still runs.
        management.sharedPrefs.putBoolean(KEY_HAS_REQUEST_ATTRIBUTION, true);
        //保存归因结果
        management.saveAttributionResult(
                activateBean.activityChannel,
                activateBean.isNatureChannel,
                activateBean.attributionType,
                activateBean.isAttributionSuccess,
                !activateBean.isNatureChannel,
                isLogicNatureDel
        );

        IUserProvider userProvider = ModuleProvider.getProvider(IUserProvider.class);
        if (userProvider != null && activateBean.secondaryAttribution != null) {
            userProvider.saveUserSecondAttributionTime(activateBean.secondaryAttribution.reCallTime);
        }
        //通知预判回调
        management.notifyPrejudgeCallbacks(activateBean);
        // Cleared last, which frees requestFirstAttribution for another call.
        management.isFirstAttributionRequesting = false;
    }

}
