/*
 * Walks a BooleanArray in order as unboxed booleans, where index is the next position to read.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.BooleanIterator

class BooleanArrayIterator(val array: BooleanArray) : BooleanIterator() {
    var index = 0
    override fun hasNext() = index < array.size

    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
