/*
 * Centred popup with two choices. A tap dismisses it and then reports position 0 or 1, with the
 * tapped view's text, to an xpopup OnSelectListener.
 */
package com.sl.house_property.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.sl.house_property.R;

/**
 * 选择发布的类型：0 发布说说，1 发布商品
 */
public class CreateTypeSelectDialog extends CenterPopupView {
    /**
     * Optional; while it is null, taps only close the popup.
     */
    private OnSelectListener listener;

    public CreateTypeSelectDialog(@NonNull Context context) {
        super(context);
        choice(R.id.tv_talk, 0);
        choice(R.id.tv_goods, 1);
    }

    /**
     * Dismisses first, then notifies only when a listener is set, passing the view's current text
     * along with the fixed position.
     */
    private void choice(int id, final int position) {
        final TextView view = (TextView) findViewById(id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(position, view.getText().toString());
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_create_type;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
