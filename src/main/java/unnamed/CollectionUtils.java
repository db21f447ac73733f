/*
 * Holds static list helpers only, and the private constructor stops it being instantiated.
 */
package unnamed;

import java.util.List;

/**
 * 集合工具
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Removes the last element and returns it; an empty list gives null and stays as it is.
     */
    public static <T> T removeLast(List<T> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // The list must be modifiable. For a list of size 3, index 2 is removed.
        return list.remove(list.size() - 1);
    }
}
