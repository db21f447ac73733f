/*
 * Static helpers that chain three values into a new StringBuilder, with an int in the middle in
 * the first helper.
 */
package unnamed;

public final class ConcatUtils {
    public static StringBuilder stringBuilderAppend(String base, int num, String city_str) {
        return new StringBuilder().append(base).append(num).append(city_str);
    }

    public static StringBuilder concatThree(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3);
    }
}
