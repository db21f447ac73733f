/*
 * Blocks on ActiveResources' reference queue and passes each dequeued weak reference to
 * cleanupActiveReference until isShutdown is set.
 */
package unnamed;

import com.bumptech.glide.load.engine.ActiveResources;

public class EngineQueueDrainer implements Runnable {
    public final ActiveResources engine;

    public EngineQueueDrainer(ActiveResources engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        ActiveResources resources = this.engine;
        while (!resources.isShutdown) {
            try {
                // remove() blocks until the garbage collector enqueues a reference.
                resources.cleanupActiveReference((ActiveResources.ResourceWeakReference) resources.resourceReferenceQueue.remove());
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop then checks isShutdown again.
                Thread.currentThread().interrupt();
            }
        }
    }
}
