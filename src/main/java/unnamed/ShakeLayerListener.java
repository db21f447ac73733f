/*
 * After the first layout pass, places a shake layer over the media container. It unregisters
 * itself so it runs once, inflates the layer into the container's parent with the container's
 * measured size, and moves it to the container's x and y so the two overlap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.style.BaseNativeAdRender;

public class ShakeLayerListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewGroup mediaContainer;

    public ShakeLayerListener(BaseNativeAdRender render, ViewGroup mediaContainer) {
        super();
        this.mediaContainer = mediaContainer;
    }

    @Override
    public void onGlobalLayout() {

        // Removing first also keeps the layout caused by addView from calling this again.
        mediaContainer.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        ViewGroup container = (ViewGroup) mediaContainer.getParent();
        LayoutInflater inflater = LayoutInflater.from(mediaContainer.getContext());
        View shakeLayer = inflater.inflate(R.layout.yg_sdk_layout_shake_layer, container, false);
        container.addView(shakeLayer, new ViewGroup.LayoutParams(mediaContainer.getMeasuredWidth(),
                mediaContainer.getMeasuredHeight()));
        shakeLayer.setX(mediaContainer.getX());
        shakeLayer.setY(mediaContainer.getY());
    }
}
