/*
 * Creates new StringBuilders that already hold a single character or a given string.
 */
package unnamed;

public final class StringBuilderFactory {

    public static StringBuilder newBuilderWithChar(char c) {
        StringBuilder sb = new StringBuilder();
        sb.append(c);
        return sb;
    }

    public static StringBuilder newStringBuilder(String message) {
        return new StringBuilder().append(message);
    }
}
