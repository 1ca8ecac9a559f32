/*
 * Shows a dialog with three text lines and a bitmap, and a fourth text that acts as the close
 * button. Every value is fixed in the constructor and only applied when the dialog is first
 * created, since there are no setters.
 */
package my_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.HouseProperty.R;

/**
 * 带图片的确认框：标题、说明、图片（如二维码）、提示和按钮
 */
public class ConfirmViewDialog extends Dialog {

    private Context context;
    private String title1;
    private String title2;
    private String title3;
    private String title4;
    private Bitmap bitmap;

    public ConfirmViewDialog(Context context, String title1, String title2, String title3, String title4, Bitmap bitmap) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the stored context and a null parent, so the root's own layout size
        // attributes are not applied; the width is set on the window below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.confirmview_dialog, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.title1)).setText(title1);
        ((TextView) view.findViewById(R.id.title2)).setText(title2);
        ((TextView) view.findViewById(R.id.title3)).setText(title3);
        ((ImageView) view.findViewById(R.id.image)).setImageBitmap(bitmap);
        TextView title4TV = (TextView) view.findViewById(R.id.title4);
        title4TV.setText(title4);
        title4TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window width is 80% of the screen width in pixels, for example 864 on a
        // 1080-pixel-wide screen; the height is left unchanged.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(lp);
    }
}
