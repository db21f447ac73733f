/*
 * Handles taps on newbie-guide overlays shown through a guide Controller. The constructor's type
 * fixes what a tap does; the four-argument constructor is the only path that sets the CategoryBean
 * and NewbieGuideView, and it always picks type 3, the one branch that reads them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.app.hubert.guide.core.Controller;
import com.garsafen.chat.bean.CategoryBean;
import com.garsafen.chat.manager.MonitorKt;
import com.garsafen.chat.ui.creator.CreatorDetailVideoActivity;
import com.garsafen.chat.ui.guide.NewbieGuideView;

public final class GuideClickListener2 implements View.OnClickListener {
    public final Controller controller;
    public final ImageView imageView;

    public final int type;
    public CategoryBean bean;
    public NewbieGuideView guideView;

    public GuideClickListener2(final ImageView view, final Controller guideController, final int type) {
        // All branches store identical values, so the three-argument constructor accepts any int;
        // passing 3 here leaves bean and guideView null, and a tap would then throw
        // NullPointerException.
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

    /**
     * Newbie guide 1's card (type 3): the template it lies over.
     */
    public GuideClickListener2(final CategoryBean bean, final NewbieGuideView guideView, final ImageView view, final Controller guideController) {
        // Delegates with type 3, then sets the two fields that branch needs.
        this(view, guideController, 3);
        this.bean = bean;
        this.guideView = guideView;
    }

    @Override
    public final void onClick(final View view) {
        // All types clear the image's animation and remove the guide. Type 3 then opens the tapped
        // template; types other than 0, 1 and 3 mark the first install and guide as complete.
        switch (this.type) {
            // Types 0 and 1 only dismiss the guide.
            case 0: {
                final ImageView guideImage = this.imageView;
                final Controller guideController = this.controller;
                final NewbieGuideView.Companion companion = NewbieGuideView.Companion;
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
            case 3: {
                this.imageView.clearAnimation();
                this.controller.remove();
                // The activity comes from the guide view, and the tapped bean is passed to the
                // detail screen under the extra key creations.
                final FragmentActivity activity = this.guideView.getActivity();
                activity.startActivity(new Intent(activity, CreatorDetailVideoActivity.class).putExtra("creations", this.bean));
                break;
            }
            default: {
                final ImageView guideImage = this.imageView;
                final Controller guideController = this.controller;
                final NewbieGuideView.Companion companion = NewbieGuideView.Companion;
                guideImage.clearAnimation();
                guideController.remove();
                // postValue is LiveData's setter that may be called from any thread; observers
                // receive the value later on the main thread.
                MonitorKt.getFirstInstallAndGuideCompleteLiveData().postValue(Boolean.TRUE);
            }
        }
    }
}
