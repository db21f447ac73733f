/*
 * Inverts another comparator's order by swapping its arguments; reversing it again returns the
 * original.
 */
package unnamed

class ReversedComparator<T>(
    val baseComparator: Comparator<T>
) : Comparator<T> {

    override fun compare(a: T, b: T): Int = baseComparator.compare(b, a)

    override fun reversed(): Comparator<T> = baseComparator

}
