/*
 * Extension helpers for a bare Iterator: forEach drains the remaining elements, and withIndex
 * wraps the iterator lazily, counting from 0 at wrap time over the same underlying iterator.
 */
package unnamed

import kotlin.collections.IndexedValue

inline fun <T> Iterator<T>.forEach(operation: (T) -> Unit): Unit {
    for (element in this) operation(element)
}

fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> {
    return object : Iterator<IndexedValue<T>> {
        private var index = 0
        override fun hasNext(): Boolean = this@withIndex.hasNext()
        override fun next(): IndexedValue<T> = IndexedValue(index++, this@withIndex.next())
    }
}
