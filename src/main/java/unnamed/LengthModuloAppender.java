/*
 * Appends a string's length modulo appendOn, so length 7 with 3 appends "1".
 */
package unnamed;

public final class LengthModuloAppender {

    public static void appendLengthModulo(String str, int appendOn, StringBuilder sb) {
        sb.append(str.length() % appendOn);
    }
}
