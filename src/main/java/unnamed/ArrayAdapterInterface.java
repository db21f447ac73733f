package unnamed;

/**
 * Handles operations on a primitive array type.
 *
 * @param <T> The array type (with a primitive component type).
 */
public interface ArrayAdapterInterface<T> {
    /**
     * Returns a tag identifying this array type.
     */
    String getTag();

    /**
     * Returns a new array of the given length.
     */
    T newArray(int length);

    /**
     * Returns the length of the given array.
     */
    int getArrayLength(T array);

    /**
     * Bytes per element of the array type. An array's byte size is its length times this value.
     */
    int getElementSizeInBytes();
}
