/*
 * Adapts string results for a delegate that expects a Boolean. Exactly "1" becomes true, and any
 * other string or null becomes false. Nothing is delivered when the delegate is null.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    public final ValueCallback delegate;

    @Override public final void onReceiveValue(Object value) {
        String result = (String) value;
        ValueCallback callback = this.delegate;
        if(callback != null) {
            callback.onReceiveValue(Boolean.valueOf(TextUtils.equals("1", result)));
        }
    }

    public BooleanValueCallback(ValueCallback delegate) {
        super();
        this.delegate = delegate;
    }
}
