/*
 * Decides which GDT classes are worth inspecting and, for one class, scans its declared fields of
 * exact type JSONObject for an object carrying a known marker key. shouldSkip prunes classes, and
 * search runs only on those kept, with an instance of cls or of a subclass.
 */
package com.talratra.guang.adcore.core.reflect;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 广点通-反射变量获取广告素材实现类
 */
public class JsonFieldSearcher implements ClassSearcher<JSONObject> {

    /**
     * A JSONObject counts as the material when at least one of these keys has a non-null value
     * under opt; JSONObject.NULL is non-null, so a key explicitly set to null still matches.
     */
    public static final String[] fieldKeys = new String[]{"sdk_proto_type", "adCachedTime"};

    public static final Class<?> jsonClass = JSONObject.class;

    public static final String[] packagePrefixes = new String[]{"com.qq.e.ads", "com.qq.e.comm.plugin"};

    public static final String[] excludedNames = new String[]{"Application", "ClassLoader", "Plugin", "Enum"};

    @Override
    public boolean shouldSkip(Class<?> cls) {
        // 跳过空类名、类名包含排除名单的类，以及不是com.qq.e.ads或com.qq.e.comm.plugin开头的类
        String className = cls.getCanonicalName();
        // Anonymous and local classes have no canonical name, so they are skipped here.
        if (TextUtils.isEmpty(className)) {
            return true;
        }
        for (String str : excludedNames) {
            // Plain case-sensitive substring test: com.qq.e.comm.plugin.Foo passes because plugin
            // is lowercase, while any name containing Plugin is skipped.
            if (className.contains(str)) {
                return true;
            }
        }
        boolean isTkName = false;
        for (String prefix : packagePrefixes) {
            if (className.startsWith(prefix)) {
                isTkName = true;
                break;
            }
        }
        return !isTkName;
    }

    @Override
    public JSONObject search(Object obj, Class<?> cls) throws IllegalAccessException {
        JSONObject resultJson = null;
        // 获取该类声明的变量数组
        Field[] fields = cls.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Only an exact type match counts, so fields declared as Object or as a JSONObject
                // subclass are never read.
                if (field.getType() == jsonClass) {
                    field.setAccessible(true);
                    AdMaterialReflector.log("变量：" + field.getName());
                    // Fields are scanned in getDeclaredFields order, and the first field with a
                    // marker key wins even if later fields would also match.
                    JSONObject tmp = (JSONObject) field.get(obj);
                    if (tmp != null) {
                        boolean match = false;
                        for (String key : fieldKeys) {
                            match |= tmp.opt(key) != null;
                            if (match) {
                                break;
                            }
                        }
                        if (match) {
                            resultJson = tmp;
                            break;
                        }
                    }
                }
            }
        }
        if (resultJson != null) {
            AdMaterialReflector.log("类：" + cls.getCanonicalName() + " 找到匹配的变量：");
            return resultJson;
        }
        return null;
    }
}
