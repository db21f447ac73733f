package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.app.hubert.guide.core.Controller;
import com.garsafen.chat.manager.MonitorKt;
import com.garsafen.chat.ui.guide.NewbieGuideView;

public final class GuideClickListener2 implements View.OnClickListener {
    public final Controller controller;
    public final ImageView imageView;

    public final int type;

    /**
     * Every branch assigns the same fields, so type only matters in onClick.
     */
    public GuideClickListener2(final ImageView view, final Controller guideController, final int type) {
        switch (type) {
            case 1: {
                this.type = type;
                this.imageView = view;
                this.controller = guideController;
                break;
            }
            case 2: {
                this.type = type;
                this.imageView = view;
                this.controller = guideController;
                break;
            }
            default: {
                this.type = type;
                this.imageView = view;
                this.controller = guideController;
                break;
            }
        }
    }

    @Override
    public final void onClick(final View view) {
        // All types clear the image's animation and remove the guide. Only types other than 0 and
        // 1 also mark the first install and guide as complete.
        switch (this.type) {
            case 0: {
                final ImageView guideImage = this.imageView;
                final Controller guideController = this.controller;
                final NewbieGuideView.Companion companion = NewbieGuideView.Companion;
                // The animation is stopped before the guide holding the image is removed.
                guideImage.clearAnimation();
                guideController.remove();
                break;
            }
            case 1: {
                final ImageView guideImage = this.imageView;
                final Controller guideController = this.controller;
                final NewbieGuideView.Companion companion = NewbieGuideView.Companion;
                guideImage.clearAnimation();
                guideController.remove();
                break;
            }
            default: {
                final ImageView guideImage = this.imageView;
                final Controller guideController = this.controller;
                final NewbieGuideView.Companion companion = NewbieGuideView.Companion;
                guideImage.clearAnimation();
                guideController.remove();
                // postValue can be called from any thread; observers get the value later on the
                // main thread. If several posts happen before dispatch, only the last is
                // delivered.
                MonitorKt.getFirstInstallAndGuideCompleteLiveData().postValue(Boolean.TRUE);
            }
        }
    }
}
