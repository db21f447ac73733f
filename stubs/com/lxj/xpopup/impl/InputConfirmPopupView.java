/*
 * Stand-in for XPopup's input pop-up (com.lxj.xpopup, not served): a pop-up with one input line.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;

public class InputConfirmPopupView extends BasePopupView {

    public EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
        // Only the input line; XPopup's also adds title and buttons.
        et_input = new EditText(context);
        addView(et_input);
    }
}
