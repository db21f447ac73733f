/*
 * Callback for tab taps, split by whether the tapped tab was already the current one.
 */
package com.garsafen.base.view.tablayout.listener;

public interface OnTabSelectListener {
    /** A tap on another tab; it is already the current tab. */
    void onTabSelect(int position);

    /** A tap on the current tab. */
    void onTabReselect(int position);
}
