/*
 * Handles CSJ ad objects by passing each one, together with a method-invoking JSON searcher, to a
 * CachedSearcher built with 8 and 1.
 */
package com.talratra.guang.adcore.core.reflect;

import org.json.JSONObject;

import unnamed.CachedSearcher;
import unnamed.ReflectSearcher;

public class CsjSearchStrategy implements ReflectStrategy {

    public final ReflectSearcher<JSONObject> cache = new CachedSearcher(8, 1);

    public final ClassSearcher<JSONObject> searcher = new JsonMethodSearcher();

    @Override
    public Object search(Object obj) {
        return cache.search(obj, searcher);
    }

}
