/*
 * Click listener that dismisses the image-viewer popup given to its constructor; the image loader
 * argument is accepted but not kept, and each click calls dismiss on that popup.
 */
package unnamed;

import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class DismissClickListener implements View.OnClickListener {

    public final ImageViewerPopupView popupView;

    public DismissClickListener(SmartGlideImageLoader smartGlideImageLoader, ImageViewerPopupView imageViewerPopupView) {
        this.popupView = imageViewerPopupView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.popupView.dismiss();
    }
}
