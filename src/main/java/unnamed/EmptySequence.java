/*
 * A single shared Kotlin sequence with no elements: iteration yields nothing, and drop or take of
 * any count returns the same EMPTY instance.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, DropTakeSequence {

    @NotNull
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public Sequence drop(int count) {
        return EMPTY;
    }

    @Override
    public Sequence take(int count) {
        return EMPTY;
    }

    @Override
    @NotNull
    public Iterator iterator() {
        // The iterator is Kotlin's shared empty iterator, so hasNext() is always false.
        return EmptyIterator.INSTANCE;
    }
}
