/*
 * Shares one Random for positive int ids and builds session ids from random UUIDs.
 */
package com.talratra.guang.base.utils;

import java.util.Random;
import java.util.UUID;

/**
 * 随机id与会话id
 */
public class SceneUtil {

    public static final Random RANDOM = new Random();

    /**
     * 正整数随机id
     */
    public static int newRandomIdInt() {
        // nextInt gives 0 to MAX_VALUE - 2, so the id lies between 1 and MAX_VALUE - 1.
        return RANDOM.nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    public static String newSessionId() {
        // Removing the dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
