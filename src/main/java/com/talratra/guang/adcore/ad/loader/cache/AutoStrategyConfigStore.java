/*
 * Holds the auto-strategy config as one in-memory object, loaded lazily from a JSON string in MMKV
 * and written back as JSON. Every method that reads or writes the field is synchronized on the
 * class, so loading, updating and saving do not interleave. updateConfigItem changes an entry and
 * saves. updateFlashCache changes only the V2 list in memory and writes nothing itself.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.base.utils.MMKVUtils;

import java.util.ArrayList;

/**
 * 自动策略配置：内存中一份，并按 JSON 存入 MMKV
 */
public class AutoStrategyConfigStore {

    public static final String configKey = "CONFIG_AUTO_STRATEGY";
    public static volatile AutoStrategyConfig config;

    public static synchronized AutoStrategyConfig getConfig() {
        // Reads storage only while nothing is in memory. If the JSON fails to parse, the error is
        // dropped and config stays null, so the next call reads and tries again.
        if (config == null) {
            String json = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").decodeString(configKey, null);
            if (json != null) {
                try {
                    config = JSON.parseObject(json, AutoStrategyConfig.class);
                } catch (Exception ignored) {
                }
            }
        }
        return config;
    }

    public static boolean hasConfig() {
        return getConfig() != null;
    }

    public static synchronized void putConfig(AutoStrategyConfig autoStrategyConfig) {
        config = autoStrategyConfig;
        save();
    }

    /**
     * 按策略ID更新（没有则加入）一条策略
     */
    public static synchronized void updateConfigItem(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        if (tables == null) {
            return;
        }
        AutoStrategyConfig current = getConfig();
        // With nothing stored yet, a new empty config is created and becomes the in-memory
        // instance before the save.
        if (current == null) {
            current = new AutoStrategyConfig();
            config = current;
        }
        if (current.autoStrategies == null) {
            current.autoStrategies = new ArrayList<>();
        }
        replace(current.autoStrategies, tables);
        save();
    }

    /**
     * 只更新内存中的一条策略（下载的策略文件），不写入存储
     */
    public static synchronized void updateFlashCache(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        AutoStrategyConfig current = getConfig();
        // Does nothing until a config exists, because unlike updateConfigItem it never creates
        // one.
        if (current == null || tables == null) {
            return;
        }
        if (current.autoV2Strategies == null) {
            current.autoV2Strategies = new ArrayList<>();
        }
        replace(current.autoV2Strategies, tables);
    }

    /**
     * Replaces the first entry with the same strategy id, or appends. A null id never matches, so
     * every update with a null id adds a new entry; for example, two updates with id null leave
     * two entries.
     */
    public static void replace(ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list, AutoStrategyConfig.AutoStrategyConfigTables tables) {
        for (int i = 0; i < list.size(); i++) {
            if (tables.getAutoStrategyId() != null && tables.getAutoStrategyId().equals(list.get(i).getAutoStrategyId())) {
                list.set(i, tables);
                return;
            }
        }
        list.add(tables);
    }

    public static void save() {
        // Serializes the whole in-memory object. When config is null, a null string is encoded
        // under the key.
        MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").encode(configKey, config == null ? null : JSON.toJSONString(config));
    }
}
