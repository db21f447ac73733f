/*
 * Lazily yields the source's elements and skips any whose key was already seen, so the first
 * element for each key wins and every key is kept in a HashSet.
 */
package unnamed

import kotlin.collections.AbstractIterator

class DistinctIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
