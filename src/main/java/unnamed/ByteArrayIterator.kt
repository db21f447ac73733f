/*
 * Iterates the bytes of an array in order and reports exhaustion as NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.ByteIterator

class ByteArrayIterator(
    private val array: ByteArray
) : ByteIterator() {

    private var position = 0

    override fun hasNext() = position < array.size

    override fun nextByte() = try {
        array[position++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undo the post-increment so position stays at size.
        position--
        throw NoSuchElementException(e.message)
    }
}
