/*
 * Contract for the data of one tab: a title plus two drawable resource ids, one for the selected
 * state and one for the unselected state.
 */
package com.garsafen.base.view.tablayout.listener;

import androidx.annotation.DrawableRes;

/**
 * One tab of a CommonTabLayout: its title and its icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
