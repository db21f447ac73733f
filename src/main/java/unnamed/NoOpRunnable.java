/*
 * Runnable that ignores its component and does nothing when run.
 */
package unnamed;

import com.talratra.guang.standard.StandardComponent;

public class NoOpRunnable implements Runnable {

    public NoOpRunnable(StandardComponent component) {}

    // Intentionally does nothing
    @Override
    public void run() {}
}
