/*
 * Appends a string and a character to the caller's builder and returns its full content.
 */
package unnamed;

public final class StringBuilderUtils {

    public static String appendChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
}
