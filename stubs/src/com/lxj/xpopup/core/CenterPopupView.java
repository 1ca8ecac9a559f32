/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup whose content sits in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        ((LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER;
    }
}
