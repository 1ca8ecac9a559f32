/*
 * A Dialog configured through chained setters and shown pinned to the bottom of the screen at full
 * width, with a slide-in animation on its content view. The setters only store values or pass them
 * to the Dialog. show() applies the window settings, displays the dialog and then animates the
 * stored view, so contentView must be called before show.
 */
package my_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sl.house_property.R;

/**
 * 从屏幕底部滑出的对话框
 */
public class MyBottomSheetDialog extends Dialog {
    private View contentView;
    /**
     * 0 or less keeps the duration defined in the slide_from_bottom animation resource.
     */
    private int inDuration;
    private int heightParam = ViewGroup.LayoutParams.WRAP_CONTENT;

    public MyBottomSheetDialog(Context context) {
        super(context, R.style.Material_App_BottomSheetDialog);
    }

    public MyBottomSheetDialog applyStyle(int resId) {
        getContext().getTheme().applyStyle(resId, true);
        return this;
    }

    public MyBottomSheetDialog contentView(View view) {
        contentView = view;
        setContentView(view);
        return this;
    }

    public MyBottomSheetDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * 滑入动画的时长（毫秒）
     */
    public MyBottomSheetDialog inDuration(int inDuration) {
        this.inDuration = inDuration;
        return this;
    }

    public MyBottomSheetDialog heightParam(int heightParam) {
        this.heightParam = heightParam;
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Width always fills the screen; height comes from heightParam, WRAP_CONTENT unless
        // changed.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heightParam);
        super.show();
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom);
        if (inDuration > 0) {
            in.setDuration(inDuration);
        }
        contentView.startAnimation(in);
    }
}
