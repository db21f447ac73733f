package unnamed;

public final class ConcatUtils {
    /**
     * For example, ("id", 3, "x") gives "id3x". A null String appends as "null".
     */
    public static StringBuilder stringBuilderAppend(String base, int num, String city_str) {
        return new StringBuilder().append(base).append(num).append(city_str);
    }
}
