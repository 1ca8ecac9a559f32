package com.sl.house_property.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 购物车的数量选择：减号、数量、加号。数量至少为 1；点加减时改数量并通知 OnAmountChangeListener，
 * changeAmount 只改显示的数量（列表复用行时不会通知上一行的监听）
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    private final Button btnDecrease;
    private final Button btnIncrease;
    private final TextView tvAmount;
    private OnAmountChangeListener mListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        tvAmount.setMinEms(2);
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnDecrease);
        addView(tvAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        changeAmount(amount);
    }

    public void changeAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int next = v == btnIncrease ? amount + 1 : amount - 1;
        if (next < 1) {
            return;
        }
        changeAmount(next);
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
