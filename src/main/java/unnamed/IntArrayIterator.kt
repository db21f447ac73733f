/*
 * Iterates an IntArray in order, and reading past the end restores the index and throws
 * NoSuchElementException instead of the array exception.
 */
package unnamed

import kotlin.collections.IntIterator

class IntArrayIterator(private val array: IntArray) : IntIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
