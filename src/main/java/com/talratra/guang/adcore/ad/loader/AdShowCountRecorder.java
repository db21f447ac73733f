/*
 * Counts ad shows for the current day per position type, per source type and per code position,
 * plus an all-days count per position type. The counts live in AdConfigCache snapshots held by one
 * shared instance. Each getter loads its snapshot from the cache on first use. On every call it
 * compares the snapshot's createTime with now and starts fresh daily maps once the day has
 * changed. recordShow and recordPositionShow increment these maps and write the whole snapshot
 * back to the cache. The query methods read the same maps and return 0 for any key not yet
 * counted.
 */
package com.talratra.guang.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示记录类
 */
public class AdShowCountRecorder {
    /**
     * Each snapshot field stays null until its getter first runs. After that, the same object is
     * changed in place and handed back to AdConfigCache to be saved.
     */
    public AdConfigCache.TypeShowCount adTypeShowCount;
    public AdConfigCache.SourcesShowCount adSourceShowCount;
    public AdConfigCache.PositionShowCount adPositionShowCount = null;

    /**
     * The nested holder class is only initialised when getInstance first touches it, so INSTANCE
     * is created lazily, and JVM class initialisation creates it once even under concurrent
     * callers.
     */
    public static class SingletonHolder {
        public static final AdShowCountRecorder INSTANCE = new AdShowCountRecorder();
    }

    public static AdShowCountRecorder getInstance() {
        return AdShowCountRecorder.SingletonHolder.INSTANCE;
    }

