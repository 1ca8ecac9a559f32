/*
 * Reads the screen size in pixels from the system resources' display metrics, which needs no
 * Context.
 */
package com.cutil;

import android.content.res.Resources;

public class ScreenUtils {
    /** 屏幕宽度（像素） */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度（像素） */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
