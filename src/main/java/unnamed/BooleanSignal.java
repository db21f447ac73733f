/*
 * Latch flag: signal sets it and wakes one waiter only when it was false, and reset clears it.
 */
package unnamed;

public class BooleanSignal {
    public volatile boolean signaled;

    public synchronized void signal() {
        boolean wasSignaled = signaled;
        signaled = true;
        if (!wasSignaled) {
            this.notify();
        }
    }

    public synchronized void reset() {
        signaled = false;
    }
}
