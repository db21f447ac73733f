/*
 * Writes human-readable diagnostics for SDK startup, ad loading and display, attribution,
 * behaviour reporting, in-app purchase and the shuMeng result. Every entry point first checks
 * YGSdk.isDebug() and returns immediately in non-debug builds. Each line goes to the "YG_MTS" tag,
 * using loge for conditions the integrator should act on and logi otherwise. The only shared state
 * is the static set of ad source types already reported. Besides logging, init schedules two
 * delayed StartupTask actions on the UI thread.
 */
package com.talratra.guang.debug;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.AdReflectVersionUtils;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.deviceActivate.DeviceActivateBean;
import com.talratra.guang.deviceActivate.PrivacyManager;

import java.util.HashSet;

import unnamed.StartupTask;
import unnamed.DebugLogger;

/**
 * <pre>
 *     desc   : mts 运行日志
 * </pre>
 */
public class LogMts {

    /**
     * Created lazily by adSourceInit and kept for the whole process, so each real source type gets
     * its version line at most once.
     */
    public static HashSet<String> sAdSourceLog;

    /**
     * Logs at error level when the Android id is not disabled and privacy consent has not been
     * given yet. Otherwise it logs a plain pre-init marker.
     */
    public static void preInit(boolean disableAndroidId) {
        if (!YGSdk.isDebug()) {
            return;
        }
        if (!disableAndroidId && !PrivacyManager.getInstance().hasAgreePrivacy()) {
            LogUtils.loge(
                    "YG_MTS",
                    "【预初始化】检测未禁用安卓id，若还未同意隐私协议，请先调用 YGSdk.disableAndroidId(this, false)");
        } else {
            LogUtils.logi("YG_MTS", "【预初始化】");
        }
    }

    public static void init(YGSdkParams ygSdkParams) {
        if (!YGSdk.isDebug()) {
            return;
        }
        if (ygSdkParams == null) {
            return;
        }
        LogUtils.logi("YG_MTS", "【初始化】sdk版本：3.3.1.0");
        String log =
                "【初始化】接口环境"
                        + ((ygSdkParams.getNetMode() == 1) ? "正式服" : "测试服")
                        + (ygSdkParams.isDebug() ? "，debug调试模式" : "，release正式模式");
        // A non-official net mode (anything but 1) or debug mode raises the message to error
        // level, with a reminder of the settings a release build needs.
        if (ygSdkParams.getNetMode() != 1 || ygSdkParams.isDebug()) {
            LogUtils.loge("YG_MTS", log + "（注意：上线包netMode设置INetMode.OFFICIAL，isDebug设置false）");
        } else {
            LogUtils.logi("YG_MTS", log);
        }

        // A channel of exactly "0" adds nothing. Any other value, including null, appends the note
        // about mother-package channel numbers.
        String channelID = YGSdk.getCurChannel();
        LogUtils.logi(
                "YG_MTS",
                "【初始化】产品id是"
                        + ygSdkParams.getPrdid()
                        + ", 渠道号是"
                        + channelID
                        + (("0").equals(channelID)
                                ? ""
                                : "(提示：若是上传中台开发者打包机的母包，渠道号不能设置)"));

        LogUtils.logi(
                "YG_MTS",
                "【初始化】广告配置是"
                        + (ygSdkParams.isSupportGroupPackages() ? "子包模式" : "非子包模式"));

        String deviceId = YGSdk.getDeviceId(YGSdk.getApplication());
        String androidId = Machine.getDeviceAndroidId(YGSdk.getApplication());
        // A device id that differs from the Android id means it was overridden, which is logged as
        // an error. Note that deviceId must be non-null here.
        if (!deviceId.equals(androidId)) {
            LogUtils.loge(
                    "YG_MTS",
                    "【初始化】设备id是"
                            + deviceId
                            + "(设备默认Id是 "
                            + androidId
                            + ", 请检查是否调用YGSdk.deviceId()模拟了设备id，上线记得去掉)");
        } else {
            DebugLogger.logWithTag("【初始化】设备id是", deviceId, "YG_MTS");
        }

        // Schedules the two StartupTask actions 5 s and 60 s after init on the UI thread. They run
        // later, outside the debug check made above.
        ThreadUtils.runInUIThreadDelayed(
                StartupTask.ACTION_STANDARD_CHECK, 5000L);
        ThreadUtils.runInUIThreadDelayed(
                StartupTask.ACTION_AD_PRELOAD_CHECK, 60000L);
    }

