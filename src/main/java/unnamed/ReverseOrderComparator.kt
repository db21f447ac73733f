package unnamed

/** A comparator that reverses natural ordering of the elements. */
object ReverseOrderComparator : Comparator<Comparable<Any>> {
    /**
     * Swapping the operands inverts the natural order.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
