/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup placed beside the view given to
 * XPopup.Builder.atView(...), to its left, or to its right where the left has no room.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class HorizontalAttachPopupView extends BasePopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    /** The background of the popup's content. */
    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (getPopupBackground() != null) {
            contentView.setBackground(getPopupBackground());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (atView == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(self);
        float x = at[0] - self[0] - contentView.getWidth();
        if (x < 0) {
            x = at[0] - self[0] + atView.getWidth();
        }
        contentView.setX(x);
        contentView.setY(at[1] - self[1] + (atView.getHeight() - contentView.getHeight()) / 2f);
    }
}
