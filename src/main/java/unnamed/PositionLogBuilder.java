/*
 * Builds a position log line on the caller's builder: sb "x" with "p", "h", "7" and "t" gives
 * "xph7t".
 */
package unnamed;

public final class PositionLogBuilder {

    /**
     * Appends the four parts in order and returns the builder's whole contents.
     */
    public static String appendPositionLog(StringBuilder sb, String prefix, String head, String positionId, String tail) {
        return sb.append(prefix).append(head).append(positionId).append(tail).toString();
    }
}
