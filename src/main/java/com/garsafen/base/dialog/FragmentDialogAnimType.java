package com.garsafen.base.dialog;

/**
 * How a dialog enters the screen.
 */
public enum FragmentDialogAnimType {
    /** Full width at the bottom, sliding up. */
    BOTTOM_IN
}
