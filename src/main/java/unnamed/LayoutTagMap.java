/*
 * Registers layout ids by tag in a caller's map.
 */
package unnamed;

import java.util.HashMap;

public final class LayoutTagMap {
    /**
     * Puts four tag and layout id pairs into map; the first id comes ahead of the map.
     */
    public static void putLayouts(int firstId, HashMap<String, Integer> map, String firstTag,
            int secondId, String secondTag, int thirdId, String thirdTag, int fourthId,
            String fourthTag) {
        // Puts run in order, so a repeated tag keeps the later id: firstTag equal to fourthTag
        // leaves fourthId.
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
        map.put(thirdTag, thirdId);
        map.put(fourthTag, fourthId);
    }
}
