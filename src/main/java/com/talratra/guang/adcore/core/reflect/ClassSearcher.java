/*
 * Per-class test: shouldSkip prunes a class, and search extracts a match from obj viewed as cls.
 */
package com.talratra.guang.adcore.core.reflect;

import java.lang.reflect.InvocationTargetException;

public interface ClassSearcher<T> {
    boolean shouldSkip(Class<?> cls);
    T search(Object obj, Class<?> cls) throws IllegalAccessException, InvocationTargetException;
}
