/*
 * Keeps the best recent ad bid per ad position type in a concurrent sorted map. The map is loaded
 * from an MMKV store at construction. notifyLoaded and notifyShowed update it, and each change
 * schedules a MultiTypeTask on the global worker thread. getBaiduParams turns an unexpired record
 * into coded request parameters, and drops an expired one.
 */
package com.talratra.guang.adcore.core.managers;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import unnamed.MultiTypeTask;

public class BidRecordManager {
    private static final String TAG = "ygsdk_AD_LOAD_BID_RECORD";

    /**
     * Keys are adPosType. ConcurrentSkipListMap allows updates from several threads and rejects
     * null keys and values.
     */
    public final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    private static final String KEY_BID_RECORD = "KEY_BID_RECORD";

    public final MMKV mmkvStore;

    public static final class InstanceHolder {
        public static final BidRecordManager INSTANCE = new BidRecordManager();
    }

    public static BidRecordManager getInstance() {
        return BidRecordManager.InstanceHolder.INSTANCE;
    }

    public BidRecordManager() {
        this.mmkvStore = MMKVUtils.mmkvWithID("BID_RECORD");

        // The stored value is the JSON form of the whole map. An empty or absent string leaves the
        // map empty.
        String cacheStr = this.mmkvStore.decodeString(KEY_BID_RECORD, "");
        if (!TextUtils.isEmpty(cacheStr)) {
            LogUtils.logv(TAG, "RECORD: cacheStr=" + cacheStr);
            Map<Integer, BidRecordBean> map = JSON.parseObject(
                    cacheStr,
                    new TypeReference<Map<Integer, BidRecordBean>>() {
                    });
            if (map != null && !map.isEmpty()) {
                bidRecords.putAll(map);
            }
        }
    }


    /**
     * Work is queued on the global worker thread, so this returns before that task runs.
     */
    public final void persistRecords() {
        ThreadUtils.runInGlobalWorkThread(new MultiTypeTask(this));
    }

    /**
     * Returns null when no record exists for adPosType, or when the record is older than a day; an
     * expired record is also removed.
     */
    public ArrayMap<String, String> getBaiduParams(int adPosType, boolean fromUnit) {
        BidRecordBean bean = bidRecords.get(adPosType);
        if (bean != null) {
            boolean recordExpired = isRecordExpired(bean);
            if (!recordExpired) {
                ArrayMap<String, String> params = new ArrayMap<>();
                // The source type maps to code "1" through "4" for the four listed strings, and to
                // "5" for anything else, null included.
                if ("CSJ".equals(bean.sourceType)) {
                    params.put("A", "1");
                } else if ("baidu".equals(bean.sourceType)) {
                    params.put("A", "2");
                } else if ("GDT".equals(bean.sourceType)) {
                    params.put("A", "3");
                } else if ("KuaiShou".equals(bean.sourceType)) {
                    params.put("A", "4");
                } else {
                    params.put("A", "5");
                }

                // The price is ecpm plus the configured loss price, in hundredths, truncated to
                // int. For example, ecpm 10.0 and loss price 0.25 give (10.25 * 100) = 1025, sent
                // as "1025".
                params.put("B", "" + ((int) ((bean.ecpm + AdConfigCenter.getInstance().getLossPrice().doubleValue()) * 100)));
                params.put("C", fromUnit ? "3" : "1");
                params.put("S", bean.isShowed ? "1" : "0");

                return params;
            } else {
                bidRecords.remove(adPosType);
                persistRecords();
            }
        }
        return null;
    }

    public final boolean isRecordExpired(BidRecordBean bean) {
        // 24 * 3600 * 1000 = 86,400,000 ms fits in an int. A record requested 25 hours ago is
        // expired, and one requested 23 hours ago is not.
        return System.currentTimeMillis() - bean.requestTime > 24 * 3600 * 1000;
    }

    /**
     * @param sessionId     广告请求的唯一id
     * @param sourceId      广告源的的广告单元的widget的唯一ID，（广告源SDK的唯一id）
     * @param adPositionId  广告位id
     * @param adPosType     adPlatformPosId的类型
     * @param ecpm          广告价格
     * @param sourceType    广告来源类型
     * @param isShowed      广告是否显示了
     * @param requestAdTime 请求每个广告源的时间戳
     */
    public void notifyLoaded(boolean fromUnit, String sessionId, String sourceId, String adPosId, String adPositionId,
                             int adPosType, double ecpm, String sourceType, boolean isShowed, long requestAdTime) {
        LogUtils.logv(TAG, "RECORD:【notifyLoaded】sourceSessionId=" + sourceId + ", ecpm=" + ecpm + ", adPosType=" + adPosType + ", adPosId=" + adPosId + ", adPositionId=" + adPositionId + ", sourceType=" + sourceType + ", fromUnit=" + fromUnit + ", sessionId=" + sessionId + ", isShowed=" + isShowed + ", requestTime=" + requestAdTime);
        // Without a source id or position id, nothing is logged beyond the line above and nothing
        // is stored.
        if (sourceId == null || adPositionId == null) {
            return;
        }

        BidRecordBean oldBean = bidRecords.get(adPosType);
        if (oldBean != null && LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, "RECORD: notifyLoaded: 原bidRecordBean=" + JSON.toJSONString(oldBean));
        }
        // The record is replaced if it is missing, expired, from another session, or lower in
        // ecpm. Within one live session this keeps the highest bid, but a new session overwrites
        // it even at a lower price.
        if (oldBean == null || isRecordExpired(oldBean) || !sessionId.equals(oldBean.sessionId) || oldBean.ecpm < ecpm) {
            bidRecords.put(adPosType, new BidRecordBean(sessionId, sourceId, adPosId, adPositionId, adPosType,
                    ecpm, sourceType, isShowed, requestAdTime));
            persistRecords();
        }
    }

    /**
     * 仅仅是记录下 展示以后的 状态
     *
     * @param sourceSessionId 广告源的sessionId
     */
    public void notifyShowed(String sessionId, String sourceSessionId, int adPosType) {
        LogUtils.logv(TAG, "RECORD: notifyShowed: sourceSessionId=" + sourceSessionId + ", adPosType=" + adPosType + ", sessionId=" + sessionId);
        BidRecordBean existBean = bidRecords.get(adPosType);
        // Only sourceSessionId has to match the stored record; sessionId is logged but not
        // compared.
        if (existBean != null && sourceSessionId != null && sourceSessionId.equals(existBean.sourceSessionId)) {
            // The stored bean is changed in place, so later getBaiduParams calls report "S" as
            // "1".
            existBean.isShowed = true;
            persistRecords();
        }
    }
}
