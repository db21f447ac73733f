/*
 * Subclass of Kotlin's sequence-builder helper class that adds no members.
 */
package unnamed;

import kotlin.sequences.SequencesKt__SequenceBuilderKt;

public class SequenceBuilderHelper extends SequencesKt__SequenceBuilderKt {
}
