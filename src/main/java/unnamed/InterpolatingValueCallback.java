/*
 * Lottie value callback that derives each frame's value from a fixed start and end: getValue runs
 * the frame's overall progress through the interpolator, then hands the result to the subclass's
 * interpolate.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class InterpolatingValueCallback<T> extends LottieValueCallback<T> {
   public final T startValue;
   public final T endValue;
   public final Interpolator interpolator;

   public InterpolatingValueCallback(T startValue, T endValue, Interpolator interpolator) {
      this.interpolator = interpolator;
      this.startValue = startValue;
      this.endValue = endValue;
   }

   public InterpolatingValueCallback(T startValue, T endValue) {
      this(startValue, endValue, new LinearInterpolator());
   }

   /**
    * 获取插值过程中的对应进度的值
    * */
   @Override
   public T getValue(LottieFrameInfo<T> frameInfo) {
      // With the default LinearInterpolator progress passes unchanged, so 0.25 yields
      // interpolate(start, end, 0.25); other interpolators may return values outside 0 to 1.
      float overallProgress = this.interpolator.getInterpolation(frameInfo.getOverallProgress());
      return this.interpolate(this.startValue, this.endValue, overallProgress);
   }

   /**
    * 根据进度以及开始值和结束值，插值得出对应进度的值
    * @param startValue 开始值
    * @param endValue 结束值
    * @param progress 进度
    * */
   public abstract T interpolate(T startValue, T endValue, float progress);
}
