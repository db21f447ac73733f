/*
 * Static entry point that holds the SDK's shared state (application, params, init flags, device
 * ids) and forwards most calls to other singletons. Both preInit and init first run setup, which
 * stores the application and params, starts MMKV and registers module providers. init then marks
 * the SDK initialised, registers the activity lifecycle tracker once, readies device activation
 * and ad sources, queues a worker task and starts the login. The other methods are thin facades
 * over login, attribution, statistics, ads and SMS login, plus channel and device id lookups that
 * read the params set here.
 */
package com.talratra.guang.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.LoginController;
import com.talratra.guang.PhoneLoginPresenter;
import com.talratra.guang.UserManager;
import com.talratra.guang.adcore.ad.controller.AccountStatusController;
import com.talratra.guang.adcore.ad.loader.AdPreLoader;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.common.account.DeviceLoginListener;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.services.IInnerBuyProvider;
import com.talratra.guang.base.services.IModuleSceneAdProvider;
import com.talratra.guang.base.services.ISdkConfigProvider;
import com.talratra.guang.base.services.ISmsVerifyProvider;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.IWeChatProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.channel.library.WalleChannelReader;
import com.talratra.guang.debug.LogMts;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.IDeviceAttributionCallback;
import com.talratra.guang.deviceActivate.ILabelCallback;
import com.talratra.guang.deviceActivate.PrivacyManager;
import com.talratra.guang.deviceActivate.operation.AppOperationController;
import com.talratra.guang.deviceActivate.operation.AppOperationStatusCallBack;
import com.talratra.guang.standard.CheckMarketStandardUtil;
import com.talratra.guang.statistics.StatisticsManager;
import com.talratra.guang.support.ProviderRegistrar;
import com.talratra.guang.support.SceneAdProviderImpl;
import com.talratra.guang.support.SdkConfigProviderImpl;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import unnamed.ActivityLifecycleTracker;
import unnamed.LogoutTipCallback;
import unnamed.MultiTypeTask;
import unnamed.ResponseDispatcher;

/**
 * SDK 入口：预初始化（同意隐私协议前）、初始化、设备登录、归因、短信登录与广告预加载
 */
public class YGSdk {

    /**
     * Channel reported when neither the params nor the installed package supply one.
     */
    public static final String DEFAULT_CHANNEL = "0";

    /**
     * Volatile so that values written by the init calls are seen on other threads; sdkParams stays
     * null until setup receives non-null params.
     */
    public static volatile YGSdkParams sdkParams;
    public static volatile Application application;
    /**
     * sdkInit turns true once in init and is never reset here; onlyPreInit is true only when
     * preInit ran before any init.
     */
    public static volatile boolean sdkInit;
    public static volatile boolean onlyPreInit;
    /**
     * Kept apart from sdkInit so the lifecycle callbacks are registered at most once.
     */
    public static volatile boolean lifecycleRegistered;
    /**
     * Single holder for device identifiers that is never replaced; cdId and autoGetOAID write into
     * it.
     */
    public static final MdidInfo mdidInfo = new MdidInfo();
    /** 调试时模拟的设备id */
    public static String simulatedDeviceId;
    /**
     * Holds only a real Android ID; deviceId clears it.
     */
    public static String cacheDeviceId;
    public static String startFrom;

    /**
     * 跳转登录的处理（由接入方实现）
     */
    public interface IGotoLoginHandler {
        void onGotoLogin(Context context);
    }

    /**
     * 同意隐私协议前的初始化：只准备参数与模块，不发起网络请求
     */
    public static void preInit(Application app, YGSdkParams params) {
        // setup runs first so MMKV and the providers exist; because sdkInit is checked, calling
        // preInit after init leaves onlyPreInit false.
        setup(app, params);
        if (!sdkInit) {
            onlyPreInit = true;
        }
        LogMts.preInit(isDisableAndroidId());
    }

