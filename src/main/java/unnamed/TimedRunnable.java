/*
 * Wraps a Runnable as a node for kotlinx's ThreadSafeHeap, ordered by time and then by sequence.
 * The heap tracks the node's position by reading and writing the heap and heapIndex fields through
 * the ThreadSafeHeapNode accessors, and run delegates to the wrapped block.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.ThreadSafeHeap;
import kotlinx.coroutines.internal.ThreadSafeHeapNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimedRunnable implements Comparable, Runnable, ThreadSafeHeapNode {
    public final Runnable block;
    @Nullable
    public ThreadSafeHeap<?> heap;
    public int heapIndex;
    public final long sequence;
    @JvmField
    public final long time;

    public TimedRunnable(@NotNull Runnable block, long sequence, long time) {
        this.block = block;
        this.sequence = sequence;
        this.time = time;
    }

    public TimedRunnable(Runnable runnable, long sequence, long time, int defaultsMask) {
        // Bit 2 of the mask zeroes sequence and bit 4 zeroes time; other bits are ignored.
        // Example: mask 6 builds a task with sequence 0 and time 0.
        sequence = (defaultsMask & 2) != 0 ? 0L : sequence;
        time = (defaultsMask & 4) != 0 ? 0L : time;
        this.block = runnable;
        this.sequence = sequence;
        this.time = time;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        TimedRunnable timedRunnable = (TimedRunnable) obj;
        long thisKey = this.time;
        long otherKey = timedRunnable.time;
        if (thisKey == otherKey) {
            thisKey = this.sequence;
            otherKey = timedRunnable.sequence;
        }
        if (thisKey < otherKey) {
            return -1;
        }
        return thisKey == otherKey ? 0 : 1;
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    @Nullable
    public ThreadSafeHeap<?> getHeap() {
        return this.heap;
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public int getIndex() {
        return this.heapIndex;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.block.run();
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public void setHeap(@Nullable ThreadSafeHeap<?> threadSafeHeap) {
        this.heap = threadSafeHeap;
    }

    @Override // kotlinx.coroutines.internal.ThreadSafeHeapNode
    public void setIndex(int index) {
        this.heapIndex = index;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // The text shows time and the block but not sequence.
        return StringBuilderFactory.newStringBuilder("TimedRunnable(time=").append(this.time).append(", run=").append(this.block).append(')').toString();
    }
}
