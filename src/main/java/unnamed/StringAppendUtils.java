/*
 * Appends strings to a caller's builder: four in order with no result, or two followed by
 * returning the builder's whole text.
 */
package unnamed;

public final class StringAppendUtils {

    public static void append_4(StringBuilder iv, String _new, String cont, String next, String last) {
        iv.append(_new);
        iv.append(cont);
        iv.append(next);
        iv.append(last);
    }

    public static String appendTwo(StringBuilder builder, String part1, String part2) {
        builder.append(part1);
        builder.append(part2);
        return builder.toString();
    }
}
