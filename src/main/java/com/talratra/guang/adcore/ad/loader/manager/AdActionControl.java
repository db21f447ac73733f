/*
 * Singleton that watches Activity creation to tell whether a platform's ad page really opened
 * during a monitored impression. It also records shown creative ids per platform to spot repeats,
 * and compares consecutive clicks. It registers itself for lifecycle callbacks lazily on the first
 * monitor. All state is guarded by the instance lock, including the creation callback, which runs
 * on the main thread. Callers pair startMonitor with stopMonitor using the same monitor id.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talratra.guang.adcore.core.YGSdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告展示行为检查：展示期间平台的广告页面是否真的打开，同一素材是否重复返回，点击是否落在同一广告
 */
public class AdActionControl implements Application.ActivityLifecycleCallbacks {

    public static final AdActionControl INSTANCE = new AdActionControl();

    /** 监控中的展示：监控ID -> 平台广告页面类名前缀 */
    public final Map<String, List<String>> monitors = new HashMap<>();
    /** 监控期间打开过平台广告页面的监控ID */
    public final Set<String> shownMonitors = new HashSet<>();
    /** 各平台已展示过的素材ID */
    public final Map<String, Set<String>> resourceIds = new HashMap<>();
    /**
     * Creative id recorded at the last isClickSame call.
     */
    public String lastClickResourceId;
    /**
     * Creative id of the latest non-null saveResuourceId call.
     */
    public String lastShowResourceId;
    /**
     * Keeps the callback from being registered twice; it stays false while the application is
     * still null.
     */
    public boolean registered;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    /**
     * 开始监控一次展示
     *
     * @param activityNames 平台广告页面的类名前缀
     */
    public synchronized void startMonitor(String monitorId, List<String> activityNames) {
        // Registration waits until the application is known, and is never undone here.
        if (!registered && YGSdk.getApplication() != null) {
            registered = true;
            YGSdk.getApplication().registerActivityLifecycleCallbacks(this);
        }
        monitors.put(monitorId, activityNames);
        // Restarting an id clears any earlier hit, so a result reflects only this monitoring
        // period.
        shownMonitors.remove(monitorId);
    }

    /**
     * @return 监控期间是否打开了平台的广告页面
     */
    public synchronized boolean stopMonitor(String monitorId) {
        monitors.remove(monitorId);
        // Returns true only if a matching Activity was created since startMonitor; the hit is
        // cleared, so a second stop returns false.
        return shownMonitors.remove(monitorId);
    }

    /**
     * 记录展示的素材ID
     *
     * @return 该平台是否展示过同一素材
     */
    public synchronized boolean saveResuourceId(String platform, String resourceId) {
        // A null id is not recorded, does not change lastShowResourceId, and counts as no repeat.
        if (resourceId == null) {
            return false;
        }
        lastShowResourceId = resourceId;
        Set<String> ids = resourceIds.get(platform);
        if (ids == null) {
            ids = new HashSet<>();
            resourceIds.put(platform, ids);
        }
        // Set.add returns false when the id is already there, so a repeat returns true. Example:
        // saving "A" twice for the same platform gives false, then true.
        return !ids.add(resourceId);
    }

    /**
     * 本次点击是否与上次点击为同一素材
     */
    public synchronized boolean isClickSame() {
        // A null last shown id never counts as the same click.
        boolean same = lastShowResourceId != null && lastShowResourceId.equals(lastClickResourceId);
        // Records the current creative as clicked. Example: show A, click gives false; a second
        // click with no new show gives true.
        lastClickResourceId = lastShowResourceId;
        return same;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Uses the full class name of the created Activity, so prefixes must include the package.
        String name = activity.getClass().getName();
        for (Map.Entry<String, List<String>> entry : monitors.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            for (String prefix : entry.getValue()) {
                // One Activity can match several monitors, and each matching monitor id is marked.
                if (name.startsWith(prefix)) {
                    shownMonitors.add(entry.getKey());
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
