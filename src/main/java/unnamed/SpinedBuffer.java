package unnamed;

import java.util.Arrays;

/**
 * An ordered buffer of elements stored in chunks.
 *
 * This class consists of a single "spine" array which records chunks, where
 * each chunk is an array of elements.  The chunks grow geometrically in size.
 *
 * @param <E> the type of elements
 * @param <T_ARR> the array type for each chunk
 * @param <T_CONS> the consumer type
 */
public abstract class SpinedBuffer<E, T_ARR, T_CONS>
        implements Iterable<E> {
    /**
     * Chunk that we're currently writing into; may or may not be aliased with
     * the first element of the spine.
     */
    public T_ARR curChunk = newChunk(MIN_CHUNK_SIZE);
    /**
     * All chunks, or null if there is no spine.  Chunk 0, if it exists, is
     * aliased by curChunk.
     */
    public T_ARR[] spine;

    /** Number of elements in the current chunk */
    public int elementIndex;
    /** Index of the current chunk in the spine */
    public int spineIndex;
    /** Count of elements in all prior chunks */
    public long[] priorCount;

    /** Copies all elements into a single new array */
    public T_ARR asArray() {
        // Checked before allocating, because a chunk length is an int.
        long size = count();
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }

         T_ARR result = newChunk((int) size);
         int offset = 0;
         long numbers = count();
         int from = offset;
         long to = (long) offset + numbers;
         if (to > chunkLength(result) ||  to < from) {
             throw new IndexOutOfBoundsException( "does not fit");
         }
        if (spineIndex == 0) {
            System.arraycopy(curChunk, 0, result, offset, elementIndex);
        } else {
            // All earlier chunks are full and copied whole. Only the current chunk is partial, up
            // to elementIndex.
            for (int i = 0; i < spineIndex; i++) {
                System.arraycopy(spine[i], 0, result, offset, chunkLength(spine[i]));
                offset += chunkLength(spine[i]);
            }
            if (elementIndex > 0) {
                System.arraycopy(curChunk, 0, result, offset, elementIndex);
            }
        }

        return result;
    }
    public abstract T_ARR newChunk(int size);

    /**
     * Chunk 0 and chunk 1 hold 16 elements each. Chunk i (i >= 2) holds 2^(i+3), capped at 2^30:
     * 16, 16, 32, 64 and so on.
     */
    private static final int MIN_CHUNK_SIZE = 16;
    private static final int MIN_SPINE_SIZE = 8;
    /** Smallest chunk power to allocate */
    private static final int MIN_CHUNK_POWER = 4;
    /** Largest chunk power to allocate */
    protected static final int MAX_CHUNK_POWER = 30;
    /**
     * Largest array size accepted by asArray().
     */
    protected static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    /**
     * Creates the spine if there is none yet, with curChunk as chunk 0.
     */
    public final void ensureSpine() {
        // Created lazily. Slot 0 aliases curChunk, so writes already made there stay visible.
        if (spine == null) {
            spine = newSpine(MIN_SPINE_SIZE);
            priorCount = new long[MIN_SPINE_SIZE];
            spine[0] = curChunk;
        }
    }

    /** Return total number of initialized elements, over all chunks */
    public long count() {
        // priorCount[k] counts the elements before chunk k and exists only with a spine. For
        // example, with chunks 16, 16, 32, spineIndex 2 and elementIndex 5, the count is 32 + 5 =
        // 37.
        return (spineIndex == 0)
                ? (long) elementIndex
                : priorCount[spineIndex] + (long) elementIndex;
    }

    public abstract T_ARR[] newSpine(int size);
    /** Moves to the next chunk once the current chunk is full, allocating it if needed */
    public void inflate() {
        // Does nothing until the current chunk is full.
        if (elementIndex == chunkLength(curChunk)) {
            ensureSpine();
            // A chunk already allocated in the next slot is reused rather than replaced.
            if (spineIndex + 1 >= spine.length || spine[spineIndex + 1] == null) {
                // The target is one past current capacity, so the loop adds exactly one chunk.
                long targetCapacity = (long) priorCapacity() + 1L;
                long capacity = (long) priorCapacity();
                if (targetCapacity > capacity) {
                    ensureSpine();
                    // Add new spine chunks until the target capacity is reached
                    int spineLength = spine.length;
                    int i = spineIndex + 1;
                    while (targetCapacity > capacity) {
                        // spine and priorCount are doubled together so they always have the same
                        // length.
                        if (i >= spineLength) {
                            spineLength *= 2;
                            spine = Arrays.copyOf(spine, spineLength);
                            priorCount = Arrays.copyOf(priorCount, spineLength);
                        }
                        int nextChunkSize = 1 << (i != 0 && i != 1
                                ? Math.min(i + MIN_CHUNK_POWER - 1, MAX_CHUNK_POWER) : MIN_CHUNK_POWER);
                        spine[i] = newChunk(nextChunkSize);
                        // Keeps priorCount a running sum of earlier chunk lengths.
                        priorCount[i] = priorCount[i - 1] + chunkLength(spine[i - 1]);
                        capacity += (long) nextChunkSize;
                        i++;
                    }
                }
            }
            elementIndex = 0;
            ++spineIndex;
            curChunk = spine[spineIndex];
        }
    }

    /** Return the length of an array used as a chunk */
    public abstract int chunkLength(T_ARR array);
    /** Return the total capacity of all chunks up to and including the current one */
    public long priorCapacity() {
        return (spineIndex == 0)
                ? chunkLength(curChunk)
                : priorCount[spineIndex] + chunkLength(spine[spineIndex]);
    }
    /** Return the chunk index corresponding to the given element
     * index.  The element may be, but does not have to be, in the current chunk */
    public int chunkIndex(long elementIndex) {
        // Without a spine, only indexes below elementIndex are valid.
        if (spineIndex == 0) {
            if (elementIndex < this.elementIndex)
                return 0;
            else
                throw new IndexOutOfBoundsException(Long.toString(elementIndex));
        }

        if (elementIndex >= count())
            throw new IndexOutOfBoundsException(Long.toString(elementIndex));

        // Linear scan. Returns the first chunk whose end exceeds the index.
        for (int j = 0; j <= spineIndex; j++)
            if (elementIndex < priorCount[j] + chunkLength(spine[j]))
                return j;

        throw new IndexOutOfBoundsException(Long.toString(elementIndex));
    }
}
