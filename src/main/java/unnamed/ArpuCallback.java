/*
 * One callback object serving three roles chosen by constructor: a strategy-list result callback
 * that also stores the list on the config, a list-only result callback, and an ECPM listener that
 * keeps a running daily ARPU. The ECPM path updates counters held on the ArpuManager under its
 * write lock, notifies a change listener on the first day, and saves a JSON snapshot to
 * preferences. The list paths append the delivered list into the caller's ArrayList, then hand the
 * config to a Volley listener.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.talratra.guang.AdResultHandler;
import com.talratra.guang.ArpuManager;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.loader.ICallback;
import com.talratra.guang.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class ArpuCallback implements ICallback, ArpuManager.EcpmListener {
    // 0: strategy list with config update, 1: strategy list only, 2: ARPU update
    public final int kind;
    /**
     * Their meaning depends on kind: for kind 2 they hold the ArpuManager, the code id and the
     * change listener; otherwise the target list, the config and the Volley listener, each cast
     * back in the method that uses it.
     */
    public final Object target;
    public final Object extra;
    public final Object listener;

    @Override
    public void onArpuUpdate(BigDecimal ecpm) {
        ArpuManager arpuManager = (ArpuManager) this.target;
        String codeId = (String) this.extra;
        AdResultHandler.ArpuChangeListener arpuCallback = (AdResultHandler.ArpuChangeListener) this.listener;

        // Acquire write lock
        arpuManager.lock.writeLock().lock();
        try {
            // Log the ad show code ID and ECPM
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "此次广告展示的代码位：" + codeId);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "此次广告展示的ECPM：" + ecpm);

            // Compare date of current ARPU with last saved date
            String lastDate = arpuManager.lastDate;
            // The stored date is compared with today formatted by the same dateFormat, so counters
            // carry over only within one formatted day; a missing date also resets them.
            boolean isFirstTimeOrDifferentDate = TextUtils.isEmpty(lastDate) || !lastDate.equals(arpuManager.dateFormat.format(System.currentTimeMillis()));
            if (isFirstTimeOrDifferentDate) {
                // Resetting arpu to zero here means the first ECPM of a new day counts as a change
                // whenever the new ARPU is not zero.
                arpuManager.showCount = 0;
                arpuManager.totalEcpm = new BigDecimal(0);
                arpuManager.arpu = new BigDecimal(0);
            }

            // Log current ad display count, total ECPM, and ARPU
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "当前累计的广告展示次数：" + arpuManager.showCount);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "当前累计的ECPM：" + arpuManager.totalEcpm.toString());
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "当前ARPU值：" + arpuManager.arpu.toString());

            // Update ad count and total ECPM
            arpuManager.showCount++;
            arpuManager.totalEcpm = arpuManager.totalEcpm.add(ecpm);

            // Log updated values after operation
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "操作后累计的广告展示次数：" + arpuManager.showCount);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "操作后累计的ECPM：" + arpuManager.totalEcpm.toString());
            // Total ECPM times 100 over 1000, kept to three decimals and rounded away from zero: a
            // total of 12.5 gives 1.250, and 0.0001 gives 0.00001, which rounds up to 0.001.
            BigDecimal newArpu = arpuManager.totalEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "操作后累计的ARPU值：" + newArpu.toString());

            // ARPU changes are only reported on the user's first day
            if (arpuManager.isFirstDay()) {
                LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "首日访问");
                // The new value is compared against the previous ARPU before that is overwritten
                // below, so this check must stay ahead of the assignment.
                if (newArpu.compareTo(arpuManager.arpu) != 0) {
                    LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "ARPU值发生改变，上传");
                    if (arpuCallback != null) {
                        // The listener runs while the write lock is still held.
                        arpuCallback.onArpuChanged(newArpu.toString());
                    }
                }
            } else {
                LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "非首日访问");
            }

            // Log separator and update ARPU value
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER", "-----分隔线-----");
            arpuManager.arpu = newArpu;
            arpuManager.lastDate = arpuManager.dateFormat.format(System.currentTimeMillis());

            // Persist ARPU count, ECPM, ARPU value and date
            int adCount = arpuManager.showCount;
            String totalEcpm = arpuManager.totalEcpm.toString();
            String arpuValue = arpuManager.arpu.toString();
            String lastUsedDate = arpuManager.lastDate;

            ArpuManager.ArpuCache arpuData = new ArpuManager.ArpuCache();
            arpuData.count = adCount;
            arpuData.ecpm = totalEcpm;
            arpuData.arpu = arpuValue;
            arpuData.date = lastUsedDate;

            // The snapshot is written inside the lock so the saved JSON matches the in-memory
            // counters.
            String jsonStr = JSON.toJSONString(arpuData);
            arpuManager.preferences.putString("ARPU_CACHE", jsonStr);
        } finally {
            // Release write lock
            arpuManager.lock.writeLock().unlock();
        }
    }
    /**
     * ECPM-listener form (kind 2).
     */
    public ArpuCallback(ArpuManager arpuManager, String codeId, AdResultHandler.ArpuChangeListener arpuCallback) {
        this.kind = 2;
        this.target = arpuManager;
        this.extra = codeId;
        this.listener = arpuCallback;
    }

    @Override
    public void onResult(Object object) {
        switch (this.kind) {
            case 0: {
                ArrayList list = (ArrayList) this.target;
                AutoStrategyConfig config = (AutoStrategyConfig) this.extra;
                Response.Listener listener = (Response.Listener) this.listener;
                // The delivered list is appended to the caller's list, which is also the list set
                // on the config, so both see the new items.
                list.addAll((List) object);
                config.setAutoV2Strategies(list);
                if (listener != null) {
                    listener.onResponse(config);
                }
                return;
            }
            default: {
                ArrayList list = (ArrayList) this.target;
                Response.Listener listener = (Response.Listener) this.listener;
                AutoStrategyConfig config = (AutoStrategyConfig) this.extra;
                // Kind 1 only fills the caller's list; the config reaches the listener unchanged.
                list.addAll((List) object);
                if (listener != null) {
                    listener.onResponse(config);
                }
                return;
            }
        }
    }

    /**
     * List-only form (kind 1); it differs from the next constructor only in the order of the
     * listener and config parameters.
     */
    public ArpuCallback(ArrayList arrayList, Response.Listener listener, AutoStrategyConfig autoStrategyConfig) {
        this.kind = 1;
        this.target = arrayList;
        this.listener = listener;
        this.extra = autoStrategyConfig;
    }

    public ArpuCallback(ArrayList arrayList, AutoStrategyConfig autoStrategyConfig, Response.Listener listener) {
        this.kind = 0;
        this.target = arrayList;
        this.extra = autoStrategyConfig;
        this.listener = listener;
    }
}
