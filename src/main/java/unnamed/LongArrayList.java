/*
 * Growable buffer of primitive longs on SpinedBuffer, supplying long arrays and their lengths and
 * iterating through LongArrayIterator.
 */
package unnamed;

import com.annimon.stream.function.LongConsumer;

import java.util.Iterator;

public class LongArrayList extends SpinedBuffer<Long, long[], LongConsumer>
        implements LongConsumer {

    @Override
    public void accept(long i) {
        inflate();
        // inflate() runs first, before each value is written at elementIndex of curChunk and the
        // index advances.
        curChunk[elementIndex++] = i;
    }

    @Override
    public long[] newArray(int size) {
        return new long[size];
    }

    @Override
    public int arrayLength(long[] array) {
        return array.length;
    }

    @Override
    public Iterator iterator() {
        return new LongArrayIterator(this);
    }

    @Override
    public long[][] newArrayArray(int size) {
        return new long[size][];
    }
}
