/*
 * Runs when a waiting semaphore acquisition is cancelled. It uses the segment and slot index
 * captured at construction to find that waiter's slot, and the cancellation cause is not used.
 */
package unnamed;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.sync.SemaphoreKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelSemaphoreAcquisitionHandler extends CancelHandler {

    public final SemaphoreSegment segment;
    public final int index;

    public CancelSemaphoreAcquisitionHandler(@NotNull SemaphoreSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    @Override
    public void invoke(@Nullable Throwable cause) {
        SemaphoreSegment segment = this.segment;
        int index = this.index;
        // The waiter in its slot is replaced with the CANCELLED marker first, and then the segment
        // is told that one more slot has been cleaned.
        segment.slots.set(index, SemaphoreKt.CANCELLED);
        segment.onSlotCleaned();
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return IntCharAppender.appendIntAndChar(builder.append("CancelSemaphoreAcquisitionHandler[").append(this.segment).append(", "), this.index, ']');
    }
}
