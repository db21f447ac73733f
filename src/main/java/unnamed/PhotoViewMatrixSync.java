/*
 * Keeps two photo views in step: on a matrix change, the source view's supplementary matrix is
 * copied into the target view, so zoom and pan on one are mirrored on the other. With no target
 * view, nothing happens.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.lxj.xpopup.photoview.OnMatrixChangedListener;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class PhotoViewMatrixSync implements OnMatrixChangedListener {

    public final PhotoView targetView;

    public final PhotoView sourceView;

    public PhotoViewMatrixSync(SmartGlideImageLoader smartGlideImageLoader, PhotoView photoView, PhotoView photoView2) {
        this.targetView = photoView;
        this.sourceView = photoView2;
    }

    @Override
    public void onMatrixChanged(RectF rectF) {
        if (this.targetView != null) {
            Matrix matrix = new Matrix();
            this.sourceView.getSuppMatrix(matrix);
            this.targetView.setSuppMatrix(matrix);
        }
    }
}
