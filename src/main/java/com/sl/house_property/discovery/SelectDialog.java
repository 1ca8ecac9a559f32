/*
 * Centred popup that lists the given strings as rows, built once in the constructor. Tapping a row
 * dismisses the popup and, if a listener is set, reports that row's zero-based index.
 */
package com.sl.house_property.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.sl.house_property.R;

/**
 * 居中的选项列表，点一项即以其序号通知 OnSelectListener 并关闭
 */
public class SelectDialog extends CenterPopupView {
    private OnSelectListener listener;

    public interface OnSelectListener {
        void select(int which);
    }

    /**
     * The argument order sets both the on-screen order and the reported index; with no items the
     * list is empty and nothing can be selected.
     */
    public SelectDialog(@NonNull Context context, String... items) {
        super(context);
        LinearLayout llItems = (LinearLayout) findViewById(R.id.ll_items);
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) inflate(context, R.layout.dialog_select_item, null);
            item.setText(items[i]);
            // Copied into a final local so that each click handler keeps its own index.
            final int which = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.select(which);
                    }
                }
            });
            llItems.addView(item);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
