/*
 * Helper that appends two strings to a new StringBuilder for further appends.
 */
package unnamed;

public final class StringBuilders {

    // String + String = StringBuilder
    public static StringBuilder concat(String a, String b) {
        return new StringBuilder()
                .append(a)
                .append(b);
    }
}
