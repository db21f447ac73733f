/*
 * Stand-in for TakePhoto (org.devio.takephoto, not served). There is no gallery to open: the
 * photos a user would pick are handed in as files by a test or the start run (pick), and the
 * next onPickMultiple returns them, up to its limit, on the main thread; with none handed in
 * the user backed out of the gallery (takeCancel), and a file that is not there fails the pick.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;

public class TakePhotoImpl implements TakePhoto {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Deque<File> PICKED = new ArrayDeque<>();

    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The photos the user picks in the gallery next. */
    public static synchronized void pick(File... files) {
        PICKED.addAll(Arrays.asList(files));
    }

    private static synchronized ArrayList<File> take(int limit) {
        ArrayList<File> files = new ArrayList<>();
        while (files.size() < limit && !PICKED.isEmpty()) {
            files.add(PICKED.poll());
        }
        return files;
    }

    @Override
    public void onPickMultiple(int limit) {
        ArrayList<File> files = take(limit);
        MAIN.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (files.isEmpty()) {
                listener.takeCancel();
                return;
            }
            ArrayList<TImage> images = new ArrayList<>();
            for (File file : files) {
                images.add(TImage.of(file.getAbsolutePath()));
            }
            for (File file : files) {
                if (!file.isFile()) {
                    listener.takeFail(TResult.of(images), "图片不存在：" + file.getName());
                    return;
                }
            }
            listener.takeSuccess(TResult.of(images));
        });
    }
}
