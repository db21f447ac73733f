package unnamed

/** A comparator that uses the natural ordering of the elements. */
object NaturalOrderComparator : Comparator<Comparable<Any>>  {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    /**
     * Returns the shared reverse singleton instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
