/*
 * Appends the counter's value, then increments it; builder "id-" with counter 5 returns "id-5" and
 * leaves the counter at 6.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceUtils {
    public static String nextSequence(AtomicInteger atomicInteger, StringBuilder sb) {
        sb.append(atomicInteger.getAndIncrement());
        return sb.toString();
    }
}
