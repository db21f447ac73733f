package unnamed

import kotlin.collections.IndexedValue
import kotlin.collections.IndexingIterator

/**
 * Consumes the iterator, so it is exhausted afterwards.
 */
inline fun <T> Iterator<T>.forEach(operation: (T) -> Unit): Unit {
    for (element in this) operation(element)
}

/**
 * Lazy. Indices start at 0 from the iterator's current position, not from the start of the source.
 */
fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> {
    return IndexingIterator(this)
}
