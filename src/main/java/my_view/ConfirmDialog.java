/*
 * Shows a dialog holding four caller-supplied texts in the confirm_dialog layout, sized to 80% of
 * the screen width. The texts are kept from the constructor and applied in init, which onCreate
 * calls. Only the fourth text view takes taps: a tap dismisses the dialog and then calls doConfirm
 * on the listener registered through setClicklistener, if one is set.
 */
package my_view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sl.HouseProperty.R;

/**
 * 自定义dialog
 */
public class ConfirmDialog extends Dialog {

    private String cacelButtonText;
    private String confirmButtonText;
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    private String title1;
    private String title2;
    private String title3;
    private String title4;

    public ConfirmDialog(Context context, String title1, String title2, String title3, String title4) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(
                R.layout.confirm_dialog, null);
        setContentView(view);

        TextView title1TV = (TextView) view.findViewById(R.id.title1);
        TextView title2TV = (TextView) view.findViewById(R.id.title2);
        TextView title3TV = (TextView) view.findViewById(R.id.title3);
        TextView title4TV = (TextView) view.findViewById(R.id.title4);

        title1TV.setText(title1);
        title2TV.setText(title2);
        title3TV.setText(title3);
        title4TV.setText(title4);
        // Only title4 acts as a button; the other three views just display text.
        title4TV.setOnClickListener(new clickListener());

        Window dialogWindow = ConfirmDialog.this.getWindow();
        //获取窗口参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取当前屏幕宽度
        int width = context.getResources().getDisplayMetrics().widthPixels;
        //设置窗口宽度
        lp.width = (int) (width * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 自定义接口，由调用者实现
     */
    public interface ClickListenerInterface {
        public void doConfirm();

        public void doCancel();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * 实现类，响应按钮点击事件
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title4) {
                // Dismissed before the callback, so doConfirm runs with the dialog already
                // closing; the null check lets the dialog be shown without any listener.
                dismiss();
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }

        }
    }
}
