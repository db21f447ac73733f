/*
 * Finishes a tag text: an int and then a suffix go onto the caller's builder, which keeps them.
 */
package unnamed;

public final class AdTagBuilder {

    /**
     * Appends the value and the suffix and returns the whole text.
     */
    public static String buildTag(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
