/*
 * Runs one of four static ContentLoadingProgressBar methods on the stored bar, picked by action:
 * 0, 1 and 2 each map to their own method, and every other value goes to I1lllI1l. Posting this
 * runnable defers that call to whichever thread executes it.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public final int action;

    public ProgressBarRunnable(final ContentLoadingProgressBar bar, final int action) {
        this.action = action;
        this.progressBar = bar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 1: {
                ContentLoadingProgressBar.iII1lIlii(this.progressBar);
                break;
            }
            case 2: {
                ContentLoadingProgressBar.IiIl1(this.progressBar);
                break;
            }
            default: {
                ContentLoadingProgressBar.I1lllI1l(this.progressBar);
                break;
            }
            case 0: {
                ContentLoadingProgressBar.liili1l11(this.progressBar);
            }
        }
    }
}
