/*
 * Appends an int and then a char to the caller's builder and returns the builder's full contents.
 */
package unnamed;

public final class IntCharAppender {

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
