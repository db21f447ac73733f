/*
 * Adapts a typed ClassSearcher to ReflectPathSearcher's untyped one. Each callback is forwarded
 * unchanged, and the object found is cast back to T without a check.
 */
package unnamed;

import com.talratra.guang.adcore.core.reflect.ClassSearcher;
import com.talratra.guang.adcore.core.reflect.ReflectPathSearcher;

import java.lang.reflect.InvocationTargetException;

/**
 * A typed path searcher: the walk and the per-class path cache are those of ReflectPathSearcher,
 * started at startDepth and stopped at maxDepth.
 */
public final class CachedSearcher<T> implements ReflectSearcher<T> {

    public final ReflectPathSearcher pathSearcher;

    public CachedSearcher(int maxDepth, int startDepth) {
        // The walk starts at depth 1, so a later start leaves fewer levels.
        this.pathSearcher = new ReflectPathSearcher(maxDepth - startDepth + 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T search(Object obj, final ClassSearcher<T> searcher) {
        // A null object returns null without calling the searcher.
        if (obj == null) {
            return null;
        }
        return (T) pathSearcher.search(obj, new ClassSearcher<Object>() {
            @Override
            public boolean shouldSkip(Class<?> cls) {
                return searcher.shouldSkip(cls);
            }

            @Override
            public Object search(Object bean, Class<?> cls) throws IllegalAccessException, InvocationTargetException {
                return searcher.search(bean, cls);
            }
        });
    }
}
