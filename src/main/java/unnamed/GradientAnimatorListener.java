/*
 * Moves a linear gradient across a lighting view on each frame of a value animator. The animated
 * float is taken as an x position, and y follows the line y = slope·x. The gradient runs from that
 * point to the point span further along x on the same line. The new shader is set on the view's
 * paint, and the view is invalidated so the next draw uses it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.garsafen.chat.view.LightingAnimationView;

import java.util.Objects;

public final class GradientAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LightingAnimationView view;

    public final float slope;

    public final float span;

    public GradientAnimatorListener(LightingAnimationView view, float slope, float span) {
        this.view = view;
        this.slope = slope;
        this.span = span;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // 光效渐变位置动画
        LightingAnimationView lightingAnimationView = view;
        float k = slope;
        float deltaY = span;
        LightingAnimationView view = lightingAnimationView;
        int i = LightingAnimationView.ANIMATION_DURATION;
        Objects.requireNonNull(view);
        // The animator must supply Float values, or this cast fails. With slope 0.5, span 100 and
        // an animated value of 40, the gradient runs from (40, 20) to (140, 70).
        float currentX = (Float) animation.getAnimatedValue();
        float currentY = k * currentX;
        LinearGradient linearGradient =
                new LinearGradient(currentX, currentY, currentX + deltaY,
                        k * (currentX + deltaY), view.colors,
                        view.positions, Shader.TileMode.CLAMP);
        // The view's colors and positions arrays give the stops, and CLAMP repeats the edge
        // colours beyond both endpoints.
        view.paint.setShader(linearGradient);
        view.invalidate();
    }
}
