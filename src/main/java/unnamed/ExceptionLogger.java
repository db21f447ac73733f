/*
 * Converts the exception to text and leaves the message unread.
 */
package unnamed;

import java.util.Objects;

public final class ExceptionLogger {

    public static void logError(String msg, Exception e) {
        Objects.toString(e);
    }

}
