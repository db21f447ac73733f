/*
 * Runnable that refreshes the given PhotoView. Every kind value takes the same branch, so kind has
 * no effect on run.
 */
package unnamed;

import com.garsafen.chat.view.PhotoView;

public final class PhotoViewRunnable implements Runnable {
    public final int kind;
    public final PhotoView view;

    @Override public final void run() {
        switch (this.kind) {
            default: {
                PhotoView.refresh(this.view);
                return;
            }
        }
    }

    public PhotoViewRunnable(PhotoView view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }
}