    /**
     * 同意隐私协议后的初始化：允许归因，登录设备，并在工作线程上取 OAID、启动心跳、预加载渠道与设备id
     */
    public static void init(Application app, YGSdkParams params) {
        // setup runs even on repeat calls, so new params replace the old ones before the early
        // return, and onlyPreInit is cleared either way.
        setup(app, params);
        onlyPreInit = false;
        if (sdkInit) {
            return;
        }
        sdkInit = true;
        if (!lifecycleRegistered) {
            lifecycleRegistered = true;
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(params));
        }
        DeviceActivateManagement management = DeviceActivateManagement.getInstance();
        management.init();
        management.canRequestAttribution = true;
        // The ad sources whose ids the params give; loading an ad needs them.
        SourceManager.buildInstance(params);
        ThreadUtils.runInGlobalWorkThread(new MultiTypeTask(app));
        LogMts.init(params);
        // Runs last, after setup has mapped IUserProvider to UserManager and the worker task is
        // queued.
        ModuleProvider.getProvider(IUserProvider.class).loginByAdHead(null, null);
    }

    public static void setup(Application app, YGSdkParams params) {
        application = app;
        // The SDK keeps its counters and caches in MMKV.
        MMKV.initialize(app);
        // Null params keep the previous sdkParams and log setting, so a later call may pass null
        // without losing them.
        if (params != null) {
            sdkParams = params;
            LogUtils.setLogEnable(params.isDebug());
        }
        // Registration repeats on every preInit and init call; the three explicit providers are
        // registered after registerAll.
        ModuleProvider.init(app);
        ProviderRegistrar.registerAll();
        ModuleProvider.registerProvider(IUserProvider.class.getCanonicalName(), UserManager.class);
        ModuleProvider.registerProvider(IModuleSceneAdProvider.class.getCanonicalName(), SceneAdProviderImpl.class);
        ModuleProvider.registerProvider(ISdkConfigProvider.class.getCanonicalName(), SdkConfigProviderImpl.class);
    }

    /**
     * 参数设置之后的初始化（工作线程）：渠道写回参数
     */
    public static void initAfterParams() {
        YGSdkParams params = sdkParams;
        // Fills in only an empty channel; e.g. no channel in params and none in the package gives
        // "0", after which getCurChannel returns the params value directly.
        if (params != null && TextUtils.isEmpty(params.getChannel())) {
            params.setChannel(getCurChannel());
        }
    }

    public static boolean hasSdkInit() {
        return sdkInit;
    }

    public static boolean isOnlyPreInit() {
        return onlyPreInit;
    }

    public static Application getApplication() {
        return application;
    }

    public static YGSdkParams getParams() {
        return sdkParams;
    }

    /**
     * Like getPrdid below, falls back (false, empty string) while no params are set.
     */
    public static boolean isDebug() {
        return sdkParams != null && sdkParams.isDebug();
    }

    public static String getPrdid() {
        return sdkParams != null ? sdkParams.getPrdid() : "";
    }

    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static void cdId(String cdid) {
        mdidInfo.setCdid(cdid);
    }

    /**
     * OAID 由厂商的补充设备标识服务提供，这里读上次保存的值
     */
    public static void autoGetOAID() {
        // Skips work when there is no application yet or an OAID is already held, so a saved value
        // never overwrites one already set.
        if (application == null || !TextUtils.isEmpty(mdidInfo.getOaid())) {
            return;
        }
        // Read from the same "scenesdkother" preferences file that holds the random device id.
        String oaid = new SharePrefenceUtils(application, "scenesdkother").getString("key_oaid");
        if (!TextUtils.isEmpty(oaid)) {
            mdidInfo.setOaid(oaid);
        }
    }

    public static void autoGetIMEI() {
        if (application != null) {
            Machine.getIMEI(application);
        }
    }

    /**
     * 禁用（同意隐私协议前）或恢复读取 Android ID
     */
    public static void disableAndroidId(Application app, boolean disable) {
        // Stores the application only if none is set, so this can run before preInit; setup later
        // overwrites it anyway.
        if (application == null) {
            application = app;
        }
        PrivacyManager.getInstance().setDisableAndroidId(disable, false);
    }

    public static boolean isDisableAndroidId() {
        return PrivacyManager.getInstance().isDisableAndroidId();
    }

    /**
     * 模拟设备id（调试用）
     */
    public static void deviceId(String deviceId) {
        // Clearing the cache makes the next getDeviceId recompute; an empty id falls back to the
        // real lookup.
        simulatedDeviceId = deviceId;
        cacheDeviceId = null;
    }

    /**
     * 设备id：默认为 Android ID；禁用 Android ID 或取不到时，用本机首次生成并保存的随机id
     * (one caller at a time, so that two threads never make two different ids)
     */
    public static synchronized String getDeviceId(Context context) {
        // Lookup order: simulated id, cached Android ID, fresh Android ID, then the stored random
        // id.
        if (!TextUtils.isEmpty(simulatedDeviceId)) {
            return simulatedDeviceId;
        }
        if (!TextUtils.isEmpty(cacheDeviceId)) {
            return cacheDeviceId;
        }
        String deviceId = Machine.getDeviceAndroidId(context);
        if (TextUtils.isEmpty(deviceId)) {
            SharePrefenceUtils prefs = new SharePrefenceUtils(context, "scenesdkother");
            deviceId = prefs.getString("key_random_device_id");
            if (TextUtils.isEmpty(deviceId)) {
                // A random UUID without hyphens: 36 characters become 32 hex digits, saved so
                // later calls reuse it.
                deviceId = java.util.UUID.randomUUID().toString().replace("-", "");
                prefs.putString("key_random_device_id", deviceId);
            }
            // Returned without caching, so the preferences are read again on each call while no
            // Android ID is available.
            return deviceId;
        }
        cacheDeviceId = deviceId;
        return deviceId;
    }

    public static String getCurChannel() {
        return getCurChannel(application);
    }

    /**
     * 渠道：参数里设置的优先，其次是安装包里写入的渠道，都没有时为 0
     */
    public static String getCurChannel(Context context) {
        // Example: empty params channel and no readable package channel give "0"; a null context
        // skips the package lookup.
        if (sdkParams != null && !TextUtils.isEmpty(sdkParams.getChannel())) {
            return sdkParams.getChannel();
        }
        String channel = context != null ? WalleChannelReader.getChannel(context) : null;
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static void setStartFrom(String from) {
        startFrom = from;
    }

    public static JSONObject getRequestHeader() {
        return NetSeverUtils.getPheadJson(application);
    }

    public static boolean isNatureChannel() {
        return DeviceActivateManagement.getInstance().isNatureChannel();
    }

    public static void registerDeviceLoginListener(DeviceLoginListener listener) {
        LoginController.getInstance().addDeviceLoginListener(listener);
    }

    /**
     * 应用是否停服或账号已注销：回调 true 时已弹出提示页
     */
    public static void checkAppUnusable(Activity activity, AppOperationStatusCallBack callBack) {
        // The activity argument is not passed on; only the callback receives the status.
        CheckMarketStandardUtil.markUsed(0);
        AppOperationController.getInstance().appOperationStatus(callBack);
    }

    public static void deviceActivate(int reportBehavior) {
        DeviceActivateManagement.getInstance().deviceActivate(reportBehavior);
    }

    public static void deviceActivate(int reportBehavior, IDeviceAttributionCallback callback) {
        DeviceActivateManagement.getInstance().deviceActivate(reportBehavior, callback);
    }

    public static void requestCommonLabel(String label, ILabelCallback callback) {
        DeviceActivateManagement.getInstance().requestCommonLabel(label, callback);
    }

    public static void track(String event, JSONObject properties) {
        if (application != null) {
            // Events are dropped silently while no application is set.
            StatisticsManager.getIns(application).doStatistics(event, properties);
        }
    }

    public static void preLoadAd() {
        AdPreLoader.getInstance().preLoadAd();
    }

    public static FunctionInnerBuy innerBuy() {
        return ModuleProvider.getProvider(IInnerBuyProvider.class);
    }

    /**
     * 应用内（非网页）授权：来源 2，回调排在登录队列里，结果也从这个队列回
     */
    public static void callWxLoginAuthorization(Context context, IWxCallback callback) {
        IWeChatProvider provider = ModuleProvider.getProvider(IWeChatProvider.class);
        // Without a registered WeChat provider nothing happens and the callback is never called.
        if (provider != null) {
            provider.callWxLoginAuthorize(context, 2, callback);
        }
    }

    public static void getSmsCode(String phone, ISmsVerifyProvider.Callback callback) {
        PhoneLoginPresenter.getInstance().requestSmsCode(phone, callback);
    }

    public static void loginWithSmsCode(String phone, String code, ISmsVerifyProvider.Callback callback) {
        PhoneLoginPresenter.getInstance().loginWithSmsCode(phone, code, callback);
    }

    /**
     * 距离可以再次获取验证码的秒数，0 表示现在就可以
     */
    public static int getNextSmsRemainderTime() {
        return PhoneLoginPresenter.getInstance().getNextSmsRemainderTime();
    }

    public static String getLoginPhone() {
        return PhoneLoginPresenter.getInstance().getLoginPhone();
    }

    public static boolean isLoginWithSms() {
        // A null or empty stored phone counts as not logged in by SMS.
        return !TextUtils.isEmpty(getLoginPhone());
    }

    public static int getLogoutUiStyle() {
        // Uses the params' privacy dialog style, 0 when no params are set.
        return sdkParams != null ? sdkParams.getPrivacyDialogStyle() : 0;
    }

    /**
     * 注销账号：服务端记下注销后保存注销状态，再弹出已注销提示
     */
    public static void openLogoutPage(Activity activity) {
        AccountStatusController controller = AccountStatusController.getInstance(activity);
        // The cancel request answers through a ResponseDispatcher bound to this controller, which
        // wraps the tip callback for this activity.
        controller.netController.cancelAccount(new ResponseDispatcher(controller, new LogoutTipCallback(activity, 1)), null);
    }
}