    /** 预加载--开始预加载 */
    public static void adPreLoadStart() {
        if (!YGSdk.isDebug()) {
            return;
        }
        LogUtils.logi("YG_MTS", "【广告】启动预加载");
    }

    /** 广告填充--成功 */
    public static void adLoadSuccess(String slotId, AdLoader AdLoader) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log = "【广告】物理位" + slotId + "广告请求填充成功";
        // stgId is appended only when the loader and its statistics bean are both present.
        if (AdLoader != null && AdLoader.getStatisticsAdBean() != null) {
            log = log + ", stgId=" + AdLoader.getStatisticsAdBean().getStgId();
        }
        LogUtils.logi("YG_MTS", log);
    }

    /** 广告填充--失败 */
    public static void adLoadFailure(String slotId, String errorMsg) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log = "【广告】物理位" + slotId + "广告请求填充失败";

        // The stgId comes from the cached slot config, so it is left out when no config is cached
        // for this slot.
        PositionConfigBean config = AdConfigCache.getAdConfigStatus(slotId);
        if (config != null) {
            log = log + ", stgId=" + config.getStgId();
        }

        log = log + ", msg=" + errorMsg;

        // The hint branches are checked in order and only the first matching substring adds
        // advice. Messages matching none of them are logged without a hint.
        if (errorMsg.contains("G策略列表为空")) {
            log = log + "。建议：检查子母包配置是否正确，即初始化supportGroupPackages若是子包配置则设置为true";
        } else if (errorMsg.contains("配置不存在")
                || errorMsg.contains("配置为空")
                || errorMsg.contains("策略为空")) {
            log = log + "。建议：咨询运营是否没有配置策略";
        } else if (errorMsg.contains("加载失败") || errorMsg.contains("加载超时")) {
            log = log + "。建议：把stgId给运营配置一下兜底代码位提高填充率，或检查设备是否被拉黑";
        } else if (errorMsg.contains("loader为空")) {
            log = log + "。建议：检查stgId下配置的广告源是否依赖";
        }
        LogUtils.logi("YG_MTS", log);
    }

    /** 广告展示--成功 */
    public static void adShowSuccess(String pageName) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log = "【广告】物理位" + pageName + "展示成功";
        LogUtils.logi("YG_MTS", log);
    }

    /** 广告展示--失败 */
    public static void adShowFailure(String slotId, ErrorInfo errorInfo) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log = "【广告】物理位" + slotId + "展示失败";
        if (errorInfo != null) {
            log = log + ": code=" + errorInfo.getCode() + ", msg=" + errorInfo.getMessage();
        }
        LogUtils.logi("YG_MTS", log);
    }

    /**
     * 广告展示--源
     *
     * @param adSource 广告源
     */
    public static void adSourceInit(AdSource adSource) {
        if (!YGSdk.isDebug()) {
            return;
        }
        // The set is created on first use here rather than at class load.
        if (sAdSourceLog == null) {
            sAdSourceLog = new HashSet<>();
        }
        if (adSource != null) {
            // Repeated sources return early, so a second ad from the same source type logs
            // nothing.
            if (sAdSourceLog.contains(adSource.getRealSourceType())) {
                return;
            }
            sAdSourceLog.add(adSource.getRealSourceType());

            AdReflectVersionUtils.VersionInfo versionInfo =
                    AdReflectVersionUtils.reflectVersionInfoByAdSource(
                            adSource.getRealSourceType());
            // Prefers the version read reflectively from the source type and falls back to the
            // AdSource's own version name when that lookup returns null.
            String version =
                    versionInfo != null ? versionInfo.getVersionName() : adSource.getVersionName();
            LogUtils.logi(
                    "YG_MTS", "【广告】广告源" + adSource.getRealSourceType() + ", 版本：" + version);
        }
    }

    /**
     * 归因
     *
     * @param bean 归因信息
     * @param curTaskName 命中的黑名单
     */
    public static void attribution(DeviceActivateBean bean, String curTaskName) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log;
        // The blacklist line and the result line are independent: an empty task name skips the
        // first, and a null bean skips the second.
        if (!TextUtils.isEmpty(curTaskName)) {
            DebugLogger.logWithTag("【归因】命中黑名单：", curTaskName, "YG_MTS");
        }
        if (bean != null) {
            log =
                    "【归因】结果：activityChannel是"
                            + bean.activityChannel
                            + "，isNatureChannel是"
                            + bean.isNatureChannel
                            + "，attributionType是 "
                            + bean.attributionType
                            + "，winningIdea是"
                            + bean.winningIdea;
            LogUtils.logi("YG_MTS", log);
        }
    }

    /**
     * 自定义行为回传
     *
     * @param anchor 锚点code
     * @param value 锚点值
     * @param isBlack 是否拦截
     * @param isSuccessReport 是否上报成功
     */
    public static void commonBehavior(
            int anchor, String value, boolean isBlack, boolean isSuccessReport) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log;
        String anchorName = "";
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a label, and any other code leaves the label
        // empty. For example, anchor 6 with value "12", not blocked and reported successfully,
        // logs "code=6（开屏ECPM）/value=12: 上报成功" at info level.
        switch (anchor) {
            case 5:
                anchorName = "（视频曝光次数ECPM）";
                break;
            case 6:
                anchorName = "（开屏ECPM）";
                break;
            case 7:
                anchorName = "（视频ECPM）";
                break;
            case 10:
                anchorName = "（自然日ARUP值变化）";
                break;
            case 10029:
                anchorName = "（24h内激活ARUP值变化）";
                break;
            case 10030:
                anchorName = "（24h内激活心跳）";
                break;
        }
        // A blocked report is logged as an error whatever isSuccessReport says. Only unblocked
        // reports look at the success flag.
        if (isBlack) {
            log =
                    "【回传】自定义行为锚点code="
                            + anchor
                            + anchorName
                            + "/"
                            + "value="
                            + value
                            + ": 设备归因的计划没有配置该锚点，拦截上报";
            LogUtils.loge("YG_MTS", log);
        } else {
            log = "【回传】自定义行为锚点code=" + anchor + anchorName + "/" + "value=" + value;
            if (isSuccessReport) {
                log = log + ": 上报成功";
                LogUtils.logi("YG_MTS", log);
            } else {
                log = log + ": 上报失败";
                LogUtils.loge("YG_MTS", log);
            }
        }
    }

    /**
     * 用户深度行为回传
     *
     * @param orderType 深度标签类型
     */
    public static void commonLabel(String orderType, boolean success) {
        if (!YGSdk.isDebug()) {
            return;
        }
        if (success) {
            String log = "【回传】用户深度行为锚点" + orderType + ": 上报成功";
            LogUtils.logi("YG_MTS", log);
        } else {
            String log = "【回传】用户深度行为锚点" + orderType + ": 上报失败";
            LogUtils.loge("YG_MTS", log);
        }
    }

    /**
     * 内购下单--失败
     *
     * @param code 错误码
     * @param errorMsg 错误信息
     */
    public static void innerBuyOrderFailure(int code, String errorMsg) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log = "【内购】下单失败，code=" + code + "，msg=" + errorMsg;
        // Only codes 183004 and 183002 get an extra hint. Every failure, with or without a hint,
        // is logged at info level, not error.
        switch (code) {
            case 183004:
                log =
                        log
                                + "，请确认数盟接入是否正常";
                break;
            // The hint names the official server when the net mode is 1 and the test server
            // otherwise, matching the wording used in init.
            case 183002:
                log =
                        log
                                + "，请找产品确认"
                                + ((YGSdk.getParams().getNetMode() == 1)
                                        ? "正式服"
                                        : "测试服")
                                + "是否有配置该商品";
                break;
        }
        LogUtils.logi("YG_MTS", log);
    }

    /**
     * 内购下单--成功
     *
     * @param orderId 订单id
     */
    public static void innerBuyOrderSuccess(String orderId) {
        if (!YGSdk.isDebug()) {
            return;
        }
        String log =
                "【内购】下单成功，orderId="
                        + orderId
                        + "，建议真实下单状态以服务器状态为准(orderId查询服务器状态)";
        LogUtils.logi("YG_MTS", log);
    }

    public static void shuMeng(boolean success) {
        if (!YGSdk.isDebug()) {
            return;
        }
        // On success it logs the cdid from YGSdk.getMdidInfo(). On failure it logs a fixed list of
        // likely causes at error level.
        if (success) {
            String log = "【数盟】cdId是" + YGSdk.getMdidInfo().getCdid();
            LogUtils.logi("YG_MTS", log);
        } else {
            String log =
                    "【数盟】失败，以下是可能的原因："
                            + "1、网络问题，关掉代理或者试试热点；"
                            + "2、打包so被压缩，检查build.gradle是否添加了packagingOptions过滤libdu.so；"
                            + " 3、包名是否正确，咨询中台运营是否在数盟平台配置该应用";
            LogUtils.loge("YG_MTS", log);
        }
    }
}
