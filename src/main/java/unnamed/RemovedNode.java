/*
 * Holds a lock-free list node in a public field and renders it as Removed[ followed by the node
 * and a closing bracket.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.NotNull;

public final class RemovedNode {
    @JvmField
    @NotNull
    public final LockFreeLinkedListNode node;

    public RemovedNode(@NotNull LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    @NotNull
    public String toString() {
        return StringBuilderFactory.create("Removed[").append(this.node).append(']').toString();
    }
}
