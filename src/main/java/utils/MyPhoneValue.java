/*
 * Reads the screen width in pixels from the current display metrics.
 */
package utils;

import android.content.Context;

/**
 * 手机屏幕数值
 */
public class MyPhoneValue {
    public static int getScreeWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
