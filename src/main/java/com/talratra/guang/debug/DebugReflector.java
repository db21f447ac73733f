/*
 * Gives release code optional access to debug-only classes by loading them by name through
 * reflection, so the app still runs when those classes are not packaged. Each public method
 * catches every exception, prints its stack trace and falls back to a neutral result: nothing
 * happens, null is returned, or -1 is returned. Nothing is cached, so each call looks up the class
 * and method again.
 */
package com.talratra.guang.debug;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * <pre>
 *     desc   : 反射没有引入debug的类工具类
 * </pre>
 */
public class DebugReflector {

    /**
     * YGSdk.init前的检测
     *
     * @param application 全局上下文
     */
    public static void initCheck(Application application) {
        // Runs before SDK init. It gets an instance from the static factory "create" and then
        // calls "checkCatch" on that instance with the application. A missing class ends here as a
        // printed exception.
        try {
            // debug包不存在时反射失败，直接跳过
            Class<?> aClass = Class.forName("com.talratra.guang.support.debug.check.CheckImpl");
            Method constructor = aClass.getDeclaredMethod("create");
            constructor.setAccessible(true);
            // The receiver is null because "create" is called as a static method.
            Object obj = constructor.invoke(null);
            Method method = aClass.getDeclaredMethod("checkCatch", Application.class);
            method.setAccessible(true);
            method.invoke(obj, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支持缓存的日志类型
     *
     * @return 需要查看缓存的日志
     */
    public static LogConfigE[] getCacheEnableLogs() {
        // Stays null when the debug class or method cannot be found or the call throws, so callers
        // must handle a null array.
        LogConfigE[] result = null;
        try {
            Class<?> adLogPageDebugClass =
                    Class.forName("com.talratra.guang.support.debug.ADLogPageDebug");
            Method adLogPageDebugMethod = adLogPageDebugClass.getDeclaredMethod("getCacheEnableLog");
            adLogPageDebugMethod.setAccessible(true);
            result = (LogConfigE[]) adLogPageDebugMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getTempChannel() {
        // Passes a null default, so the result is null both when the property is unset and when
        // the debug classes are absent.
        return getTestProperty("temp_channel", null);
    }

    /**
     * Reads a string property from the singleton returned by "getInstance". It returns null on any
     * reflection failure, whatever default was passed in.
     */
    public static String getTestProperty(String tag, String defaultString) {
        String result = null;
        try {
            Class<?> aClass = Class.forName("com.talratra.guang.support.debug.TestCommonUseProperties");
            Method getInstance = aClass.getDeclaredMethod("getInstance");
            Object obj = getInstance.invoke(null);
            Method getProperties =
                    aClass.getDeclaredMethod("getProperties", String.class, String.class);
            getProperties.setAccessible(true);
            result = (String) getProperties.invoke(obj, tag, defaultString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 显示调试页
     *
     * @param activity 主界面
     */
    public static void showDebugPage(Activity activity) {
        try {
            Class<?> debugPageClass = Class.forName("com.talratra.guang.support.debug.DebugPage");
            Constructor<?> debugPageContructor =
                    debugPageClass.getDeclaredConstructor(Activity.class);
            // The debug page needs an Activity constructor argument, so it is built with the
            // caller's activity before "show" is called on it.
            Object debugPageObj = debugPageContructor.newInstance(activity);

            Method debugPageMethod = debugPageClass.getDeclaredMethod("show");
            debugPageMethod.setAccessible(true);
            debugPageMethod.invoke(debugPageObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取app版本号
     *
     * @return 版本号
     */
    public static int getAppVersionCode() {
        try {
            // Passes "0" as the default to the property lookup. The result is -1 if the lookup
            // returns null or if the text is not a valid integer, for example "abc" throws
            // NumberFormatException, which is caught.
            String appversioncode = getTestProperty("temp_appversioncode", "0");
            if (appversioncode != null) {
                return Integer.parseInt(appversioncode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }
}
