/*
 * Builds and shows an alert with a single positive button. Confirming calls listener.confirm, and
 * cancelling the dialog calls listener.cancle.
 */
package com.sl.house_property;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 确认对话框：标题和提示为空时不显示，只有确认按钮
 */
public class DialogHelptwo {

    public interface ClickListener {
        void confirm();

        void cancle();
    }

    /**
     * The listener must be non-null, since both callbacks call it without checking. A null or
     * empty title or message is left off, so the dialog may show only the button.
     */
    public AlertDialog showDownloadDialog(Activity activity, String title, String message, String confirmText, final ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancle();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        return builder.show();
    }
}
