/*
 * Holds today's ARPU state: display count, summed ECPM and the ARPU value. These are restored at
 * construction from a JSON ArpuCache stored under ARPU_CACHE in the ARPU_MANAGER preferences, and
 * lastDate records the day they belong to. isFirstDay compares today with the user's attribution
 * day from IUserProvider.
 */
package com.talratra.guang;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 当天的 ARPU：广告展示次数与累计 ECPM，按 ARPU_CACHE 持久化
 */
public class ArpuManager {

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final SharePrefenceUtils preferences;
    public int showCount;
    public BigDecimal totalEcpm = new BigDecimal(0);
    public BigDecimal arpu = new BigDecimal(0);
    public String lastDate;

    public ArpuManager() {
        preferences = new SharePrefenceUtils(YGSdk.getApplication(), "ARPU_MANAGER");
        ArpuCache cache = null;
        try {
            // A missing entry, or JSON that fastjson cannot parse, leaves cache null, so all
            // figures start at zero instead of failing construction.
            cache = JSON.parseObject(preferences.getString("ARPU_CACHE"), ArpuCache.class);
        } catch (Exception ignored) {
        }
        if (cache != null) {
            showCount = cache.count;
            totalEcpm = new BigDecimal(cache.ecpm);
            arpu = new BigDecimal(cache.arpu);
            lastDate = cache.date;
        }
    }

    /**
     * 是否是用户归因后的第一天
     */
    public boolean isFirstDay() {
        IUserProvider provider = ModuleProvider.getProvider(IUserProvider.class);
        if (provider == null) {
            return false;
        }
        // Both times go through the same yyyy-MM-dd pattern in the default time zone, so only the
        // calendar day matters, and an attribution earlier the same day still counts.
        String today = dateFormat.format(System.currentTimeMillis());
        return today.equals(dateFormat.format(provider.getUserAttributionTime()));
    }

    public interface EcpmListener {
        void onArpuUpdate(BigDecimal ecpm);
    }

    public static class ArpuCache {
        public int count;
        /**
         * Amounts are kept as strings so BigDecimal can restore them exactly.
         */
        public String ecpm = "0";
        public String arpu = "0";
        public String date;
    }
}
