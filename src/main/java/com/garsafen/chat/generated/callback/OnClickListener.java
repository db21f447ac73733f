/*
 * Keeps a listener and an int source id, both fixed at construction. On every click it calls the
 * listener's one method with that id and the clicked view, so one listener can serve several views
 * and tell them apart by id alone.
 */
package com.garsafen.chat.generated.callback;

import android.view.View;

/**
 * A click listener that hands the click back to its binding with a fixed source id, so one
 * binding method serves every click expression of a layout.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
