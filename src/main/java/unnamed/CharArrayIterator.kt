/*
 * Walks a char array in index order.
 */
package unnamed

import java.util.NoSuchElementException

class CharArrayIterator(private val array: CharArray) : CharIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so index stays at size after a call past the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
