/*
 * Stand-in for TakePhoto (org.devio.takephoto, not served): picking photos from the gallery.
 */
package org.devio.takephoto.app;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** Lets the user pick up to limit photos; the result goes to the TakeResultListener. */
    void onPickMultiple(int limit);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
