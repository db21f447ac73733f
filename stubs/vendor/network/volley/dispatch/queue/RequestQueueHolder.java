/*
 * Stand-in for vendor.network.volley.dispatch.queue.RequestQueueHolder, outside code that no
 * registry serves: the queue that the network module's dispatchers take requests from.
 */
package vendor.network.volley.dispatch.queue;

import com.android.volley.Request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public class RequestQueueHolder {
    public final BlockingQueue<Request<?>> queue = new PriorityBlockingQueue<>();
}
