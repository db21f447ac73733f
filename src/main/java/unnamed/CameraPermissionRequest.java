/*
 * A Kotlin no-argument callback that asks the activity for the CAMERA permission with request code
 * 2006 and returns null; the answer reaches the activity's onRequestPermissionsResult with that
 * code.
 */
package unnamed;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.functions.Function0;

import org.devio.takephoto.multselect.ImageSelectActivity;

public class CameraPermissionRequest implements Function0 {
    public final ImageSelectActivity activity;

    public CameraPermissionRequest(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override public Object invoke() {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.CAMERA"}, 2006);
        return null;
    }
}
