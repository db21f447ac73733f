/*
 * Maps null to an empty string and returns any other value unchanged.
 */
package com.talratra.guang.base.utils;

/**
 * protobuf 的 string 字段不接受 null
 */
public class ProtobufUtils {

    public static String toNonNullString(String value) {
        return value == null ? "" : value;
    }
}
