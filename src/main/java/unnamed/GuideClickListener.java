/*
 * Click handler that drives a guide controller by an action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public final class GuideClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; selects the branch in onClick.
     */
    public final int action;
    public final Controller guideController;

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 remove the guide; 2 and any other value show page 1, e.g. action 7 shows
        // page 1.
        switch (action) {
            case 0: guideController.remove();
                break;
            case 1: guideController.remove();
                break;
            case 2: guideController.showPage(1);
                break;
            default: guideController.showPage(1);
        }
    }

    public GuideClickListener(Controller controller, int action) {
        this.action = action;
        if (action!= 1) {
            if (action!= 2) {
                guideController = controller;
            } else {
                guideController = controller;
            }
        } else {
            guideController = controller;
        }
    }
}
