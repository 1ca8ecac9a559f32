/*
 * Converts dp to pixels, adding 0.5 before truncating so the result rounds; e.g. 3dp at density
 * 1.5 gives 4.5 + 0.5 = 5.
 */
package com.cutil;

import android.content.res.Resources;

public class SizeUtils {
    /** dp 换算成像素，四舍五入 */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
