/*
 * Iterates a LongArray in order.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.LongIterator

class LongArrayIterator2(val array: LongArray) : LongIterator() {
    var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so a failed call leaves index at array.size and hasNext
            // stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
