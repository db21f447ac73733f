/*
 * Shared sets recording which position ids and position types have been requested; callers lock on
 * each set itself before reading or changing it.
 */
package com.talratra.guang.adcore.ad.controller;

import java.util.HashSet;
import java.util.Set;

public class FirstAdTracker {
    public static final Set<String> firstAdPosIds = new HashSet<>();
    public static final Set<Integer> firstAdPositionTypes = new HashSet<>();

    public static void addFirstAdPositionType(int value) {
        synchronized (FirstAdTracker.firstAdPositionTypes) {
            FirstAdTracker.firstAdPositionTypes.add(Integer.valueOf(value));
        }
    }
}
