/*
 * Helper with an error-logging entry point that takes a title and a throwable.
 */
package unnamed;

import java.util.Objects;

public final class ErrorLogUtil {
    // 只把异常转为字符串，不做输出
    public static void logError(String title, Throwable throwable) {
        Objects.toString(throwable);
    }
}
