/*
 * When the animation ends, sets the view's I1lllI1l field to 1 and only then passes the view to
 * ENDownloadView.iII1lIlii; other animation events are ignored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public class DownloadAnimatorListener extends AnimatorListenerAdapter {
    public final ENDownloadView downloadView;

    public DownloadAnimatorListener(ENDownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override public void onAnimationEnd(Animator animation) {
        downloadView.I1lllI1l = 1;
        ENDownloadView.iII1lIlii(downloadView);
    }
}
