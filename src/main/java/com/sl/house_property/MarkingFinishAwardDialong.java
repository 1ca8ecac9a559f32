/*
 * Dialog that shows a code both as a QR image and as text, with a close button that dismisses it.
 * The code is fixed at construction and rendered when the dialog is first created.
 */
package com.sl.house_property;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import utils.QRCodeUtil;

/**
 * 放大显示开门码：二维码和码文字，点“关闭”收起
 */
public class MarkingFinishAwardDialong extends Dialog {

    private String code;

    public MarkingFinishAwardDialong(Context context, int themeResId, String code) {
        super(context, themeResId);
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_marking_finish_award);
        // The same size is used for width and height, so the QR bitmap is square.
        int size = QRCodeUtil.dip2px(getContext(), 260);
        ((ImageView) findViewById(R.id.code_image)).setImageBitmap(QRCodeUtil.createQRCodeBitmap(code, size, size));
        ((TextView) findViewById(R.id.code_text)).setText(code);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
