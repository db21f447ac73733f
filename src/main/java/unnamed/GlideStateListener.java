/*
 * A state listener for the scale image view whose constructor ignores the loader and whose
 * center-change callback only defers to the default listener.
 */
package unnamed;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class GlideStateListener extends SubsamplingScaleImageView.DefaultOnStateChangedListener {
  public GlideStateListener(SmartGlideImageLoader loader) {
  }

  @Override
  public void onCenterChanged(PointF newCenter, int origin) {
      super.onCenterChanged(newCenter, origin);
  }
}
