/*
 * Runs after a crop to write the cropped bitmap to the activity's output Uri and then close the
 * activity. When IllI1ll1 is set, the bitmap is compressed into that Uri. The orientation EXIF tag
 * is then copied from the source image's file to the output file, and an OK result carrying the
 * Uri is set. In every case, a CropFinishRunnable is then posted through I1lllI1l and the activity
 * finishes.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import org.devio.takephoto.crop.CropImageActivity;

public class CropImageSaver implements Runnable {
    public final CropImageActivity activity;
    public final Bitmap bitmap;

    public CropImageSaver(CropImageActivity cropImageActivity, Bitmap bitmap2) {
        this.activity = cropImageActivity;
        this.bitmap = bitmap2;
    }

    @Override
    public void run() {
        if (this.activity.IllI1ll1 != null) {
            OutputStream outputStream = null;
            try {
                outputStream = this.activity.getContentResolver().openOutputStream(this.activity.IllI1ll1);
                if (outputStream != null) {
                    // PNG is chosen when lI1lllII is true, JPEG otherwise, at quality 90; a null
                    // stream skips writing.
                    this.bitmap.compress(this.activity.lI1lllII ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException e) {
                // The write error is passed to IiIl1, but the code below still runs and sets an OK
                // result.
                this.activity.IiIl1(e);
                Objects.toString(this.activity.IllI1ll1);
            } finally {
                // The stream is handed over here on every path, including when it is null.
                org.devio.takephoto.crop.lilll1i1Ii.iII1lIlii(outputStream);
            }
            File sourceFile = org.devio.takephoto.crop.lilll1i1Ii.I1lllI1l(this.activity, this.activity.getContentResolver(), this.activity.llIlIil11i);
            File savedFile = org.devio.takephoto.crop.lilll1i1Ii.I1lllI1l(this.activity, this.activity.getContentResolver(), this.activity.IllI1ll1);
            // Carry the source image's orientation over to the saved file.
            if (!(sourceFile == null || savedFile == null)) {
                try {
                    ExifInterface exifInterface = new ExifInterface(sourceFile.getAbsolutePath());
                    ExifInterface exifInterface2 = new ExifInterface(savedFile.getAbsolutePath());
                    exifInterface2.setAttribute("Orientation", exifInterface.getAttribute("Orientation"));
                    exifInterface2.saveAttributes();
                } catch (IOException ignored) {
                }
            }
            // -1 is Activity.RESULT_OK; the output Uri goes under the "output" extra.
            this.activity.setResult(-1, new Intent().putExtra("output", this.activity.IllI1ll1));
        }
        this.activity.I1lllI1l.post(new CropFinishRunnable(this.activity, this.bitmap));
        this.activity.finish();
    }
}