    /**
     * 获取广告源单日展示次数
     */
    public final AdConfigCache.SourcesShowCount getAdSourceShowCount() {
        if(adSourceShowCount == null){
            // Loaded from the cache once; later calls reuse the in-memory snapshot and only run
            // the day check.
            adSourceShowCount = AdConfigCache.getAdSoucresShowCount();
        }
        long createTime = adSourceShowCount.createTime;
        // 【初始化】加载当前缓存的【当前广告源展示次数】信息，并判断是否相隔一天【是否相隔一天，使用TimeCompat.isSameDay方法】，是则清除缓存；否则利用当前信息
        if(!TimeCompat.isSameDay(System.currentTimeMillis(), createTime)){
            // Stamping now as the new createTime makes later calls on the same day keep the fresh
            // map. The map is replaced, not cleared, so a map reference taken before the reset
            // keeps the old counts.
            adSourceShowCount.createTime = System.currentTimeMillis();
            adSourceShowCount.sourcesShowCountMap = new ConcurrentHashMap<>();
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "缓存信息[当前广告源展示次数情况]已经隔天，清除缓存");
        }
        return adSourceShowCount;
    }

    /**
     * 获取广告类型单日展示次数
     */
    public final AdConfigCache.TypeShowCount getAdTypeShowCount() {
        if(adTypeShowCount == null){
            adTypeShowCount = AdConfigCache.getAdTypeShowCount();
        }
        long createTime = adTypeShowCount.createTime;
        // 【初始化】加载当前缓存的【当前广告类型展示次数】信息，并判断是否相隔一天【是否相隔一天，使用TimeCompat.isSameDay方法】，是则清除缓存；否则利用当前信息
        if(!TimeCompat.isSameDay(System.currentTimeMillis(), createTime)){
            adTypeShowCount.createTime = System.currentTimeMillis();
            // Only the two daily maps are replaced; totalTypeShowCountMap is left alone, which is
            // what lets getTotalShowCount keep counting across days.
            adTypeShowCount.typeShowCountMap = new ConcurrentHashMap<>();
            adTypeShowCount.excludeBingomobiTypeShowCountMap = new ConcurrentHashMap<>();
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "缓存信息[当前广告类型展示次数情况]已经隔天，清除缓存");
        }
        return adTypeShowCount;
    }

    /**
     * 广告展示后，记录展示次数
     */
    public void recordShow(AdLoader adLoader) {
        // The type counts are updated and saved before the source is looked at. A loader with a
        // null source still has its type counted, but it returns before any source count is
        // written.
        int type = adLoader.getPositionType();
        int newNo = 1;
        int newTotalNo = 1;
        AdConfigCache.TypeShowCount adTypeShowCount = getAdTypeShowCount();
        ConcurrentHashMap<Integer, Integer> map = adTypeShowCount.typeShowCountMap;
        ConcurrentHashMap<Integer, Integer> exclubeBingoMap = adTypeShowCount.excludeBingomobiTypeShowCountMap;
        // 更新展示次数
        if(!map.isEmpty() && map.containsKey(type)){
            Integer lastNo = map.get(type);
            if(lastNo != null){
                newNo = lastNo + 1;
            }
        }
        map.put(type, newNo);
        // 更新exclude bingo的展示次数
        if(adLoader.getSource() == null || !"bingomobi".equals(adLoader.getSource().getSourceType())) {
            int newExcludeBingoNo = 1;
            if (!exclubeBingoMap.isEmpty() && exclubeBingoMap.containsKey(type)) {
                Integer lastNo = exclubeBingoMap.get(type);
                if (lastNo != null) {
                    newExcludeBingoNo = lastNo + 1;
                }
            }
            exclubeBingoMap.put(type, newExcludeBingoNo);
        }

        // 更新累计展示次数
        ConcurrentHashMap<Integer, Integer> totalMap = adTypeShowCount.totalTypeShowCountMap;
        if(!totalMap.isEmpty() && totalMap.containsKey(type)){
            Integer lastNo = totalMap.get(type);
            if(lastNo != null){
                newTotalNo = lastNo + 1;
            }
        }
        totalMap.put(type, newTotalNo);
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告类型：" + type + "，当日更新展示次数：" + newNo);
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告类型：" + type + "，累计更新展示次数：" + newTotalNo);
        // Saves the whole type snapshot, so all three maps are written together.
        AdConfigCache.refreshRecordAdTypeShowCount(adTypeShowCount);

        // 更新广告源的展示次数
        int sourceNo = 1;
        int sourceTotalNo = 1;
        AdSource adSource = adLoader.getSource();
        if(adSource == null){
            return;
        }
        String sourceType = adSource.getSourceType();
        AdConfigCache.SourcesShowCount adSourcesShowCount = getAdSourceShowCount();
        ConcurrentHashMap<String, Integer> sourceMap = adSourcesShowCount.sourcesShowCountMap;
        // The "ALL" key holds the day's total over every source type. Example: {ALL=5, x=2} and a
        // show from x gives ALL 6 and x 3. An empty map gives 1 for both.
        if(!sourceMap.isEmpty()){
            if(sourceMap.containsKey(sourceType)){
                Integer lastNo = sourceMap.get(sourceType);
                if(lastNo != null){
                    sourceNo = lastNo + 1;
                }
            }
            // 统计总体
            if(sourceMap.containsKey("ALL")){
                Integer lastNo = sourceMap.get("ALL");
                if(lastNo != null){
                    sourceTotalNo = lastNo + 1;
                }
            }
        }
        // 添加总体展示次数
        sourceMap.put("ALL", sourceTotalNo);
        sourceMap.put(sourceType, sourceNo);
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告源：总体，当日更新展示次数：" + sourceTotalNo);
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "广告源：" + sourceType + "，当日更新展示次数：" + sourceNo);
        AdConfigCache.refreshRecordAdSourcesShowCount(adSourcesShowCount);
    }

    /**
     * 获取当前AdSource单日展示次数
     */
    public int getSourceDailyShowCount(String sourceType) {
        // Goes through getAdSourceShowCount, so a day change resets the map before it is read and
        // yesterday's counts come back as 0.
        AdConfigCache.SourcesShowCount adSourcesShowCount = getAdSourceShowCount();
        ConcurrentHashMap<String, Integer> sourceMap = adSourcesShowCount.sourcesShowCountMap;
        if(!sourceMap.isEmpty() && sourceMap.containsKey(sourceType)){
            Integer lastNo = sourceMap.get(sourceType);
            if(lastNo != null){
                return lastNo;
            }
        }
        return 0;
    }

    /**
     * 获取当前广告大类型累计展示次数
     */
    public int getTotalShowCount(int positionType){
        // Reads the all-days map, which the day check never resets.
        AdConfigCache.TypeShowCount adTypeShowCount = getAdTypeShowCount();
        ConcurrentHashMap<Integer, Integer> map = adTypeShowCount.totalTypeShowCountMap;
        if(!map.isEmpty() && map.containsKey(positionType)){
            Integer lastNo = map.get(positionType);
            if(lastNo != null){
                return lastNo;
            }
        }
        return 0;
    }

    /**
     * 获取广告源展示总次数
     */
    public int getAllSourceShowCount() {
        // Reads the "ALL" total that recordShow keeps next to each source type.
        return getSourceDailyShowCount("ALL");
    }

    /**
     * Each position is written as key, a full-width colon, the value, and then two newlines. Order
     * follows the map's iteration, and an empty map gives an empty string.
     */
    public String dumpPositionShowCounts() {
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> map = getPositionShowCounts();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            Integer value = map.get(key);
            // A key can be removed between reading keySet and calling get on this concurrent map;
            // such an entry is skipped.
            if(value == null){
                continue;
            }
            builder.append(key).append("：").append(value).append("\n").append("\n");
        }
        return builder.toString();
    }

    @NonNull
    public final ConcurrentHashMap<String, Integer> getPositionShowCounts() {
        if(adPositionShowCount == null){
            // Loaded from the cache once, then kept in the field that recordPositionShow later
            // saves.
            adPositionShowCount = AdConfigCache.adPositionCurrentShowCount();
        }
        long createTime = adPositionShowCount.createTime;
        // 【初始化】加载当前缓存的【当前广告位展示次数】信息，并判断是否相隔一天【是否相隔一天，使用TimeCompat.isSameDay方法】，是则清除缓存；否则利用当前信息
        if(!TimeCompat.isSameDay(System.currentTimeMillis(), createTime)){
            adPositionShowCount.createTime = System.currentTimeMillis();
            adPositionShowCount.positionShowCountMap = new ConcurrentHashMap<>();
            LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", "缓存信息[当前广告位展示次数情况]已经隔天，清除缓存");
        }
        // The snapshot may come from the cache without a map; creating one here keeps the @NonNull
        // promise.
        if(adPositionShowCount.positionShowCountMap == null){
            adPositionShowCount.positionShowCountMap = new ConcurrentHashMap<>();
        }
        return adPositionShowCount.positionShowCountMap;
    }

    /**
     * 获取当前广告大类型单日展示次数（不含bingomobi）
     */
    public int getDailyShowCountNoBingo(int positionType) {
        // Same daily type count as getDailyShowCount, but without shows from the bingomobi source.
        AdConfigCache.TypeShowCount adTypeShowCount = getAdTypeShowCount();
        ConcurrentHashMap<Integer, Integer> map = adTypeShowCount.excludeBingomobiTypeShowCountMap;
        if(!map.isEmpty() && map.containsKey(positionType)){
            Integer lastNo = map.get(positionType);
            if(lastNo != null){
                return lastNo;
            }
        }
        return 0;
    }

    /**
     * 获取当前广告位单日展示次数
     */
    public int getPositionDailyShowCount(String positionId) {
        ConcurrentHashMap<String, Integer> positionShowCounts = getPositionShowCounts();
        if(!positionShowCounts.isEmpty() && positionShowCounts.containsKey(positionId)){
            Integer count = positionShowCounts.get(positionId);
            if(count != null){
                return count;
            }
        }
        return 0;
    }

    /**
     * 获取当前广告大类型单日展示次数
     */
    public int getDailyShowCount(int positionType){
        AdConfigCache.TypeShowCount adTypeShowCount = getAdTypeShowCount();
        ConcurrentHashMap<Integer, Integer> map = adTypeShowCount.typeShowCountMap;
        if(!map.isEmpty() && map.containsKey(positionType)){
            Integer lastNo = map.get(positionType);
            if(lastNo != null){
                return lastNo;
            }
        }
        return 0;
    }

    public void recordPositionShow(String positionId) {
        // A null id is ignored, since ConcurrentHashMap does not accept null keys.
        if(positionId == null){
            return;
        }
        int newNo = 1;
        ConcurrentHashMap<String, Integer> map = getPositionShowCounts();
        // 更新展示次数
        if(!map.isEmpty() && map.containsKey(positionId)){
            Integer lastNo = map.get(positionId);
            if(lastNo != null){
                newNo = lastNo + 1;
            }
        }
        map.put(positionId, newNo);
        LogUtils.logi("ygsdk_RECORD_AD_SHOW_COUNT", positionId + " 更新展示次数：" + newNo);
        // adPositionShowCount was filled in by the getPositionShowCounts call above, so the
        // snapshot saved here is the one whose map was just incremented.
        AdConfigCache.refreshRecordAdPositionCurrentShowCount(adPositionShowCount);
    }
}
