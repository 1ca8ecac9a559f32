/*
 * Recharge screen that prefills an amount from the money extra, limits what can be typed as an
 * amount, and lets one of two payment options be checked. The confirm button requires a non-zero
 * amount and a checked payment option, then closes the screen.
 */
package com.sl.house_property.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;

import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyChargeBinding;

public class MyChargeActivity extends BaseActivity<ActivityMyChargeBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr(getString(R.string.recharge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        // With no money extra the field starts as 0.0, which the confirm check treats as no
        // amount.
        double aDouble = getIntent().getDoubleExtra("money", 0.00);
        mDataBinding.number.setText(aDouble + "");
        mDataBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mDataBinding.number.getText().toString();
                if (s.length() == 0 || s.equals("0.") || s.equals("0.0") || s.equals("0")) {
                    setToast("请输入充值金额");
                    return;
                }
                // Either payment option being checked is enough; clicking one option in the
                // handlers below unchecks the other.
                if (mDataBinding.alpay.isChecked() || mDataBinding.wxpaly.isChecked()) {
                    finish();
                } else {
                    setToast("请选择支付方式");
                    return;
                }
            }
        });
        mDataBinding.number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mDataBinding.alpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.alpay.setChecked(true);
                mDataBinding.wxpaly.setChecked(false);
            }
        });
        mDataBinding.wxpaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.wxpaly.setChecked(true);
                mDataBinding.alpay.setChecked(false);
            }
        });
        // Returning an empty string rejects a keystroke, returning text substitutes it, and
        // returning null accepts it unchanged.
        mDataBinding.number.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Once the existing text is longer than 8 characters, further input is rejected,
                // so at most 9 characters can be typed.
                if (dest.toString().length() > 8) {
                    return "";
                }
                // A dot typed into an empty field becomes 0., so the amount never starts with a
                // bare decimal point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // When the field holds just 0 and a non-dot is typed, the text is reset to the
                // typed characters and the cursor is placed after the first character.
                if (!source.equals(".") && dest.toString().length() == 1 && dest.toString().equals("0")) {
                    mDataBinding.number.setText(source);
                    if (mDataBinding.number.length() > 0) {
                        mDataBinding.number.setSelection(1);
                    }
                    return source;
                }
                // Allows two decimal places at most: with 12.34 the part from the dot is .34,
                // three characters long, so the keystroke is rejected wherever the cursor is.
                if (dest.toString().contains(".")) {
                    int i = dest.toString().indexOf(".");
                    String substring = dest.toString().substring(i);
                    if (substring.length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_charge;
    }
}
