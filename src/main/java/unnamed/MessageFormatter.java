/*
 * Builds one string by putting a value's text after a message.
 */
package unnamed;

public final class MessageFormatter {
    /**
     * Plain concatenation; a null value appears as the text "null".
     */
    public static String format(String message, Object value) {
        return message + value;
    }
}
