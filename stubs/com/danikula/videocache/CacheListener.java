/*
 * Stand-in for AndroidVideoCache's cache listener (com.danikula.videocache, not served): told how
 * much of a video is in the cache.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
