/*
 * Click handler for the image selection screen: mode 0 asks for the permissions in the activity's
 * liili1l11 array, and any other mode returns the chosen images to the caller or shows a toast
 * when none are chosen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import org.devio.takephoto.multselect.ImageSelectActivity;

public final class ImageSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageSelectActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityCompat.requestPermissions(activity, activity.liili1l11, 23);
                break;
            default:
                if (activity.I1lllI1l().size() == 0) {
                    Toast.makeText(activity, "\u8bf7\u9009\u62e9\u56fe\u7247", 0).show();
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("images", activity.I1lllI1l());
                    // -1 equals Activity.RESULT_OK, so the caller receives the list under the
                    // images extra.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
        }
    }

    public ImageSelectClickListener(ImageSelectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
