package com.sl.house_property.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AmountView extends LinearLayout {
    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
