/*
 * Forwards a long press on an image to the popup's long-press listener, passing the popup and the
 * image's position.
 */
package unnamed;

import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class ImageLongClickListener implements View.OnLongClickListener {

    public final int position;

    public final ImageViewerPopupView popupView;

    public ImageLongClickListener(SmartGlideImageLoader loader, ImageViewerPopupView popupView, int position) {
        this.popupView = popupView;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The popup's longPressListener must be set before a long press arrives.
        popupView.longPressListener.onLongPressed(popupView, position);
        // Returning false leaves the long click unconsumed as far as the view is concerned.
        return false;
    }
}
