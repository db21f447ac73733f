package unnamed

import kotlin.jvm.internal.Intrinsics

// Checks both arguments for null under the given parameter names, then iterates the sequence.
fun sequenceIterator(
    sequence: Sequence<*>?,
    sequenceName: String,
    transform: Function1<*, *>?,
    transformName: String
): Iterator<*> {
    // Both arguments are checked before iterating, so a null fails under its given name.
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence!!.iterator()
}
