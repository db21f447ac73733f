/*
 * Supplies an ordered spliterator of unknown size over the wrapped sequence. Each get calls
 * sequence.iterator() again and so starts a fresh pass.
 */
package unnamed

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.Supplier
import kotlin.sequences.Sequence

class SequenceSpliteratorSupplier<T>(val sequence: Sequence<T>) : Supplier<Spliterator<T>> {
    override fun get(): Spliterator<T> = Spliterators.spliteratorUnknownSize(sequence.iterator(), Spliterator.ORDERED)
}
