/*
 * Horizontal control built in code from three text views for minus, count and plus. Clicks change
 * the count by one, never taking it below 1, and report the new value to the listener.
 * changeAmount sets the count silently, for callers restoring a value.
 */
package com.sl.house_property.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择："-"、数量、"+"；数量最少为 1，点击加减时通知 OnAmountChangeListener
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    /**
     * Starts at 1; changeAmount keeps tvAmount in step with it.
     */
    private int amount = 1;
    private final TextView tvDecrease;
    private final TextView tvAmount;
    private final TextView tvIncrease;
    private OnAmountChangeListener onAmountChangeListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tvDecrease = addText("-");
        tvAmount = addText(String.valueOf(amount));
        tvIncrease = addText("+");
        tvDecrease.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Minimum width of 32dp, e.g. 64 pixels at density 2.
        textView.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(textView);
        return textView;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    /**
     * 显示数量（不通知）
     */
    public void changeAmount(int amount) {
        // No lower bound is applied here; only clicks enforce the minimum of 1.
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onClick(View v) {
        // Any click on a view other than tvIncrease counts as a decrease; only the two buttons
        // have this listener.
        int changed = v == tvIncrease ? amount + 1 : amount - 1;
        // At 1, a minus click gives 0 and is ignored, with no display change and no callback.
        if (changed < 1) {
            return;
        }
        changeAmount(changed);
        if (onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, changed);
        }
    }
}
