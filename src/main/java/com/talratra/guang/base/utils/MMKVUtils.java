/*
 * Opens or reuses the MMKV store for an id; MMKV must already be initialized.
 */
package com.talratra.guang.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * SDK 内的 MMKV 存储，按 id 分文件
 */
public class MMKVUtils {

    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id);
    }
}
