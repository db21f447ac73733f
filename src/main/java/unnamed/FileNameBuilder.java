/*
 * Joins three strings onto the caller's builder, which keeps them, and returns its whole text. A
 * null part appends "null".
 */
package unnamed;

public final class FileNameBuilder {

    /**
     * Appends the three parts and returns the whole text.
     */
    public static String build(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }
}
