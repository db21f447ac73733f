/*
 * Debug-level log helpers that finish the caller's builder and log its whole text.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class CloseClickListener {

    /**
     * Appends the number, then logs the whole builder.
     */
    public static void appendAndLog(StringBuilder sb, int value, String tag) {
        sb.append(value);
        LogUtils.logd(tag, sb.toString());
    }

    /**
     * Appends an eCPM in fen as yuan, e.g. 1234 as 12.34, then logs the whole builder.
     */
    public static void appendEcpm(StringBuilder sb, int ecpmFen, String tag) {
        // The division is done in double, so the fraction is kept and at least one decimal is
        // printed: 1200 appends 12.0 and 5 appends 0.05.
        sb.append(ecpmFen / 100.0);
        LogUtils.logd(tag, sb.toString());
    }
}
