/*
 * Receives each ad impression's eCPM and folds it into a shared ArpuTracker's running totals while
 * holding the tracker's write lock. Each call increments the show count, adds the eCPM to the
 * total, recomputes ARPU as total times 100 divided by 1000 rounded up to three decimals, and
 * persists count, total and ARPU as JSON under ARPU_24H_CACHE. When a user provider is present and
 * attribution happened at most 24 hours ago, a changed ARPU is passed to the callback as a string.
 * Progress is logged under one debug tag.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.AdResultHandler.ArpuCallback;
import com.talratra.guang.ArpuTracker;
import com.talratra.guang.EcpmProvider.EcpmListener;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ArpuReporter implements EcpmListener {

    public final ArpuTracker tracker;
    public final String adPosition;
    public final IUserProvider userProvider;
    public final ArpuCallback arpuCallback;

    public ArpuReporter(ArpuTracker arpuTracker, String str, IUserProvider iUserProvider, ArpuCallback arpuCallback) {
        this.tracker = arpuTracker;
        this.adPosition = str;
        this.userProvider = iUserProvider;
        this.arpuCallback = arpuCallback;
    }

    @Override // com.talratra.guang.EcpmProvider.EcpmListener
    public final void onEcpm(BigDecimal bigDecimal) {
        ArpuTracker arpuTracker = this.tracker;
        String position = this.adPosition;
        IUserProvider provider = this.userProvider;
        ArpuCallback callback = this.arpuCallback;
        // The write lock makes the read-modify-write of count, total and ARPU atomic against other
        // users of the tracker's lock; the finally block releases it even if logging,
        // serialisation or storage throws.
        arpuTracker.lock.writeLock().lock();
        try {
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u6b64\u6b21\u5e7f\u544a\u5c55\u793a\u7684\u4ee3\u7801\u4f4d\uff1a" + position);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u6b64\u6b21\u5e7f\u544a\u5c55\u793a\u7684ECPM\uff1a" + bigDecimal);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u5f53\u524d\u7d2f\u8ba1\u7684\u5e7f\u544a\u5c55\u793a\u6b21\u6570\uff1a" + arpuTracker.showCount);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u5f53\u524d\u7d2f\u8ba1\u7684ECPM\uff1a" + arpuTracker.totalEcpm.toString());
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u5f53\u524dARPU\u503c\uff1a" + arpuTracker.arpu.toString());
            // The logs above capture the tracker's values before this impression is applied.
            arpuTracker.showCount++;
            arpuTracker.totalEcpm = arpuTracker.totalEcpm.add(bigDecimal);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u64cd\u4f5c\u540e\u7d2f\u8ba1\u7684\u5e7f\u544a\u5c55\u793a\u6b21\u6570\uff1a"
                    + arpuTracker.showCount);
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u64cd\u4f5c\u540e\u7d2f\u8ba1\u7684ECPM\uff1a" + arpuTracker.totalEcpm.toString());
            // ARPU = accumulated eCPM * 100 / 1000
            BigDecimal newArpu = arpuTracker.totalEcpm.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // Example: a total of 12.345 becomes 1234.500 divided by 1000, which is 1.2345,
            // rounded up at three places to 1.235.
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                    "\u64cd\u4f5c\u540e\u7d2f\u8ba1\u7684ARPU\u503c\uff1a" + newArpu.toString());
            // Without a provider nothing is reported, but the new ARPU is still stored below.
            if (provider != null) {
                // The window check is inclusive: exactly 86,400,000 ms (24 h) after attribution
                // still qualifies, and an attribution time in the future gives a negative
                // difference and also passes.
                long userAttributionTime = provider.getUserAttributionTime();
                // only report changes within 24 hours of attribution
                if (System.currentTimeMillis() - userAttributionTime <= 86400000L) {
                    // compareTo ignores scale, so 1.230 and 1.23 count as equal; the old arpu is
                    // compared here before it is overwritten below.
                    if (newArpu.compareTo(arpuTracker.arpu) != 0) {
                        LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H",
                                "24h\u5185ARPU\u503c\u53d1\u751f\u6539\u53d8\uff0c\u4e0a\u4f20");
                        if (callback != null) {
                            callback.onArpuChanged(newArpu.toString());
                        }
                    }
                } else {
                    LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H", "\u975e24h\u5185\u8bbf\u95ee");
                }
            }
            LogUtils.logd("ygsdk_BEHAVIOR_ARPU_CENTER_24H", "-----\u5206\u9694\u7ebf-----");
            // Replacing arpu only after the comparison means the next impression is compared
            // against this value.
            arpuTracker.arpu = newArpu;
            int count = arpuTracker.showCount;
            String totalEcpm = arpuTracker.totalEcpm.toString();
            String arpu = arpuTracker.arpu.toString();
            // The snapshot holds the count and string forms of total and ARPU; it is serialised
            // with fastjson and written while still locked, so the stored JSON matches the
            // in-memory state.
            ArpuTracker.ArpuCache arpuCache = new ArpuTracker.ArpuCache();
            arpuCache.showCount = count;
            arpuCache.totalEcpm = totalEcpm;
            arpuCache.arpu = arpu;
            String json = JSON.toJSONString(arpuCache);
            arpuTracker.storage.encode("ARPU_24H_CACHE", json);
        } finally {
            arpuTracker.lock.writeLock().unlock();
        }
    }
}
