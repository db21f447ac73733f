/*
 * Recognises Sigmob ad units. shouldSkip keeps classes under com.sigmob and any Collection. search
 * either checks a collection's first element or scans a class's declared fields for a value whose
 * class is exactly BaseAdUnit. That class is loaded once by name in the static block; if loading
 * fails, the reference stays null and search can never match.
 */
package com.talratra.guang.adcore.core.reflect;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

/**
 * 思墨-反射变量或者集合获取广告素材实现类
 */
public class SigmobUnitSearcher implements ClassSearcher<Object> {

    public static final String[] sigmobPackages = new String[]{"com.sigmob"};

    public static final String[] excludedNames = new String[]{"Application", "ClassLoader", "Plugin", "Enum"};

    /**
     * Compared by identity, so subclasses of BaseAdUnit never match.
     */
    public static Class<?> baseAdUnitClass = null;

    static {
        try {
            baseAdUnitClass = Class.forName("com.sigmob.sdk.base.models.BaseAdUnit");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            AdMaterialReflector.log(e.getMessage());
        }
    }

    @Override
    public boolean shouldSkip(Class<?> cls) {
        // 跳过空类名、类名包含排除名单的类，以及既不是com.sigmob开头也不是集合的类
        String className = cls.getCanonicalName();
        if (TextUtils.isEmpty(className)) {
            // Anonymous and local classes have no canonical name, so they are skipped.
            return true;
        }
        for (String str : excludedNames) {
            if (className.contains(str)) {
                return true;
            }
        }
        boolean isTkName = false;
        for (String prefix : sigmobPackages) {
            if (className.startsWith(prefix)) {
                isTkName = true;
                break;
            }
        }
        // 集合类不跳过，由search检查其第一个元素
        boolean collection = Collection.class.isAssignableFrom(cls);
        return !isTkName && !collection;
    }

    @Override
    public Object search(Object obj, Class<?> cls) throws IllegalAccessException {
        // Only the first element in the collection's iteration order is checked; an empty
        // collection or a null first element gives null.
        if (Collection.class.isAssignableFrom(cls)) {
            Collection<?> collection = (Collection<?>) obj;
            if (obj != null) {
                Iterator<?> iterator = collection.iterator();
                if (iterator.hasNext()) {
                    Object tmp = iterator.next();
                    AdMaterialReflector.log("集合变量：" + (tmp != null ? tmp.getClass().getCanonicalName() : "null"));
                    if (tmp != null && tmp.getClass() == baseAdUnitClass) {
                        AdMaterialReflector.log("类：" + cls.getCanonicalName() + " 找到匹配的变量：");
                        return tmp;
                    }
                }
            }
        } else {
            Object resultJson = null;
            // 获取该类声明的变量数组
            Field[] fields = cls.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    // The first non-null field declared with exactly the BaseAdUnit type is
                    // returned as is, with no checks on its content.
                    if (field.getType() == baseAdUnitClass) {
                        field.setAccessible(true);
                        AdMaterialReflector.log("变量：" + field.getName());
                        Object tmp = field.get(obj);
                        if (tmp != null) {
                            boolean match = true;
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
        }
        return null;
    }
}
