/*
 * Stand-in for XPopup's pop-up beside a view (com.lxj.xpopup, not served): shown next to the view
 * the builder attached it to.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class HorizontalAttachPopupView extends BasePopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }
}
