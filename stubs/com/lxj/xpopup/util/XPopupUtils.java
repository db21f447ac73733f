/*
 * Stand-in for XPopup's helpers (com.lxj.xpopup, not served): the drawables of its input line and
 * the type of a picture file read from its first bytes.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XPopupUtils {

    /**
     * A line two pixels high across the given width, in the given colour.
     */
    public static BitmapDrawable createBitmapDrawable(Context context, int width, int color) {
        int height = 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static StateListDrawable createSelector(Drawable defaultDrawable, Drawable focusDrawable) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_focused}, focusDrawable);
        selector.addState(new int[]{}, defaultDrawable);
        return selector;
    }

    /**
     * "gif", "png", "webp" or "jpeg" by the file's signature; "jpeg" when it can't be read.
     */
    public static String getImageType(File file) {
        byte[] head = new byte[12];
        int read;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(head);
        } catch (IOException e) {
            return "jpeg";
        }
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return "gif";
        }
        if (read >= 4 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[8] == 'W' && head[9] == 'E') {
            return "webp";
        }
        return "jpeg";
    }
}
