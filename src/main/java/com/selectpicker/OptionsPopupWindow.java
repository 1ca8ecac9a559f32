/*
 * A full-width popup holding one NumberPicker; setPicker loads the labels. A click on either
 * button dismisses the window. The submit button first passes the picker's index to the listener
 * as the first argument, with zeros for the other two.
 */
package com.selectpicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.sl.house_property.R;

import java.util.List;

/**
 * 底部弹出的选项选择器：滚轮选中一项，点“确定”把选中的位置交给监听器
 */
public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {
    private final NumberPicker options1;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_options, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        options1 = (NumberPicker) rootView.findViewById(R.id.options1);
        // Wrapping is off, so the wheel stops at the first and last items.
        options1.setWrapSelectorWheel(false);
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    /**
     * 设置选项（一级）
     */
    public void setPicker(List<String> optionsItems) {
        // An empty list becomes one blank label, because otherwise the max value set below would
        // be -1.
        String[] items = optionsItems.isEmpty() ? new String[]{""} : optionsItems.toArray(new String[0]);
        // Old labels are cleared first, so a range wider than the previous label array is never
        // set while those labels are still attached.
        options1.setDisplayedValues(null);
        options1.setMinValue(0);
        options1.setMaxValue(items.length - 1);
        options1.setDisplayedValues(items);
        // Each new list starts at its first item.
        options1.setValue(0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Cancel, or submit with no listener set, only dismisses.
        if (v.getId() == R.id.btnSubmit && optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(options1.getValue(), 0, 0);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
