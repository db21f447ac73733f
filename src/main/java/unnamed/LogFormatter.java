/*
 * Joins the three strings in order; a null argument becomes the text null.
 */
package unnamed;

public final class LogFormatter {
    public static String concat(String prefix, String playerCount, String suffix) {
        return prefix + playerCount + suffix;
    }
}
