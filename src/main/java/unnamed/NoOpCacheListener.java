/*
 * Video-cache listener whose callback does nothing; the two shared instances differ only by a
 * constructor argument that is never stored.
 */
package unnamed;

import com.danikula.videocache.CacheListener;

import java.io.File;

public final class NoOpCacheListener implements CacheListener {
    public static final NoOpCacheListener PRIMARY = new NoOpCacheListener(0);
    public static final NoOpCacheListener SECONDARY = new NoOpCacheListener(1);

    @Override
    public final void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
    }

    public NoOpCacheListener(int variant) {
    }
}
