/*
 * A closed range over comparable values whose equality treats every empty range (start greater
 * than endInclusive) as equal, so 5..3 equals 9..1.
 */
package unnamed

import kotlin.ranges.ClosedRange

open class ComparableClosedRange<T : Comparable<T>>(override val start: T, override val endInclusive: T) : ClosedRange<T> {
    override fun equals(other: Any?): Boolean =
        other is ComparableClosedRange<*> &&
                (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    /**
     * Returning -1 for every empty range keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
