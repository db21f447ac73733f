/*
 * Finds the target inside an object graph by depth-limited reflection and, for each root class,
 * remembers the chain of fields and superclass hops that led to it. search first replays a cached
 * chain with resolvePath. If no chain exists or the replay throws, the entry is dropped. If the
 * replay yields nothing, searchRecursive explores the graph afresh and caches the new chain on
 * success. searchRecursive tries the class itself, then each non-null field value, then the
 * superclass, and records its steps in one shared list that it trims back whenever a branch fails.
 */
package com.talratra.guang.adcore.core.reflect;

import com.talratra.guang.adcore.core.YGSdk;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ReflectSearcher;

public class ReflectPathSearcher implements ReflectSearcher<Object> {

    public static final int TYPE_ROOT = 0;

    public static final int TYPE_SUPER = 1;

    public static final int TYPE_FIELD = 2;

    public final int maxDepth;

    /**
     * Keyed by the runtime class of the object given to search; a class gets an entry only after a
     * fresh search succeeds.
     */
    public final Map<Class<?>, List<PathRecord>> pathCache;

    public ReflectPathSearcher(int maxDepth) {
        this.maxDepth = maxDepth;
        pathCache = new HashMap<>();
    }

    public final Object searchRecursive(Object rootBean, Class<?> rootClass, String fieldName, int type,
                                   int deep, ClassSearcher<Object> searcher, List<PathRecord> path)
            throws IllegalAccessException, InvocationTargetException {
        // 超过最大深度则停止递归
        if (deep >= maxDepth) {
            AdMaterialReflector.log("遍历达到最大深度：" + deep);
            return null;
        }
        if (rootClass == null) {
            return null;
        }
        if (searcher.shouldSkip(rootClass)) {
            AdMaterialReflector.log("非核心逻辑类，跳过：" + rootClass.getCanonicalName() + ",fieldName : " + fieldName);
            return null;
        }
        AdMaterialReflector.log("深度：" + deep + "遍历类：" + rootClass.getCanonicalName());
        // Recorded before matching, so a match here leaves path holding the whole chain from the
        // root to this class.
        path.add(new PathRecord(rootClass.getCanonicalName(), fieldName, type));
        // 检测当前对象是否广告素材
        Object result = searcher.search(rootBean, rootClass);
        int deepX = deep + 1;
        if (result != null) {
            AdMaterialReflector.log("类：" + rootClass.getCanonicalName() + " 找到匹配的目标");
            return result;
        }
        // 遍历全部变量递归查找
        Field[] childFields = rootClass.getDeclaredFields();
        if (childFields != null && childFields.length > 0) {
            for (Field field : childFields) {
                field.setAccessible(true);
                Object bean = field.get(rootBean);
                if (bean == null) {
                    continue;
                }
                Class<?> beanClass = bean.getClass();
                // Only a direct reference to an object of the same runtime class is skipped;
                // longer cycles are stopped only by maxDepth.
                if (beanClass == rootClass) {
                    continue;
                }
                // A failing child call leaves path at the length it had on entry, so each field
                // starts from the same chain.
                Object result3 = searchRecursive(bean, beanClass, field.getName(), TYPE_FIELD,
                        deepX, searcher, path);
                if (result3 != null) {
                    return result3;
                }
            }
        }
        // 这里进行父类的遍历查找，只要没有达到深度限制
        Class<?> superClass = rootClass.getSuperclass();
        // The same instance is searched again as its superclass; for Object the superclass is
        // null, and the call returns null at the null check.
        if (superClass != rootClass) {
            AdMaterialReflector.log("查找遍历父类 ： " + superClass);
            Object result2 = searchRecursive(rootBean, superClass, fieldName, TYPE_SUPER,
                    deepX, searcher, path);
            if (result2 == null) {
                // The superclass call has already undone any record it added, so this removes the
                // current class's own record; a null return therefore always leaves path as it was
                // found.
                path.remove(path.size() - 1);
            }
            return result2;
        } else {
            path.remove(path.size() - 1);
        }
        return null;
    }

    public final void logPath(List<PathRecord> path) {
        if (!YGSdk.isDebug()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (PathRecord tmp : path) {
            sb.append(tmp).append("\r\n");
        }
        AdMaterialReflector.log("path : " + sb.toString());
    }

    @Override
    public Object search(Object obj, ClassSearcher<Object> searcher) {
        Class<?> rootClass = obj.getClass();
        List<PathRecord> path = pathCache.get(rootClass);
        Object result = null;
        boolean resolved = false;
        if (path != null) {
            AdMaterialReflector.log("类：" + obj.getClass().getCanonicalName() + " 找到匹配的反射路径");
            try {
                // Example: a chain [ROOT A, FIELD x, SUPER] cached for class A reads A.x and then
                // searches that value as its superclass.
                result = resolvePath(obj, searcher, path);
                resolved = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // resolved stays true when the replay completes without exception but finds nothing; the
        // entry is then kept and is replaced only if the fresh search below succeeds.
        if (!resolved) {
            // 没有缓存路径或按缓存路径解析异常时清除缓存
            pathCache.remove(rootClass);
            AdMaterialReflector.log("类：" + obj.getClass().getCanonicalName() + " 匹配的路径异常，重新走模糊匹配");
        }
        if (result == null) {
            // 缓存路径未找到目标时走模糊匹配
            List<PathRecord> tmpPath = new ArrayList<>();
            try {
                // Any exception aborts the whole fresh search, and nothing is cached.
                result = searchRecursive(obj, obj.getClass(), "", TYPE_ROOT, 1, searcher, tmpPath);
                if (result != null) {
                    // tmpPath holds exactly the chain from the root to the matching class, because
                    // failing branches removed their own records.
                    pathCache.put(rootClass, tmpPath);
                    logPath(tmpPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final Object resolvePath(Object obj, ClassSearcher<Object> searcher, List<PathRecord> pathList)
            throws IllegalAccessException, NoSuchFieldException, InvocationTargetException {
        Object bean = obj;
        // Replay starts at the runtime class of obj, which is the class the chain was cached
        // under.
        Class<?> beanClass = bean.getClass();
        for (PathRecord pathRecord : pathList) {
            if (pathRecord.type == TYPE_ROOT) {
                continue;
            }
            // A superclass hop keeps the same instance and only changes the class that later
            // fields are read from and that is passed to the searcher.
            if (pathRecord.type == TYPE_SUPER) {
                if (beanClass != null) {
                    beanClass = beanClass.getSuperclass();
                }
                continue;
            }
            if (bean == null) {
                break;
            }
            // A field missing from beanClass throws NoSuchFieldException, and a null field value
            // makes bean.getClass() throw NullPointerException; search catches both and drops the
            // cached chain.
            Field field = beanClass.getDeclaredField(pathRecord.fieldName);
            field.setAccessible(true);
            bean = field.get(bean);
            beanClass = bean.getClass();
        }
        if (bean != null) {
            // The searcher runs once, at the end of the chain; intermediate classes are not
            // checked again.
            Object tmp = searcher.search(bean, beanClass);
            if (tmp != null) {
                AdMaterialReflector.log("类：" + beanClass.getCanonicalName() + " 找到匹配的目标");
                return tmp;
            }
        }
        return null;
    }
}
