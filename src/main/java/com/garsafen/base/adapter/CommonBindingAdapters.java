/*
 * Holds one static adapter that passes the listener straight to View.setOnClickListener; the
 * private constructor blocks instances.
 */
package com.garsafen.base.adapter;

import android.view.View;

/**
 * Binding adapters that the layouts' bindings call.
 */
public final class CommonBindingAdapters {

    private CommonBindingAdapters() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
