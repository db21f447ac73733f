/*
 * Adapts a PrivacyPolicyDialog to Runnable: running it invokes the dialog's callback field, read
 * at run time, and does nothing when that field is null.
 */
package unnamed;

import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

public class PrivacyDialogCallback implements Runnable {
    public final PrivacyPolicyDialog dialog;

    public PrivacyDialogCallback(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Runnable runnable = dialog.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
