/*
 * Pre-fills Glide's memory cache and bitmap pool with bitmaps of requested sizes and configs,
 * working on the main thread in short time slices. Each run takes one bitmap at a time from the
 * shared PreFillSizeCalculator queue and decides where it goes. If the memory cache has room, the
 * bitmap goes there; if not, it goes to the pool. While work remains and the runner is not
 * cancelled, it posts itself again on the main handler with a longer delay each time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.prefill.PreFillType;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BitmapPreFillRunner implements Runnable {
    public static final Clock DEFAULT_CLOCK = new Clock();
    /**
     * Upper bound for the reschedule delay, one second in milliseconds.
     */
    public static final long MAX_DELAY_MS = TimeUnit.SECONDS.toMillis(1);
    public final BitmapPool bitmapPool;
    public boolean isCancelled;
    public final Clock clock;
    /**
     * Starting reschedule delay, which grows fourfold per repost: 40, 160, 640, then capped at
     * 1000.
     */
    public long delayMs = 40;
    public final Handler handler;
    public final MemoryCache memoryCache;
    public final PreFillSizeCalculator preFillQueue;
    /**
     * Types already allocated once; only the first bitmap of each type is requested from the pool.
     */
    public final Set<PreFillType> seenTypes = new HashSet();

    public BitmapPreFillRunner(BitmapPool bitmapPool, MemoryCache memoryCache, PreFillSizeCalculator preFillSizeCalculator) {
        Clock defaultClock = DEFAULT_CLOCK;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.preFillQueue = preFillSizeCalculator;
        this.clock = defaultClock;
        this.handler = mainHandler;
    }

    // Allocates bitmaps for at most 32 ms per run, then reschedules itself with a growing delay.
    @Override // java.lang.Runnable
    public void run() {
        Bitmap bitmap;
        Objects.requireNonNull(this.clock);
        // The time slice uses thread CPU time, not wall-clock time.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        while (this.preFillQueue.totalSize != 0) {
            Objects.requireNonNull(this.clock);
            if (SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis >= 32) {
                break;
            }
            PreFillSizeCalculator preFillSizeCalculator = this.preFillQueue;
            // pendingCount is a rotating index, so successive bitmaps cycle through the types
            // instead of draining one type first.
            PreFillType next = preFillSizeCalculator.preFillTypes.get(preFillSizeCalculator.pendingCount);
            Integer num = preFillSizeCalculator.sizeByType.get(next);
            // A type whose remaining count reaches zero is dropped from both the count map and the
            // type list.
            if (num.intValue() == 1) {
                preFillSizeCalculator.sizeByType.remove(next);
                preFillSizeCalculator.preFillTypes.remove(preFillSizeCalculator.pendingCount);
            } else {
                preFillSizeCalculator.sizeByType.put(next, Integer.valueOf(num.intValue() - 1));
            }
            preFillSizeCalculator.totalSize--;
            // Advances the index modulo the list size, for example 2 -> 0 with three types, and
            // resets to 0 once the list is empty.
            preFillSizeCalculator.pendingCount = preFillSizeCalculator.preFillTypes.isEmpty() ? 0 : (preFillSizeCalculator.pendingCount + 1) % preFillSizeCalculator.preFillTypes.size();
            if (!this.seenTypes.contains(next)) {
                this.seenTypes.add(next);
                bitmap = this.bitmapPool.getDirty(next.width, next.height, next.config);
            } else {
                bitmap = Bitmap.createBitmap(next.width, next.height, next.config);
            }
            int bitmapByteSize = Util.getBitmapByteSize(bitmap);
            // Free room is max minus current size; a bitmap that would not fit is returned to the
            // pool instead.
            if (this.memoryCache.getMaxSize() - this.memoryCache.getCurrentSize() >= bitmapByteSize) {
                // Each UnkeyedKey is a fresh instance, so these entries never collide with each
                // other or with real keys.
                this.memoryCache.put(new UnkeyedKey(), BitmapResource.obtain(bitmap, this.bitmapPool));
            } else {
                this.bitmapPool.put(bitmap);
            }
            if (Log.isLoggable("PreFillRunner", 3)) {
                int i = next.width;
                String.valueOf(next.config);
            }
        }
        // Stops without reposting when cancelled or when totalSize has reached zero.
        if (!(!this.isCancelled && this.preFillQueue.totalSize != 0)) {
            return;
        }
        Handler mainHandler = this.handler;
        long delay = this.delayMs;
        this.delayMs = Math.min(4 * delay, MAX_DELAY_MS);
        mainHandler.postDelayed(this, delay);
    }

    @VisibleForTesting
    public static class Clock {
    }

    public static final class UnkeyedKey implements Key {
        @Override // com.bumptech.glide.load.Key
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Calling this throws, so these keys cannot be used to build a disk cache key.
            throw new UnsupportedOperationException();
        }
    }
}
