/*
 * Delegates the rapid-click check to checkAntiShake, passing only the view's id.
 */
package unnamed;

import android.view.View;

import com.garsafen.base.utils.ViewShakeUtilKt;

/**
 * 防重复点击：以 View 的 id 判断短时间内是否重复点击
 */
public final class ClickGuard {
    public static boolean isRapidClick(View view) {
        return ViewShakeUtilKt.checkAntiShake(view.getId());
    }
}
