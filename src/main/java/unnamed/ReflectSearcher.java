/*
 * One search contract; T is the type a search returns.
 */
package unnamed;

import com.talratra.guang.adcore.core.reflect.ClassSearcher;

/**
 * Walks an object graph and asks the class searcher at each visited class.
 */
public interface ReflectSearcher<T> {

    T search(Object obj, ClassSearcher<T> searcher);
}
