/*
 * Sorts ad loaders by descending eCPM, with null loaders placed after all others.
 */
package com.talratra.guang.adcore.ad.cache;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 价格高者在前，空的在最后
 */
public class LoaderEcpmComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader first, AdLoader second) {
        if (first == null || second == null) {
            // Two nulls compare equal, and a null first argument returns 1, which moves it later.
            return first == second ? 0 : (first == null ? 1 : -1);
        }
        return Double.compare(second.getEcpm(), first.getEcpm());
    }
}
