/*
 * Sorts valid caches by descending ecpm by swapping the arguments to Double.compare.
 */
package com.talratra.guang.adcore.ad.cache;

import java.util.Comparator;

/**
 * 价格高者在前
 */
public class ValidCacheComparator implements Comparator<ValidCache> {

    @Override
    public int compare(ValidCache first, ValidCache second) {
        return Double.compare(second.getEcpm(), first.getEcpm());
    }
}
