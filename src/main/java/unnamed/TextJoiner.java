package unnamed;

/**
 * Joins two strings with the + operator; a null operand appears as "null".
 */
public final class TextJoiner {
    public static String concat(String a, String b) {
        return a + b;
    }
}
