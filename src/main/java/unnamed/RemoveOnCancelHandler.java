/*
 * Cancel handler for kotlinx.coroutines that unlinks one lock-free list node when invoked, so a
 * cancelled waiter's node leaves its list.
 */
package unnamed;

import kotlinx.coroutines.BeforeResumeCancelHandler;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveOnCancelHandler extends BeforeResumeCancelHandler {
    public final LockFreeLinkedListNode node;

    public RemoveOnCancelHandler(@NotNull LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    @NotNull
    public String toString() {
        return "RemoveOnCancel[" + this.node + ']';
    }

    /**
     * The cancellation cause may be null and is ignored; the node is removed in every case.
     */
    @Override
    public void invoke(@Nullable Throwable cause) {
        this.node.remove();
    }
}
