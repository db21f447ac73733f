/*
 * Keeps the list of shown materials in memory and mirrors it as one JSON array under the materials
 * key of the AD_MATERIAL MMKV store. The list loads lazily on first use, and every change rewrites
 * the whole array. deleteOldData drops entries older than KEEP_TIME, and all public operations
 * synchronize on the singleton.
 */
package com.talratra.guang;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.TimeCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 展示过的素材记录（风控用），存于 MMKV，保留一天
 */
public class MaterialCallback {

    /**
     * 86,400,000 ms, which is one day.
     */
    public static final long KEEP_TIME = 24 * 60 * 60 * 1000L;
    public static final MaterialCallback INSTANCE = new MaterialCallback();

    public final List<MaterialInfo> materials = new ArrayList<>();
    public boolean loaded;

    public static MaterialCallback getInstance() {
        return INSTANCE;
    }

    public synchronized void onMaterialLoaded(MaterialInfo info) {
        ensureLoaded();
        materials.add(info);
        save();
    }

    public synchronized boolean contains(String sourceType, String resourceId) {
        ensureLoaded();
        for (MaterialInfo info : materials) {
            // resourceId must not be null. A null sourceType matches records from any platform.
            if (resourceId.equals(info.resourceId) && (sourceType == null || sourceType.equals(info.sourceType))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除过期的记录
     *
     * @return 删除的条数
     */
    public synchronized int deleteOldData() {
        ensureLoaded();
        long now = TimeCompat.currentTimeMillis();
        int count = 0;
        Iterator<MaterialInfo> iterator = materials.iterator();
        while (iterator.hasNext()) {
            // Example: with now at 86,400,001, a record at time 0 is removed, while one exactly
            // 86,400,000 ms old is kept.
            if (now - iterator.next().time > KEEP_TIME) {
                iterator.remove();
                count++;
            }
        }
        // Saves even when nothing was removed.
        save();
        return count;
    }

    public synchronized void reloadData() {
        // Replaces the in-memory list with what is stored rather than merging the two.
        materials.clear();
        String json = MMKVUtils.mmkvWithID("AD_MATERIAL").decodeString("materials", null);
        if (json != null) {
            List<MaterialInfo> list = JSON.parseArray(json, MaterialInfo.class);
            if (list != null) {
                materials.addAll(list);
            }
        }
        loaded = true;
    }

    /**
     * Not synchronized itself, but every caller shown holds the instance lock.
     */
    public void ensureLoaded() {
        if (!loaded) {
            reloadData();
        }
    }

    public void save() {
        MMKVUtils.mmkvWithID("AD_MATERIAL").encode("materials", JSON.toJSONString(materials));
    }
}
