/*
 * Returns the prefix mapped to an id in DistinctIdTable, loading the table on first use. A mapped
 * "-" becomes an empty prefix, and an unmapped id is joined with "-".
 */
package com.talratra.guang.statistics.sa;

import com.talratra.guang.statistics.DistinctIdTable;

import unnamed.TextJoiner;

public class SaStatisticsUtil {

    /**
     * 根据id的替换表，来查询这个id在替换表中所对应的前缀
     *
     * @param id id
     * @return id对应的前缀
     */
    public static String getDistinctIdPrefix(String id) {
        if (DistinctIdTable.table == null) {
            DistinctIdTable.loadTable();
        }
        if (DistinctIdTable.table.containsKey(id)) {
            String prefix = DistinctIdTable.table.get(id);
            if ("-".equals(prefix)) {
                prefix = "";
            }
            return prefix;
        }
        return TextJoiner.concat(id, "-");
    }

}
