/*
 * Shuffles with the default random source; an empty input gives an empty list.
 */
package unnamed

/**
 * A shuffled copy of a list; the list itself keeps its order.
 */
object ListShuffler {
    fun <T> shuffled(elements: Iterable<T>): List<T> = elements.toMutableList().apply { shuffle() }
}
