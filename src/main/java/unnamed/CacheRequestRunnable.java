/*
 * Hands one Volley request to the dispatcher by calling put on its I1lllI1l field, so the request
 * is queued from whatever thread runs this.
 */
package unnamed;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;

public class CacheRequestRunnable implements Runnable {
    public final Request<?> request;
    public final CacheDispatcher dispatcher;

    public CacheRequestRunnable(CacheDispatcher dispatcher, Request<?> request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // If put throws InterruptedException, the exception goes no further and the caller
            // sees no error.
            dispatcher.I1lllI1l.put(request);
        } catch (InterruptedException e) {
            // Preserve the interrupt status.
            Thread.currentThread().interrupt();
        }
    }
}
