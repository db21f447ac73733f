/*
 * Keeps a set of log kinds and answers whether a tag matches any of them. The static default set
 * is filled once when the class loads. Each instance copies that set, and initEnableLog resets it
 * to the defaults and then removes the kinds passed in. getInstance returns one shared instance,
 * built lazily through the holder class.
 */
package com.talratra.guang.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志管理
 *
 */
public class LogManagement {

    /**
     * Field initializers run before this body, so enabledLogs already exists here even though it
     * is declared further down.
     */
    public LogManagement() {
        enabledLogs.addAll(defaultEnableLogs);
    }

    public static class InstanceHolder {
        public static final LogManagement instance = new LogManagement();
    }

    public static LogManagement getInstance() {
        return InstanceHolder.instance;
    }

    public void initEnableLog(LogConfigE[] disEnableLogs) {
        // Clearing first and re-adding the defaults makes repeated calls independent: a kind
        // removed by an earlier call comes back unless it is passed again, and a null array
        // removes nothing.
        enabledLogs.clear();
        enabledLogs.addAll(defaultEnableLogs);

        if (disEnableLogs != null) {
            for (LogConfigE logConfigE : disEnableLogs) {
                enabledLogs.remove(logConfigE);
            }
        }
    }

    /**
     * 日志是否不显示
     */
    public boolean isDisEnable(String tag) {
        if (tag == null) {
            return false;
        }
        boolean result = false;
        // A substring match on any kind's value returns true at the first hit; a null tag or no
        // match gives false.
        for (LogConfigE enabledLog : enabledLogs) {
            if (tag.contains(enabledLog.getValue())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /** 默认不显示的日志**/
    public final static Set<LogConfigE> defaultEnableLogs = new HashSet<>();

    static {
        defaultEnableLogs.add(LogConfigE.USER_TAG);//用户
        defaultEnableLogs.add(LogConfigE.AD_LOAD);//广告加载
        defaultEnableLogs.add(LogConfigE.AUTO_AD_LOAD);//自动加载广告
        defaultEnableLogs.add(LogConfigE.HIGH_ECPM);//获取高eCpm
        defaultEnableLogs.add(LogConfigE.AD_SOURCE);//广告源
        defaultEnableLogs.add(LogConfigE.AD_STATIST_LOG);//广告统计日志
        defaultEnableLogs.add(LogConfigE.AD_STAT_UPLOAD_TAG);//数据上报统计
        defaultEnableLogs.add(LogConfigE.RECORD_AD_SHOW_COUNT);//记录广告显示次数
        defaultEnableLogs.add(LogConfigE.NET_REQUEST);//网络请求
        defaultEnableLogs.add(LogConfigE.INNER_SENSORS_DATA);//神策
        defaultEnableLogs.add(LogConfigE.WIND_CONTROL);//风控
        defaultEnableLogs.add(LogConfigE.BEHAVIOR);//行为
        defaultEnableLogs.add(LogConfigE.PUSH);//推送
        defaultEnableLogs.add(LogConfigE.AD_LOADER_INTERCEPT);//广告装载拦截
        defaultEnableLogs.add(LogConfigE.AD_CACHE_NOTIFY);//广告缓存提醒
        defaultEnableLogs.add(LogConfigE.AD_CACHE_POOL);//广告缓存
    }
    /** 当前不显示的日志**/
    public final Set<LogConfigE> enabledLogs = new HashSet<>();
}
