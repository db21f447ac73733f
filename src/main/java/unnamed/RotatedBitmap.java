/*
 * Pairs a bitmap with a rotation and reports its size after rotating. Width and height swap for
 * odd multiples of 90 degrees, and both are 0 when the bitmap is null.
 */
package unnamed;

import android.graphics.Bitmap;

public class RotatedBitmap {

        public Bitmap bitmap;
        public int rotationDegrees;

        public RotatedBitmap(Bitmap bitmap, int rotationDegree) {
            this.bitmap = bitmap;
            this.rotationDegrees = rotationDegree % 360;
        }

        public int getRotatedWidth() {
            if (bitmap == null) {
                return 0;
            }
            // For example, 270 gives 270/90=3, which is odd, so height is returned; 180 gives 2,
            // which is even, so width is kept.
            boolean isRotate = rotationDegrees / 90 % 2 != 0;
            return isRotate ? bitmap.getHeight() : bitmap.getWidth();
        }

        public int getRotatedHeight() {
            if (bitmap == null) {
                return 0;
            }
            boolean isRotate = rotationDegrees / 90 % 2 != 0;
            return isRotate ? bitmap.getWidth() : bitmap.getHeight();
        }
    }
