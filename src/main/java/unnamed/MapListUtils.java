/*
 * Stores a new empty list under the key, replacing any existing value, and returns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MapListUtils {
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }
}
