/*
 * Handles GDT ad objects by passing each one, together with a field-reading JSON searcher, to a
 * CachedSearcher built with 10 and 1.
 */
package com.talratra.guang.adcore.core.reflect;

import org.json.JSONObject;

import unnamed.CachedSearcher;
import unnamed.ReflectSearcher;

public class GdtSearchStrategy implements ReflectStrategy {

    public final ReflectSearcher<JSONObject> cache = new CachedSearcher(10, 1);

    public final ClassSearcher<JSONObject> searcher = new JsonFieldSearcher();

    @Override
    public Object search(Object obj) {
        return cache.search(obj, searcher);
    }
}
