/*
 * Holds a lazily created product-to-prefix map. loadTable creates it once as an empty map, and
 * later calls do nothing.
 */
package com.talratra.guang.statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 神策 distinct id 的前缀替换表：key 为产品id，value 为前缀，"-" 表示不加前缀
 */
public class DistinctIdTable {

    /**
     * Null until loadTable runs, so readers must load it first.
     */
    public static Map<String, String> table;

    public static synchronized void loadTable() {
        if (table != null) {
            return;
        }
        table = new HashMap<>();
    }
}
