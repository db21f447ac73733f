/*
 * Ties a guide controller to a fragment's lifecycle: when the fragment's view is destroyed, it
 * logs the event and calls the controller's remove.
 */
package unnamed;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.lifecycle.FragmentLifecycleAdapter;
import com.app.hubert.guide.util.LogUtil;

public class GuideFragmentLifecycle extends FragmentLifecycleAdapter {
    public final Controller controller;

    public GuideFragmentLifecycle(Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onDestroyView() {
        LogUtil.i("v4ListenerFragment.onDestroyView");
        controller.remove();
    }
}
