/*
 * Decides from a touch event whether a tap fell outside the focused EditText by comparing the
 * event's coordinates with the view's bounds in its window.
 */
package utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 点在输入框以外时收起键盘
 */
public class UtilHelpers {

    /**
     * 焦点在输入框上、而按下的位置在它之外时返回 true（应收起键盘）
     */
    public static boolean hideKeyboard(MotionEvent event, View focused, Activity activity) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        // Points on the edges count as inside; for example, x equal to location[0] keeps the
        // keyboard open.
        return x < location[0] || x > location[0] + focused.getWidth()
                || y < location[1] || y > location[1] + focused.getHeight();
    }
}
