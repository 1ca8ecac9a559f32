/*
 * Builds and shows a confirmation dialog that cannot be cancelled. It has a message, a positive
 * button labelled by the caller and a fixed 取消 negative button, and each button forwards to one
 * method of a listener the caller supplies.
 */
package com.sl.house_property.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 确认对话框：一段提示、确认按钮和取消按钮
 */
public class DialogHelp {

    /**
     * Callback pair for the two buttons; both click handlers call it without a null check, so the
     * listener passed in must be non-null.
     */
    public interface ClickListener {
        void confirm();

        void cancle();
    }

    /**
     * Returns the dialog already shown; setCancelable(false) stops back presses and outside taps
     * from closing it, so only the two buttons end it.
     */
    public AlertDialog showDownloadDialog(Activity activity, String message, String confirmText, final ClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancle();
                    }
                })
                .show();
    }
}
