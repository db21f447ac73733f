/*
 * Routes a raw ad object to one of three shared strategy instances according to its network tag
 * and returns whatever material that strategy finds.
 */
package com.talratra.guang.adcore.core.reflect;

public class AdMaterialReflector {

    public static final boolean LOG_ENABLE = false;

    public static final ReflectStrategy csjStrategy = new CsjSearchStrategy();

    public static final ReflectStrategy gdtStrategy = new GdtSearchStrategy();

    public static final ReflectStrategy sigmobStrategy = new SigmobSearchStrategy();

    public static void log(String msg) {
    }

    /**
     * 外部调用接口，传入原始广告对象递归查找该广告对应的原始素材
     */
    public static Object loopSearch(String adBq, Object obj) {
        // Tags are compared case-sensitively; any other tag, including null, returns null without
        // any search.
        if ("CSJ".equals(adBq)) {
            return csjStrategy.search(obj);
        } else if ("GDT".equals(adBq)) {
            return gdtStrategy.search(obj);
        } else if ("Sigmob".equals(adBq)) {
            return sigmobStrategy.search(obj);
        }
        return null;
    }

}
