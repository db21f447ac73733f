/*
 * Reuses up to 20 objects: acquire takes a queued object or calls create when the queue is empty,
 * and release keeps an object only while fewer than 20 are held.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    public static final  int  MAX_POOL_SIZE = 20;
        public final Queue<T> pool = Util.createQueue(MAX_POOL_SIZE);

    public abstract T create();

        public T acquire() {
            T result = pool.poll();
            if (result == null) {
                result = create();
            }
            return result;
        }

        public void release(T object) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.offer(object);
            }
        }
    }
