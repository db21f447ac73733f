/*
 * Walks an array from index 0; reading past its end restores the index and throws
 * NoSuchElementException.
 */
package unnamed

class ArrayIterator<T> constructor(
    val array: Array<T>
) : Iterator<T> {
    var index: Int

    init {
        index = 0
    }

    override fun next(): T = try { this.array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }

    override fun hasNext(): Boolean = (index < array.size)
}
