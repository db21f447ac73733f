/*
 * Runnable with two jobs picked by constructor: kind 0 looks up a cached ad entry by type in the
 * cache registry and delivers it, or null, to a query callback on the UI thread; kind 1 starts
 * device activation for an event type, guarded by the manager's early and late flags.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.ad.cacheNoty.IQueryCallback;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.PrivacyManager;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final int arg;
    public final Object target;

    public TaskRunnable(int code, IQueryCallback callback) {
        kind = 0;
        arg = code;
        target = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                IQueryCallback callback = (IQueryCallback) target;
                AdCacheRegistry registry = AdCacheMonitor.registry;
                // The query code is passed to get on the readCaches result; a null there is logged
                // as no usable cache of that type.
                CacheEntry entry = (CacheEntry) registry.cacheReader.readCaches(registry.cacheKey, false).get(arg);
                if (entry == null) {
                    LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", "没有找到类型为[" + arg + "]的可用缓存");
                    // Both outcomes reach the callback on the UI thread, so callers must not
                    // expect the result synchronously.
                    ThreadUtils.runInUIThread(() -> callback.onQueryResult(null));
                } else {
                    ThreadUtils.runInUIThread(new DispatchRunnable(callback, entry));
                }
                break;
            }
            default: {
                DeviceActivateManagement management = (DeviceActivateManagement) target;
                Objects.requireNonNull(management);
                // types 1/2 and types 3/4 each trigger activation only once
                if (arg != 1 && arg != 2) {
                    if ((arg == 3 || arg == 4) && !management.laterActivated) {
                        // The flag is set before activation, so a repeated 3 or 4 task is skipped
                        // even if this one throws.
                        management.laterActivated = true;
                        if (management.checkAndroidId) {
                            if (PrivacyManager.getInstance().isDisableAndroidId()) {
                                management.handleAndroidIdDisabled();
                            } else if (management.androidIdAllowed) {
                                management.handleAndroidIdEnabled();
                            }
                        }
                        management.deviceActivate();
                    }
                } else if (!management.earlyActivated) {
                    management.earlyActivated = true;
                    management.deviceActivate();
                }
                break;
            }
        }
    }

    public TaskRunnable(DeviceActivateManagement management, int type) {
        kind = 1;
        target = management;
        arg = type;
    }

}
