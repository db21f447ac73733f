/*
 * Waits for the first frame an activity draws and then tells Glide's HardwareConfigState to allow
 * hardware bitmaps, after which it does nothing more. Each newly visible activity gets a draw
 * listener on its decor view. The first draw posts a task to the UI thread that unblocks, sets the
 * flag, removes that listener and forgets all pending activities.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@RequiresApi(Build.VERSION_CODES.O)
public final class HardwareBitmapUnblocker implements ActivityVisibilityCallback {
        /**
         * Holds the activities that already have a listener; it is backed by a WeakHashMap, so
         * entries do not keep an activity from being collected.
         */
        public final Set<Activity> pendingActivities =
                Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
        /**
         * Volatile, so a caller on another thread sees the flag that the posted task sets.
         */
        public volatile boolean unblocked;

        @Override
        public void onActivityVisible(final Activity activity) {
            if (unblocked) {
                return;
            }
            if (!pendingActivities.add(activity)) {
                return;
            }
            final View decorView = activity.getWindow().getDecorView();
            decorView
                    .getViewTreeObserver()
                    .addOnDrawListener(
                            new ViewTreeObserver.OnDrawListener() {
                                @Override
                                public void onDraw() {
                                    final ViewTreeObserver.OnDrawListener drawListener = this;
                                    // The listener is removed inside a posted task because
                                    // ViewTreeObserver does not allow removing an OnDrawListener
                                    // while onDraw is being dispatched.
                                    Util.postOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    HardwareConfigState.getInstance().unblockHardwareBitmaps();
                                                    unblocked = true;
                                                    decorView
                                                            .getViewTreeObserver()
                                                            .removeOnDrawListener(drawListener);
                                                    pendingActivities.clear();
                                                }
                                            });
                                }
                            });
        }
    }
