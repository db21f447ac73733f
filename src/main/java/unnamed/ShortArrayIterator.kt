/*
 * Iterates a ShortArray from the start, with index pointing at the next element to return.
 */
package unnamed

class ShortArrayIterator(val array: ShortArray) : ShortIterator() {

    override fun hasNext(): Boolean = index < array.size
    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so a failed read leaves index unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }


    var index = 0
}
