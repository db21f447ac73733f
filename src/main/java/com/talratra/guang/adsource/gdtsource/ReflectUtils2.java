/*
 * Reads a declared field, private ones included, from an instance by reflection. A null class, a
 * missing field or any throwable all return null, so a null result can't be told apart from a
 * field that holds null.
 */
package com.talratra.guang.adsource.gdtsource;

import java.lang.reflect.Field;

public class ReflectUtils2 {

    public static Object getFieldValue(Object instance, Class<?> clazz, String field) {
        try {
            if (clazz == null) {
                return null;
            }
            Field f = clazz.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(instance);
        } catch (Throwable e) {

        }
        return null;
    }

}
