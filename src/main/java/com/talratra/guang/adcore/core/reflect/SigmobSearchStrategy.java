/*
 * Handles Sigmob ad objects with a ReflectPathSearcher limited to depth 5, which caches field
 * paths per class, using SigmobUnitSearcher as the matcher.
 */
package com.talratra.guang.adcore.core.reflect;

import unnamed.ReflectSearcher;

public class SigmobSearchStrategy implements ReflectStrategy {

    public final ReflectSearcher<Object> cache = new ReflectPathSearcher(5);

    public final ClassSearcher<Object> searcher = new SigmobUnitSearcher();

    @Override
    public Object search(Object obj) {
        return cache.search(obj, searcher);
    }
}
