/*
 * Stand-in for NineGridView (com.lzy.ninegrid, jeasonlzy's NineGridView library), which no registry here
 * serves: the grid of up to nine pictures in a discovery post. Here so far: what inflating it needs.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class NineGridView extends ViewGroup {
    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
