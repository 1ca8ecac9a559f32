/*
 * Builds and shows a MarkingFinishAwardDialong for a given code, with no title bar and a
 * transparent window background. The two show methods differ only in whether the back key can
 * cancel the dialog.
 */
package com.sl.house_property;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class RedPackagedialog {
    Activity context;
    /**
     * Holds the last dialog shown; each show call replaces it.
     */
    private MarkingFinishAwardDialong myDialog;

    public RedPackagedialog(Activity context) {
        this.context = context;
    }

    public static RedPackagedialog build(Activity context) {
        return new RedPackagedialog(context);
    }

    public void showAwardRedPackagedialog(String code) {

        myDialog = new MarkingFinishAwardDialong(context, 0, code);
        // The title feature must be requested before show adds the dialog's content, so this comes
        // first.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the dialog's own layout visible, without the
        // default window frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        myDialog.setCancelable(true);
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    public void showAwardRedPackagedialogtwo(String code) {

        myDialog = new MarkingFinishAwardDialong(context, 0, code);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
        // Not cancelable, so back presses are ignored and the dialog stays until it is dismissed
        // another way.
        myDialog.setCancelable(false);
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


}
