/*
 * One node in the linked list of segments behind a coroutine semaphore. It holds SEGMENT_SIZE
 * atomic slots for waiters and passes its id, predecessor and pointer count to Segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.SemaphoreKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {

    @NotNull
    public AtomicReferenceArray slots;

    @Override
    public int getMaxSlots() {
        return SemaphoreKt.SEGMENT_SIZE;
    }

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        slots = new AtomicReferenceArray(SemaphoreKt.SEGMENT_SIZE);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SemaphoreSegment[id=");
        sb.append(this.getId());
        sb.append(", hashCode=");
        sb.append(this.hashCode());
        sb.append(']');
        return sb.toString();
    }
}
