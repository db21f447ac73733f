/*
 * Volley error listener that forwards a failed request's error, together with the SMS callback, to
 * the phone login presenter.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.services.ISmsVerifyProvider;
import com.talratra.guang.PhoneLoginPresenter;

public final class ErrorCallbackListener implements Response.ErrorListener {
    public final ISmsVerifyProvider.Callback callback;
    public final int type;
    public final PhoneLoginPresenter owner;

    public ErrorCallbackListener(PhoneLoginPresenter phoneLoginPresenter, ISmsVerifyProvider.Callback callback, int i) {
        this.type = i;
        this.owner = phoneLoginPresenter;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Type 0 also clears the presenter's requesting flag; every other type only forwards the
        // error.
        switch (type) {
            case 0:
                this.owner.handleError(error, this.callback);
                this.owner.setRequesting(false);
                return;
            default:
                this.owner.handleError(error, this.callback);
                return;
        }
    }
}
