/*
 * Iterates a FloatArray in order as a Kotlin FloatIterator. Past the end, it throws
 * NoSuchElementException and resets index back to the array size.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.FloatIterator

class FloatArrayIterator(val array: FloatArray) : FloatIterator() {
    var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun nextFloat(): Float =
        try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
}
