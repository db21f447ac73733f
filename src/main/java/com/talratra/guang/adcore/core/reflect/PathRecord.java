/*
 * Holds one step of a chain found by ReflectPathSearcher: type holds one of its TYPE_ROOT,
 * TYPE_SUPER or TYPE_FIELD constants, and resolvePath replays the steps using only type and
 * fieldName.
 */
package com.talratra.guang.adcore.core.reflect;

public class PathRecord {

    public String fieldName;

    public String fieldClass;

    public int type;

    public PathRecord(String fieldClass, String fieldName, int type) {
        this.type = type;
        this.fieldName = fieldName;
        this.fieldClass = fieldClass;
    }

    @Override
    public String toString() {
        return "PathRecord{" +
                "fieldName='" + fieldName + '\'' +
                ", fieldClass='" + fieldClass + '\'' +
                '}';
    }
}
