/*
 * Stand-in for the ImmersionBar library (com.gyf.immersionbar), which colours the status and
 * navigation bars: the members the app calls, done with the window's own bar colours.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private int mBarColor;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Whether the window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** The colour resource of the status and navigation bars. */
    public ImmersionBar barColor(int colorRes) {
        mBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public void init() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().setStatusBarColor(mBarColor);
        mActivity.getWindow().setNavigationBarColor(mBarColor);
        if (mKeyboardEnable) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return statusBarHeight(activity);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return statusBarHeight(fragment.getActivity());
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
