/*
 * Stand-in for the XPopup library (com.lxj.xpopup): the listener of a popup that offers a list of choices.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
