/*
 * Decides which CSJ classes are worth inspecting and, for one class, calls its declared
 * no-argument methods returning JSONObject until one returns an object carrying a timestamp key.
 * shouldSkip prunes classes, and search then runs on the kept ones with an instance of cls or of a
 * subclass.
 */
package com.talratra.guang.adcore.core.reflect;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲-反射方法获取广告素材实现类
 */
public class JsonMethodSearcher implements ClassSearcher<JSONObject> {

    public static final String[] timestampKeys = new String[]{"s_sig_ts", "ad_rec_stamp"};

    public static final Class<?> jsonClass = JSONObject.class;

    /**
     * Only classes whose names start with one of these prefixes are kept by shouldSkip; every
     * other class is skipped.
     */
    public static final String[] excludedPrefixes = new String[]{"com.bytedance", "com.byted", "com.bykv"};

    /**
     * Unlike the GDT and Sigmob lists, Enum is absent here, so enum classes under the kept
     * prefixes are still inspected.
     */
    public static final String[] excludedNames = new String[]{"Application", "ClassLoader", "Plugin"};

    @Override
    public boolean shouldSkip(Class<?> cls) {
        // 跳过空类名、类名包含排除名单的类，以及非穿山甲包名开头的类
        String className = cls.getCanonicalName();
        // Anonymous and local classes have no canonical name, so they are skipped.
        if (TextUtils.isEmpty(className)) {
            return true;
        }
        for (String str : excludedNames) {
            if (className.contains(str)) {
                return true;
            }
        }
        boolean isTkName = false;
        for (String prefix : excludedPrefixes) {
            if (className.startsWith(prefix)) {
                isTkName = true;
                break;
            }
        }
        return !isTkName;
    }

    @Override
    public JSONObject search(Object obj, Class<?> cls) throws IllegalAccessException, InvocationTargetException {
        JSONObject resultJson = null;
        // 获取该类声明的方法数组
        Method[] methods = cls.getDeclaredMethods();
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                // Only methods declared directly on cls that return exactly JSONObject and take no
                // arguments are invoked.
                if (method.getReturnType().equals(jsonClass)) {
                    Class<?>[] parames = method.getParameterTypes();
                    if (parames == null || parames.length == 0) {
                        method.setAccessible(true);
                        AdMaterialReflector.log("方法：" + method.getName());
                        // Invoking runs the SDK's own method body; an exception thrown inside it
                        // arrives as an InvocationTargetException and propagates, ending the scan
                        // instead of moving on to the next method.
                        JSONObject tmp = (JSONObject) method.invoke(obj);
                        if (tmp != null) {
                            boolean match = false;
                            for (String key : timestampKeys) {
                                // The method matches when either key has a non-null value; the
                                // first match in getDeclaredMethods order wins, and reflection
                                // guarantees no particular order.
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
        }
        if (resultJson != null) {
            AdMaterialReflector.log("类：" + cls.getCanonicalName() + " 找到匹配的方法");
            return resultJson;
        }
        return null;
    }
}
